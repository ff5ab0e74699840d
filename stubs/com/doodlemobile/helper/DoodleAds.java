// Stand-in for the Doodle ad SDK: an ad network whose ads arrive at once. Each configured video is
// ready once after onCreate and is used up when shown; an interstitial shows and closes at once.
// What reaches it is logged under the tag "DoodleAds".
package com.doodlemobile.helper;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DoodleAds {
    private static final String TAG = "DoodleAds";
    private static DoodleAdsListener listener;
    private static DAdsConfig[] videoConfigs = new DAdsConfig[0];
    private static final List<AdsType> readyVideos = new ArrayList<AdsType>();

    public static void onCreate(Activity activity, DoodleAdsListener adsListener) {
        listener = adsListener;
        Log.i(TAG, "onCreate: " + adsListener.getInterstitialConfigs().length + " interstitial units");
        videoConfigs = adsListener.getVideoAdsConfigs();
        readyVideos.clear();
        for (DAdsConfig config : videoConfigs) {
            readyVideos.add(config.adsType);
            listener.onVideoAdsReady(config.adsType);
        }
    }

    public static boolean isVideoAdsReady() {
        return !readyVideos.isEmpty();
    }

    public static void showVideoAds() {
        if (readyVideos.isEmpty()) {
            Log.i(TAG, "showVideoAds: no video is ready");
            for (DAdsConfig config : videoConfigs) {
                listener.onVideoAdShowFailed(config.adsType);
            }
            return;
        }
        AdsType adsType = readyVideos.remove(0);
        Log.i(TAG, "showVideoAds: " + adsType);
        listener.onVideoShowStart(adsType);
        listener.onVideoAdsClosed(adsType);
    }

    public static void showInterstitial() {
        Log.i(TAG, "showInterstitial");
        listener.onInterstitialAdClosed();
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
        readyVideos.clear();
    }
}
