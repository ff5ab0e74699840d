/*
 * Configures the Unity host activity for this game. Overrides of AbsUnityActivity return fixed ad
 * ids, analytics and purchase keys, store SKUs and feature switches, all read from static
 * constants, so every call returns the same values. It also offers standalone helpers for touch
 * sensitivity, screen-size scaling and lerp factors, and two methods that open the system share
 * chooser.
 */
package com.sd.CounterTerrorist;

import android.content.Intent;
import android.net.Uri;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.DAdsConfig;
import com.sd.CounterTerrorist.abs.AbsUnityActivity;

import java.io.File;

public class GameActivity extends AbsUnityActivity {


    //其他常量
    final private static boolean sIsTestTime = false;

    private static final String sAdmobId = "YOUR_ADMOB_AD_UNIT_ID";
    private static final String sPurchaseId = "YOUR_LICENSE_PUBLIC_KEY";
    private static final String sUnityVideoAdID = "YOUR_UNITY_GAME_ID";
    private static final String sFlurryId = "YOUR_FLURRY_API_KEY";
    private static final String sFacebookID = "YOUR_FACEBOOK_PLACEMENT_ID";
    private static final boolean sIsFlurry = true;
    private static final boolean sIsTapjoy = false;
    private static final boolean sIsLandScape = false;
    private static final boolean sIsPlatform = true;
    private static final String sTapjoyAppId = "";
    private static final String sTapjoySecretKey = "";

    /**
     * getSkuId() returns this array itself, so every caller shares it; the order is six gold, six
     * cash, then two special products.
     */
    private static final String[] sSkuId = {
            "gold_199",  "gold_499",  "gold_999", "gold_1999", "gold_4999", "gold_9999",
            "cash_199",    "cash_499",    "cash_999", "cash_1999", "cash_4999", "cash_9999",
            "special_499", "special_199"
    };

    /**
     * Uses only xdpi; width and height are ignored. At xdpi 221.4485 the result is 0.65, and
     * doubling xdpi to 442.897 halves it to 0.325.
     */
    public float defaultSensitive(int screenWidth, int screenHeight, float xdpi) {
        return 221.4485f / xdpi * 0.65f;
    }

    // screens of 800x480 pixels or fewer get a larger value
    public float getAdapterScreen(float value, int srcWidth, int srcHeight) {
        // Only the pixel product is compared, so 480x800 and 800x480 both give 384000 and scale a
        // value of 2.0 to 3.0, while 1280x720 (921600) returns the value unchanged.
        if (srcWidth * srcHeight <= 800 * 480) return 3.0f / 2.0f * value;
        return value;
    }

    @Override
    public String[] getSkuId () {
        return sSkuId;
    }

    /**
     * Level 0 gives 1.0, levels 1 to 3 give 0.5, 0.6 and 0.7, and every other level, negative ones
     * included, gives 0.8.
     */
    public float getLerp(int level) {
        if (level == 0) return 1.0f;

        if (level == 1) return 0.5f;

        if (level == 2) return 0.6f;
        if (level == 3) return 0.7f;
        return 0.8f;
    }

    @Override
    public String getFlurryId() {
        return sFlurryId;
    }

    @Override
    public boolean isFlurry() {
        return sIsFlurry;
    }

    @Override
    public String getGAId(){
        return "";
    }

    @Override
    public String getAdmobId() {
        return sAdmobId;
    }

    @Override
    public DAdsConfig[] getInterstitialConfigs() {
        // Builds a new one-element array on each call, using the same id that getAdmobId()
        // returns.
        return new DAdsConfig[]{
                new DAdsConfig(AdsType.Admob, getAdmobId())
        };
    }

    @Override
    public DAdsConfig[] getVideoAdsConfigs() {
        // One rewarded video config, tied to the "rewardedVideo" placement name.
        return new DAdsConfig[]{
                new DAdsConfig(AdsType.UnityAds, sUnityVideoAdID, "rewardedVideo"),
        };
    }

    @Override
    public BannerConfig[] getAdmobBannerConfigs() {
        // An empty array, so no banner configurations are supplied.
        return new BannerConfig[]{
        };
    }

    @Override
    public boolean isLandscape() {
        return sIsLandScape;
    }

    @Override
    public int onAdaptiveBannerHeight(int width) {
        return 0;
    }

    /**
     * The three ad failure callbacks are empty, so load and show errors are ignored here.
     */
    @Override
    public void onInterstitialAdLoadError(AdsType adsType, int errorCode) {
    }

    @Override
    public void onVideoAdLoadError(AdsType adsType, int errorCode) {

    }

    @Override
    public void onVideoAdShowFailed(AdsType adsType) {

    }

    @Override
    public String getFacebookId() {
        return sFacebookID;
    }

    public void shareText(String sharetext){
        // Wraps a plain-text ACTION_SEND in a system chooser whose title is this activity's title.
        Intent intent=new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_TEXT, sharetext);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, getTitle()));
    }

    public void sharePhoto(String sImagePath,String sharetext){
        // Same flow as shareText, but the image at sImagePath is also attached as a file Uri in
        // EXTRA_STREAM.
        Intent intent=new Intent(Intent.ACTION_SEND);
        File f=new File(sImagePath);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        intent.putExtra(Intent.EXTRA_TEXT, sharetext);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, getTitle()));
    }

    @Override
    public boolean isTestTime() {return sIsTestTime;}

    @Override
    public String getTapjoyAppId() {
        return sTapjoyAppId;
    }

    @Override
    public boolean isTapjoy() {
        return sIsTapjoy;
    }

    @Override
    public boolean isPlatform() {
        return sIsPlatform;
    }

    /**
     * These switches are fixed here; their values match the like-named constants in Release, which
     * this class does not read.
     */
    public boolean isPurchaseOn(){return true;}

    public boolean isOpenTutorial(){return true;}
    public boolean isOpenPlayingTutor(){return true;}
    public boolean isNewUserEveryStartup(){return  false;}

    @Override
    public String getPurchaseId(){return sPurchaseId;};

    @Override
    public String getTapjoySecretKey(){return sTapjoySecretKey;}



    public boolean isUnityAdsReady() {
        return false;
    }
}
