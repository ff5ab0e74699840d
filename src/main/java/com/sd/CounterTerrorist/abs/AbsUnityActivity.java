/*
 * Base activity that sits between the Unity player and the game's ad, analytics, billing and
 * local-notification services. Each lifecycle callback sends a message to the shared UnityHandler
 * and, when the subclass switches them on, to Platform, Flurry and the ad helper, catching
 * exceptions so a failing service does not stop the activity. Subclasses supply the switches and
 * IDs through the abstract getters, including the SKUs that goodsArray is built from. Purchases
 * run through BillingHandler on the thread that ran onCreate: onCreate queues creation of the
 * store, and purchase() queues a buy by SKU. Settings such as the ad-free flag and notification
 * timers persist in one private SharedPreferences file named by PACKAGE_NAME.
 */
package com.sd.CounterTerrorist.abs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dm.doodlestorelibrary.DoodleStore;
import com.dm.doodlestorelibrary.Goods;
import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.flurry.android.FlurryAgent;
import com.sd.CounterTerrorist.Logger;
import com.yx.hardware.AndroidVersion;
import com.yx.uabridge.UnityHandler;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class AbsUnityActivity extends UnityPlayerActivityNew implements DoodleAdsListener {

    /**
     * Gates the Platform calls, destruction of the store and purchases; when false, those methods
     * do nothing and the query methods return false.
     */
    public abstract boolean isPlatform();

    public abstract boolean isFlurry();

    public abstract boolean isLandscape();

    /**
     * When true, getTime answers with the device clock instead of asking the server; the flag is
     * also passed to Platform.onCreate.
     */
    public abstract boolean isTestTime();

    public abstract String getFlurryId();

    public abstract String getPurchaseId();

    public abstract String getAdmobId();

    public abstract String getTapjoyAppId();

    public abstract String getTapjoySecretKey();

    public abstract boolean isTapjoy();

    public abstract String getFacebookId();

    public abstract String getGAId();

    /**
     * Also names the SharedPreferences file that GetPref opens, so changing it leaves earlier
     * saved settings behind.
     */
    public static String PACKAGE_NAME = "com.sd.CounterTerrorist";
    /**
     * Positions for showFeatureviewRect; the PORT_ values pick rectangles in a 480x800 layout and
     * the LAND_ values pick rectangles in an 800x480 one.
     */
    public static final int PORT_BOTTOM = 11;
    public static final int PORT_TOP = 12;
    public static final int LAND_BOTTOM = 1;
    public static final int LAND_BOTTOM_LEFT = 2;
    public static final int LAND_TOP_RIGHT = 3;
    public static final int LAND_TOP_LEFT = 4;
    public static final int LAND_TOP = 5;

    protected UnityHandler unityHandler = UnityHandler.getInstance();

    /**
     * Loaded from preferences in onCreate and updated by setAdFree. When true, showAds,
     * showExitAds, showFeatureview, showFeatureviewRect and showInterstitial return early, and
     * isFullScreenSmallIsReady reports false.
     */
    protected boolean isAdFree;
    /**
     * Set by the first eligible showAds call, so only that call goes to Platform; later calls show
     * the interstitial instead.
     */
    boolean isFirstShowFullScreenSmall = false;

    /**
     * Filled on first use by GetPref and reused afterwards.
     */
    private SharedPreferences sp;

    /**
     * Created in onCreate without an explicit looper, so billing messages are handled on the
     * thread that ran onCreate.
     */
    private BillingHandler mHandler;
    /**
     * Codes for BillingHandler: HANDLER_BILLING_CREATE builds the store, and MSG_CALL_BILLING
     * carries a SKU string to buy.
     */
    public static final int HANDLER_BILLING_CREATE = 100000;
    public static final int MSG_CALL_BILLING = 100001;
    /**
     * Stays null until BillingHandler handles HANDLER_BILLING_CREATE, which is why onResume and
     * onDestroy check it first.
     */
    private DoodleStore store;

    /**
     * Must return at least fourteen entries, because goodsArray reads indices 0 to 13 and
     * purchase() indexes this array with the caller's id.
     */
    public abstract String[] getSkuId();

    /**
     * Built during instance initialization, before onCreate, pairing each SKU with its index;
     * BillingHandler finds the goods to buy by matching the SKU against these entries.
     */
    private Goods[] goodsArray = new Goods[]{
            new HintGoods(this, getSkuId()[0], 0),
            new HintGoods(this, getSkuId()[1], 1),
            new HintGoods(this, getSkuId()[2], 2),
            new HintGoods(this, getSkuId()[3], 3),
            new HintGoods(this, getSkuId()[4], 4),
            new HintGoods(this, getSkuId()[5], 5),
            new HintGoods(this, getSkuId()[6], 6),
            new HintGoods(this, getSkuId()[7], 7),
            new HintGoods(this, getSkuId()[8], 8),
            new HintGoods(this, getSkuId()[9], 9),
            new HintGoods(this, getSkuId()[10], 10),
            new HintGoods(this, getSkuId()[11], 11),
            new HintGoods(this, getSkuId()[12], 12),
            new HintGoods(this, getSkuId()[13], 13)
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this activity as the listener, so ad events come back through the
        // DoodleAdsListener methods further down.
        DoodleAds.onCreate(this, this);

        // Runs on every launch; Register cancels any earlier alarm first, so repeated launches do
        // not stack alarms.
        AbsAlarmReceiver.Register(this);

        NotificationHelper.clearNotification(this);

        try {
            if (isPlatform()) {
            }
        } catch (Exception e) {
            Log.d("purchase e", e.getMessage());
        }

        unityHandler.sendMessage(UnityHandler.Message.onCreate);

        try {
            if (isFlurry()) {
                FlurryAgent.onStartSession(this, getFlurryId());
            }
        } catch (Exception e) {
        }

        try {
            // Read before Platform starts, so the ad-free checks in the later calls see the stored
            // value.
            isAdFree = getAdFree();
            if (isPlatform()) {
                Platform.onCreate(this, isLandscape(), isTestTime());
                Logger.D("platform init!!!!!");
                // The server time arrives here asynchronously after getServerTime; only positive
                // values are passed to Unity.
                Platform.setGetServerTimeListener(new Resources.GetServerTimeListener() {
                    @Override
                    public void onServerTimeRecived(long servertime) {
                        if (servertime > 0) {
                            unityHandler.onGetServerTime(servertime);
                        }
                    }
                });

                // Consumes purchases for Platform's billing only when the helper, the purchase and
                // the listener are all present; an IllegalStateException from consumeAsync is
                // printed and not retried here.
                Platform.setInAppBillingStartConsumeListener(new Resources.InAppBillingStartConsumeListener() {

                    @Override
                    public void onInAppBillingStartConsume(IabHelper mHelper, Purchase purchase,
                                                           IabHelper.OnConsumeFinishedListener mConsumeFinishedListener) {
                        if (mHelper != null && purchase != null && mConsumeFinishedListener != null) {
                            try {
                                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                // Tells Unity when a Platform full-screen ad closes.
                Platform.setFullScreenCloseListener(new Resources.FullScreenCloseListener() {

                    @Override
                    public void onFullSCreenClosed() {
                        unityHandler.sendMessage(UnityHandler.Message.onFullScreenClosed);
                    }
                });
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }

        try {
            if (isTapjoy()) {
            }
        } catch (Exception e) {
            Log.d("TapjoyConnect e", e.getMessage());
        }

        // The screen stays on while this activity lives; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideBottomUIMenu();
        // The create step is posted rather than run directly, so the store is built only when the
        // looper reaches it after onCreate returns.
        mHandler = new BillingHandler(this);
        mHandler.sendEmptyMessage(HANDLER_BILLING_CREATE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system bars can come back when the window regains focus, so immersive mode is
        // applied again each time.
        hideBottomUIMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        unityHandler.sendMessage(UnityHandler.Message.onStart);
        try {
            if (isPlatform()) {
                Platform.onStart();
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        unityHandler.sendMessage(UnityHandler.Message.onResume);
        DoodleAds.onResume();
        try {
            if (isPlatform()) {
                Platform.onResume();
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }

        hideBottomUIMenu();

        // The store is null until the queued create message has run, so an early onResume skips
        // it.
        if (store != null) {
            Log.i("Store", "Doodle store OnResumse");
            store.onResume();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onPause() {
        super.onPause();

        DoodleAds.onPause();

        unityHandler.sendMessage(UnityHandler.Message.onPause);

        try {
            if (isPlatform()) {
                Platform.onPause();
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            if (isFlurry()) {
                FlurryAgent.onEndSession(this);
            }
        } catch (Exception e) {
        }

        unityHandler.sendMessage(UnityHandler.Message.onStop);

        try {
            if (isPlatform()) {
                Platform.onStop();
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unityHandler.sendMessage(UnityHandler.Message.onDestroy);
        DoodleAds.onDestroy();

        try {
            if (isPlatform()) {

                // The store is destroyed only when isPlatform is true; it is null if the create
                // message never ran.
                Platform.onDestroy();
                if (store != null)
                    store.onDestroy();
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }

        // Undoes the keep-screen-on flag set in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The event is sent only when isFlurry is true; any exception is dropped without logging.
     */
    public void logEvent(String log) {
        try {
            if (isFlurry()) {
                FlurryAgent.logEvent(log);
            }
        } catch (Exception e) {
        }
    }

    public void logEvent(String log, Map<String, String> parameters) {
        try {
            if (isFlurry()) {
                FlurryAgent.logEvent(log, parameters);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns false when the user is ad-free, when Platform is off, or when the check throws, so
     * callers can read false as "do not show".
     */
    public boolean isFullScreenSmallIsReady() {
        try {
            if (isPlatform()) {

                if (isAdFree) {
                    return false;
                }

                return Platform.isFullScreenSmallIsReady();
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }
        return false;
    }

    public boolean isFullScreenSmallIsShowing() {
        try {
            if (isPlatform()) {
                return Platform.isFullScreenSmallShowing();
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }
        return false;
    }

    public boolean isFullScreenShowing() {
        try {
            if (isPlatform()) {

                return Platform.isFullScreenShowing();
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }
        return false;
    }

    /**
     * Does nothing while a full-screen ad is already showing or when the user is ad-free;
     * otherwise posts message 17 with the value true to Platform's handler.
     */
    public void showExitAds() {// 代表全屏大广告
        try {
            if (isPlatform()) {

                if (isFullScreenShowing()) {
                    return;
                }

                if (isAdFree) {
                    return;
                }

                Message msg = Platform.getHandler(this).obtainMessage(17, true);
                Platform.getHandler(this).sendMessage(msg);
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }
    }

    /**
     * Posts the same message 16 as hideAds, and like hideAds it ignores the ad-free flag.
     */
    public void hideExitAds() {// 代表全屏大广告
        try {
            if (isPlatform()) {

                Message msg = Platform.getHandler(this).obtainMessage(16, true);
                Platform.getHandler(this).sendMessage(msg);
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }
    }

    /**
     * On KitKat and newer, the navigation and status bars are hidden with sticky immersive mode,
     * so a swipe shows them only for a moment. Older versions are left unchanged.
     */
    public void hideBottomUIMenu() {
        // 隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Does nothing while the small full-screen ad is showing or when the user is ad-free.
     * Exceptions here are swallowed without logging.
     */
    public void showAds() {
        try {
            if (isPlatform()) {

                // 判断广告条是不是显示中
                if (isFullScreenSmallIsShowing()) {
                    return;
                }

                if (isAdFree) {
                    return;
                }

                Log.d("Platform", "showAds");

                // The first eligible call posts message 9 with the value false to Platform; every
                // later call goes to the ad helper's interstitial.
                if (!isFirstShowFullScreenSmall) {
                    isFirstShowFullScreenSmall = true;
                    Message msg = Platform.getHandler(this).obtainMessage(9, false);
                    Platform.getHandler(this).sendMessage(msg);
                } else {
                    DoodleAds.showInterstitial();
                }
            }
        } catch (Exception e) {
        }
    }

    public void hideAds() {
        try {
            if (isPlatform()) {

                Log.d("Platform", "hideAds");

                Message msg = Platform.getHandler(this).obtainMessage(16, true);
                Platform.getHandler(this).sendMessage(msg);
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }
    }

    /**
     * Posts message 5 without a rectangle; showFeatureviewRect sends the same code with the
     * arguments 14 and 12 and an explicit rectangle.
     */
    public void showFeatureview() {
        try {
            if (isPlatform()) {

                if (isAdFree) {
                    return;
                }

                Message msg = Platform.getHandler(this).obtainMessage(5);
                Platform.getHandler(this).sendMessage(msg);
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }
    }

    /**
     * where must be one of the PORT_ or LAND_ constants; any other value sends nothing. For
     * example, LAND_TOP_RIGHT gives Rect(350, 0, 800, 80), a strip 450 wide and 80 high at the top
     * right of an 800-wide layout.
     */
    public void showFeatureviewRect(int where) {
        try {
            if (isPlatform()) {

                if (isAdFree) {
                    return;
                }

                switch (where) {
                    case PORT_BOTTOM:
                        // A strip 480 wide covering y 720 to 800, which is the bottom 80 pixels of
                        // an 800-high portrait layout.
                        Message.obtain(Platform.getHandler(this), 5, 14, 12, new Rect(0, 720, 480, 800)).sendToTarget();
                        break;
                    case PORT_TOP:
                        Message.obtain(Platform.getHandler(this), 5, 14, 12, new Rect(0, 0, 480, 80)).sendToTarget();
                        break;
                    case LAND_BOTTOM:
                        // A strip 500 wide centred in 800: (800 - 500) / 2 = 150, so it spans x
                        // 150 to 650. LAND_TOP uses the same horizontal span at the top.
                        Message.obtain(Platform.getHandler(this), 5, 14, 12, new Rect(150, 400, 650, 480)).sendToTarget();
                        break;
                    case LAND_BOTTOM_LEFT:
                        Message.obtain(Platform.getHandler(this), 5, 14, 12, new Rect(0, 400, 500, 480)).sendToTarget();
                        break;
                    case LAND_TOP_RIGHT:
                        Message.obtain(Platform.getHandler(this), 5, 14, 12, new Rect(350, 0, 800, 80)).sendToTarget();
                        break;
                    case LAND_TOP_LEFT:
                        Message.obtain(Platform.getHandler(this), 5, 14, 12, new Rect(0, 0, 500, 80)).sendToTarget();
                        break;
                    case LAND_TOP:
                        Message.obtain(Platform.getHandler(this), 5, 14, 12, new Rect(150, 0, 650, 80)).sendToTarget();
                        break;
                }
            }

        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }

    }

    /**
     * Posts message 6; it does not check the ad-free flag, so the view can be hidden in every
     * case.
     */
    public void hideFeatureview() {
        try {
            if (isPlatform()) {

                Message msg = Platform.getHandler(this).obtainMessage(6);
                Platform.getHandler(this).sendMessage(msg);
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }
    }

    public int getAndroidVersion() {
        return AndroidVersion.getVersion();
    }

    /**
     * Failures while opening the rating page are swallowed.
     */
    public void rate(String packageName) {
        try {
            AppHelper.rate(this, packageName);
        } catch (Exception e) {
        }
    }

    public void moreGames() {
        try {
            if (isPlatform()) {

                Platform.getHandler(this).sendEmptyMessage(2);
            }
        } catch (Exception e) {
            Log.d("Platform e", e.getMessage());
        }
    }

    /**
     * Opens the preferences file on first use and caches it in sp; every preference getter and
     * setter below goes through it.
     */
    private SharedPreferences GetPref() {
        if (sp == null) {
            sp = getSharedPreferences(PACKAGE_NAME, Context.MODE_PRIVATE);
        }
        return sp;
    }

    /**
     * Ad-free is stored as the int 1; any other value, a missing key or a read error gives false.
     */
    public boolean getAdFree() {
        try {
            int free = GetPref().getInt("adFree", 0);
            if (free == 1)
                return true;
            else
                return false;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * commit writes synchronously before the in-memory flag changes; if the write throws, isAdFree
     * keeps its old value.
     */
    public void setAdFree(boolean isOff) {
        try {
            GetPref().edit().putInt("adFree", isOff ? 1 : 0).commit();
            isAdFree = isOff;
        } catch (Exception e) {
        }
    }

    /**
     * A missing key or a read error gives false.
     */
    public boolean getPrefBoolean(String key) {
        try {
            return GetPref().getBoolean(key, false);
        } catch (Exception e) {
            return false;
        }
    }

    public void setPrefBoolean(String key, boolean value) {
        try {
            GetPref().edit().putBoolean(key, value).commit();
        } catch (Exception e) {
        }
    }

    /**
     * A missing key or a read error returns Integer.MAX_VALUE rather than 0, so the remain getters
     * below report MAX_VALUE for a timer that was never set.
     */
    public int getPrefInt(String key) {
        try {
            return GetPref().getInt(key, Integer.MAX_VALUE);
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

    public void setPrefInt(String key, int value) {
        try {
            GetPref().edit().putInt(key, value).commit();
        } catch (Exception e) {
        }
    }

    /**
     * A missing key or a read error gives 0, so getClaimDailyBonusTime and getLastNoticeTime
     * return 0 before their first write.
     */
    public long getPrefLong(String key) {
        long value = 0;
        try {
            value = GetPref().getLong(key, 0);
        } catch (Exception e) {
        }
        return value;
    }

    public void setPrefLong(String key, long value) {
        try {
            GetPref().edit().putLong(key, value).commit();
        } catch (Exception e) {
        }
    }

    public void claimDailyBonus() {
        // Stores the wall-clock time in milliseconds, not seconds.
        setPrefLong(KEY_CLAIM_DAILY_BONUS, System.currentTimeMillis());
    }

    public long getClaimDailyBonusTime() {
        return getPrefLong(KEY_CLAIM_DAILY_BONUS);
    }

    public static String KEY_NOTIFI_SWITCH = "NOTIFI_SWITCH";

    public void setNotifiSwitch(boolean on) {
        setPrefBoolean(KEY_NOTIFI_SWITCH, on);
    }

    /**
     * A Toast must be shown from a looper thread, so the work is posted to the UI thread; a null
     * message shows nothing.
     */
    public void showToast(final String s) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {

                    if (s != null) {
                        Logger.D("Toast.makeText: " + s);
                        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.d("purchase e", e.getMessage());
                }
            }
        });
    }

    /**
     * The result reaches Unity only when isPlatform is true; every type except 0 and 6 also hides
     * the feature view.
     */
    public void onPurchaseSuccess(int type) {
        try {
            Log.d("DoodleStore", "DoodleStore OnPurchase: " + type);
            GetPref();

            if (isPlatform()) {
                UnityHandler.getInstance().onPurchaseSuccess(type);

                if (type != 0 && type != 6) {
                    hideFeatureview();
                }
            }

        } catch (Exception e) {
            Log.d("purchase e", e.getMessage());
        }
    }

    /**
     * id indexes getSkuId(), and an out-of-range id throws and is logged here. The SKU is queued
     * to BillingHandler, which buys it when its looper handles the message.
     */
    public void purchase(int id) {
        try {
            if (isPlatform()) {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_CALL_BILLING, getSkuId()[id]));
            }
        } catch (Exception e) {
            Log.d("purchase e", e.getMessage());
        }
    }

    /**
     * The answer comes back through the server-time listener set in onCreate, not as a return
     * value.
     */
    public void getServerTime() {
        if (isPlatform()) {
            Platform.getServerTime();
        }
    }

    public void getTestServerTime() {
        if (isPlatform()) {
            Platform.getTestServerTime();
        }
    }

    /**
     * In test mode the answer comes at once as device time in seconds (12345 ms becomes 12);
     * otherwise it arrives later from the server.
     */
    public void getTime() {
        if (isTestTime()) {
            Logger.D("getTestTime");
            unityHandler.onGetServerTime(System.currentTimeMillis() / 1000);
        } else {
            Logger.D("getServerTime");
            getServerTime();
        }
    }

    /**
     * True if either the mobile or the Wi-Fi network reports CONNECTED; other network types are
     * not checked.
     */
    public boolean isNetworkOk() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
                || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Uses external storage when it is mounted and otherwise the download cache directory,
     * returned as a path string.
     */
    public String getStorageRoot() {

        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        } else {
            sdDir = Environment.getDownloadCacheDirectory();
        }

        return sdDir.toString();
    }

    //#region 本地推送消息
    public static String KEY_ENERGY_FULL_REMAIN = "KEY_ENERGY_FULL_REMAIN";
    public static String KEY_SPIN_FULL_REMAIN = "KEY_SPIN_FULL_REMAIN";
    public static String KEY_FREE_TRAIN_FULL_REMAIN = "KEY_FREE_TRAIN_FULL_REMAIN";
    public static String KEY_FLUSH_NOTICE_TIME_STAMP = "KEY_FLUSH_NOTICE_TIME_STAMP";
    /**
     * The constant names and the stored key strings differ (this one is saved as
     * "KEY_LAST_NOTICE_TIME"); changing a string leaves values saved under the old key
     * unreachable.
     */
    public static String KEY_LAST_NOTICE_TIME_19 = "KEY_LAST_NOTICE_TIME";
    public static String KEY_LAST_NOTICE_TIME_11 = "KEY_LAST_NOTICE_TIME11";
    public static String KEY_CLAIM_DAILY_BONUS = "KEY_CLAIM_DAILY_BONUS";

    // 能量灵气全满通知
    public void setEnergyFullRemain(int remainTimeSec) {
        // The number of seconds until full is logged and stored as given; it is not turned into an
        // absolute time here.
        logNotiTime("energy notice", remainTimeSec);
        setPrefInt(KEY_ENERGY_FULL_REMAIN, remainTimeSec);
    }

    public int getEnergyFullRemain() {
        return getPrefInt(KEY_ENERGY_FULL_REMAIN);
    }


    // 转盘全满通知
    public void setSpinFullRemain(int remainTimeSec) {
        logNotiTime("spin notice", remainTimeSec);
        setPrefInt(KEY_SPIN_FULL_REMAIN, remainTimeSec);
    }

    /**
     * Splits seconds into hours, minutes and seconds for logging: 3725 gives mins = 62, hour = 1,
     * then mins = 2 and secs = 5, printed as "1h2m5s".
     */
    private void logNotiTime(String notiName, int remain) {
        int mins = remain / 60;
        int hour = mins / 60;
        mins = mins % 60;
        int secs = remain % 60;
        Logger.D(notiName + ":" + " " + hour + "h" + mins + "m" + secs + "s");
    }

    // 免费训练通知
    public void setFreeTrainFullRemain(int remainTimeSec) {
        logNotiTime("train notice", remainTimeSec);
        setPrefInt(KEY_FREE_TRAIN_FULL_REMAIN, remainTimeSec);
    }

    public int getFreeTrainFullRemain() {
        return getPrefInt(KEY_FREE_TRAIN_FULL_REMAIN);
    }

    public void setFlushNoticeTimeStamp() {
        Logger.D("setFlushNoticeTimeStamp");
        // Stores the wall-clock time in milliseconds.
        setPrefLong(KEY_FLUSH_NOTICE_TIME_STAMP, System.currentTimeMillis());
    }

    public long getFlushNoticeTimeStamp() {
        return getPrefLong(KEY_FLUSH_NOTICE_TIME_STAMP);
    }

    // 19点通知时间戳
    public void setLastNoticeTime(long time) {
        setPrefLong(KEY_LAST_NOTICE_TIME_19, time);
    }

    public long getLastNoticeTime() {
        return getPrefLong(KEY_LAST_NOTICE_TIME_19);
    }

    public void setEnsureNotifies() {
        Logger.D("setEnsureNotifies");
        NotificationHelper.setEnsureNotifies(this);
    }

    //#endregion
    public void clearNotification() {
        NotificationHelper.clearNotification(this);
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Interstitial load and close events are ignored; video events are passed to Unity together
     * with their AdsType.
     */
    @Override
    public void onInterstitialAdLoaded() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onVideoAdsReady(AdsType adsType) {
        unityHandler.onVideoReady(adsType);
    }

    @Override
    public void onVideoShowStart(AdsType adsVideoType) {
        unityHandler.onVideoAdsStart(adsVideoType);
    }

    @Override
    public void onVideoAdsClosed(AdsType adsVideoType) {
        unityHandler.onVideoClosed(adsVideoType);
    }

    @Override
    public void onVideoAdsSkipped(AdsType adsVideoType) {
        unityHandler.onVideoSkipped(adsVideoType);
    }

    /**
     * Unlike showInterstitial, this does not check the ad-free flag.
     */
    public void showVideoAds() {
        DoodleAds.showVideoAds();
    }

    public boolean isVideoAdsReady() {
        return DoodleAds.isVideoAdsReady();
    }

    public void showInterstitial() {
        if (isAdFree)
            return;
        DoodleAds.showInterstitial();
    }

    /**
     * An inner class, so it reads store, goodsArray and getPurchaseId from the enclosing activity;
     * messages run on the looper of the thread that created it in onCreate.
     */
    private class BillingHandler extends Handler {
        WeakReference<AbsUnityActivity> mActivity;

        BillingHandler(AbsUnityActivity activity) {
            mActivity = new WeakReference<AbsUnityActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case HANDLER_BILLING_CREATE:
                    // The store gets the subclass's purchase ID and the shared goodsArray, then
                    // starts with this activity as its context.
                    store = new DoodleStore(getPurchaseId(), goodsArray);
                    store.onCreate(AbsUnityActivity.this);
                    break;
                case MSG_CALL_BILLING:
                    // Linear search by SKU: the first match is bought and an unknown SKU is
                    // ignored. The store already exists here because the create message was queued
                    // earlier, in onCreate.
                    String sku = (String) msg.obj;

                    for (int i = 0; i < goodsArray.length; i++) {
                        if (goodsArray[i].getSku().equals(sku)) {
                            store.buy(goodsArray[i]);
                            break;
                        }
                    }
                    break;
            }
        }
    }

}
