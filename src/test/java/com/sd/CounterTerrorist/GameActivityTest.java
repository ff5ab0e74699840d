/*
 * Robolectric tests that start GameActivity from the app's launcher intent and check what it
 * passes on to Unity, ads, the store, Flurry and Platform. Each of those receivers is observed
 * only through the messages it logs under its own ShadowLog tag. The helpers idle, logs and launch
 * are static so that GameAlarmReceiverTest can import them. Work posted to the main looper must be
 * drained with idle before its log lines exist.
 */
package com.sd.CounterTerrorist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dm.doodlestorelibrary.DoodleStore;
import com.doodlemobile.helper.AdsType;
import com.sd.CounterTerrorist.abs.AbsUnityActivity;
import com.sd.CounterTerrorist.abs.NotificationHelper;
import com.unity3d.player.UnityPlayer;
import com.yx.uabridge.UnityHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Runs every task queued on the main looper. Without this, posted work such as Handler
     * messages and toasts has not yet happened when an assertion looks for it.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so that messages logged by posted work are included, then keeps only the message
     * text of each entry for the tag.
     */
    static List<String> logs(String tag) {
        idle();
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Starts GameActivity as Android would, with the launcher intent. setup() drives it through
     * create, start, postCreate, resume and visible.
     */
    static ActivityController<GameActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(GameActivity.class, intent).setup();
    }

    @Test
    public void launchShowsUnityAndSendsLifecycle() {
        ActivityController<GameActivity> game = launch();
        ViewGroup content = game.get().findViewById(android.R.id.content);
        // The first child of the content frame must be the UnityPlayer view itself.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // Keep-screen-on and hidden navigation are each tested as one bit of their flag masks.
        assertTrue((game.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((game.get().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) game.get().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Launch must schedule the repeating reminder: 180000 ms is every three minutes, firing an
        // ACTION_ALARM intent.
        assertEquals(180000, alarm.getIntervalMs());
        assertEquals(NotificationHelper.ACTION_ALARM, shadowOf(alarm.operation).getSavedIntent().getAction());
        assertTrue(logs("Flurry").contains("onStartSession YOUR_FLURRY_API_KEY"));
        // The activity hands DoodleStore 14 goods when it is created.
        assertTrue(logs("DoodleStore").contains("onCreate with 14 goods"));

        game.pause().stop().destroy();
        List<String> unity = logs("Unity");
        // Unity must receive a Handle message for each lifecycle step, in this order.
        String[] sent = {"onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy"};
        int last = -1;
        for (String message : sent) {
            // indexOf gives -1 for a missing message. Because last starts at -1 and the check is
            // strict, a missing first message fails, as does any message logged before the one
            // before it.
            int at = unity.indexOf("UnityHandler.Handle(" + message + ")");
            assertTrue(message, at > last);
            last = at;
        }
    }

    @Test
    public void purchasePaysOnlyWhenTheStorePays() {
        GameActivity game = launch().get();
        // The store answers unpaid by default, so buying item 3 logs its sku gold_1999 and Unity
        // must receive no PurchaseSuccess at all.
        game.purchase(3);
        assertTrue(logs("DoodleStore").contains("buy gold_1999: unpaid, nothing granted"));
        assertFalse(logs("Unity").toString().contains("PurchaseSuccess"));

        // The paid flag is static. It is reset in finally so that later tests meet an unpaid store
        // even if a purchase throws.
        DoodleStore.setPaid(true);
        try {
            game.purchase(6);
            // Buying item 6 twice while paid must still give exactly one PurchaseSuccess(6)
            // message to Unity.
            game.purchase(6);
            idle();
        } finally {
            DoodleStore.setPaid(false);
        }
        assertEquals(1, Collections.frequency(logs("Unity"), "UnityHandler.PurchaseSuccess(6)"));
        assertFalse(logs("Platform").contains("feature view hidden"));

        // onPurchaseSuccess(0) must leave the feature view alone, while onPurchaseSuccess(1) must
        // hide it.
        game.onPurchaseSuccess(0);
        assertFalse(logs("Platform").contains("feature view hidden"));
        game.onPurchaseSuccess(1);
        assertTrue(logs("Platform").contains("feature view hidden"));
    }

    @Test
    public void adFreeIsKeptAndShowsNothing() {
        // The ad-free flag is set on one activity and read back from a second launch, so it has to
        // outlive the activity instance.
        launch().get().setAdFree(true);
        GameActivity game = launch().get();
        assertTrue(game.getAdFree());

        game.showInterstitial();
        game.showAds();
        game.showExitAds();
        game.showFeatureview();
        game.showFeatureviewRect(AbsUnityActivity.LAND_TOP);
        // With ad-free on, no small full-screen ad may be ready, no interstitial may reach
        // DoodleAds, and Platform may log nothing as shown.
        assertFalse(game.isFullScreenSmallIsReady());
        assertFalse(logs("DoodleAds").contains("showInterstitial"));
        assertFalse(logs("Platform").toString().contains("shown"));
    }

    @Test
    public void videoAdsReachUnity() {
        GameActivity game = launch().get();
        // A video is ready straight after launch, and showing it uses it up.
        assertTrue(game.isVideoAdsReady());
        game.showVideoAds();
        assertFalse(game.isVideoAdsReady());
        game.onVideoAdsSkipped(AdsType.UnityAds);
        // The regex strips the lifecycle Handle messages, leaving only the video callbacks in
        // order. Ready comes from launch, start and closed come from the show, and skipped comes
        // from the direct call.
        assertEquals("[UnityHandler.VideoReady(UnityAds), UnityHandler.VideoStart(UnityAds), "
                + "UnityHandler.VideoClosed(UnityAds), UnityHandler.VideoSkipped(UnityAds)]",
                logs("Unity").toString().replaceAll("UnityHandler.Handle\\(\\w+\\), ", ""));
    }

    @Test
    public void crossPromotionReachesThePlatform() {
        GameActivity game = launch().get();
        assertTrue(game.isFullScreenSmallIsReady());
        // The first showAds shows the small cross-promotion ad. Once hideAds has closed it, the
        // next showAds must reach DoodleAds as an interstitial instead.
        game.showAds();
        assertTrue(logs("Platform").contains("small full-screen ad shown"));
        assertTrue(game.isFullScreenSmallIsShowing());
        game.hideAds();
        idle();
        game.showAds();
        assertTrue(logs("DoodleAds").contains("showInterstitial"));

        game.showExitAds();
        // Showing and hiding go through Handler messages, so the looper is idled before each state
        // check.
        idle();
        assertTrue(game.isFullScreenShowing());
        game.hideExitAds();
        idle();
        assertFalse(game.isFullScreenShowing());
        // By this point, exactly two onFullScreenClosed messages must have reached Unity: one from
        // hideAds closing the small ad and one from hideExitAds closing the exit ad.
        assertEquals(2, Collections.frequency(logs("Unity"), "UnityHandler.Handle(onFullScreenClosed)"));

        game.showFeatureviewRect(AbsUnityActivity.PORT_BOTTOM);
        game.hideFeatureview();
        game.moreGames();
        List<String> platform = logs("Platform");
        // Rect.toString prints left, top - right, bottom. PORT_BOTTOM must therefore become left
        // 0, top 720, right 480, bottom 800.
        assertTrue(platform.contains("feature view shown at Rect(0, 720 - 480, 800)"));
        assertTrue(platform.contains("feature view hidden"));
        assertTrue(platform.contains("more games"));
    }

    /**
     * Reports test time, so getTime takes its other branch in the second half of
     * serverTimeReachesUnity.
     */
    public static class TestTimeActivity extends GameActivity {
        @Override
        public boolean isTestTime() {
            return true;
        }
    }

    @Test
    public void serverTimeReachesUnity() {
        // Kept in seconds, the unit GetServerTime must carry.
        long before = System.currentTimeMillis() / 1000;
        launch().get().getTime();
        assertTrue(logs("Platform").contains("getServerTime"));
        String sent = logs("Unity").get(logs("Unity").size() - 1);
        assertTrue(sent, sent.startsWith("UnityHandler.GetServerTime("));
        // Removing every non-digit leaves the seconds sent to Unity, which must be no earlier than
        // the start of the test.
        assertTrue(Long.parseLong(sent.replaceAll("\\D", "")) >= before);

        // Cleared so that the first activity's getServerTime line cannot satisfy the check that
        // follows.
        ShadowLog.clear();
        Robolectric.buildActivity(TestTimeActivity.class).setup().get().getTime();
        // With isTestTime true, Platform.getServerTime must not be called, yet Unity must still
        // get a current time.
        assertFalse(logs("Platform").contains("getServerTime"));
        sent = logs("Unity").get(logs("Unity").size() - 1);
        assertTrue(Long.parseLong(sent.replaceAll("\\D", "")) >= before);
    }

    @Test
    public void eventsReachFlurry() {
        GameActivity game = launch().get();
        game.logEvent("kill");
        game.logEvent("kill", Collections.singletonMap("weapon", "knife"));
        assertTrue(logs("Flurry").contains("logEvent kill"));
        // A map parameter is logged after the event name in Map.toString form.
        assertTrue(logs("Flurry").contains("logEvent kill {weapon=knife}"));
    }

    /**
     * A share is wrapped in a chooser. The ACTION_SEND intent it carries sits in EXTRA_INTENT.
     */
    private static Intent shared(GameActivity game) {
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void shareRateAndToast() {
        GameActivity game = launch().get();
        game.shareText("Top score");
        Intent send = shared(game);
        assertEquals("text/*", send.getType());
        assertEquals("Top score", send.getStringExtra(Intent.EXTRA_TEXT));

        game.sharePhoto("/sdcard/shot.png", "Look");
        send = shared(game);
        assertEquals("image/*", send.getType());
        // The path must arrive as a file: Uri in EXTRA_STREAM.
        assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Look", send.getStringExtra(Intent.EXTRA_TEXT));

        // Robolectric does not check activities by default, so the market: intent starts without
        // throwing.
        game.rate("com.sd.CounterTerrorist");
        Intent rate = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.sd.CounterTerrorist", rate.getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sd.CounterTerrorist"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web address was registered, so rate must fall back
        // to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        game.rate("com.sd.CounterTerrorist");
        assertEquals(web.getDataString(), shadowOf(game).getNextStartedActivity().getDataString());

        // A null text must show no toast at all.
        game.showToast(null);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        game.showToast("Saved");
        idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceFactsAndTuning() {
        GameActivity game = launch().get();
        assertEquals(Build.VERSION.SDK_INT, game.getAndroidVersion());
        assertTrue(game.isNetworkOk());
        // The expected scale factors for these two screen sizes are fixed values, compared exactly
        // with a delta of 0.
        assertEquals(1.5f, game.getAdapterScreen(1f, 800, 480), 0f);
        assertEquals(1f, game.getAdapterScreen(1f, 1280, 720), 0f);
        // getLerp(2) must give exactly 0.6.
        assertEquals(0.6f, game.getLerp(2), 0f);
    }

    @Test
    public void questsReachUnity() {
        // An empty payload must send nothing, while a UTF-8 payload must reach Unity decoded with
        // its accent intact.
        UnityHandler.getInstance().onClaimQuest(new byte[0]);
        assertTrue(logs("Unity").isEmpty());
        UnityHandler.getInstance().onClaimQuest("héros".getBytes(StandardCharsets.UTF_8));
        UnityHandler.getInstance().onNewQuest("kill 5");
        assertEquals("[UnityHandler.Claim(héros), UnityHandler.NewQuest(kill 5)]", logs("Unity").toString());
    }
}
