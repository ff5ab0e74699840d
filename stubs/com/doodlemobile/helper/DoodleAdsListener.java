// Stand-in for the Doodle ad SDK: what the SDK asks of, and tells, the activity that hosts it.
package com.doodlemobile.helper;

import android.app.Activity;

public interface DoodleAdsListener {
    Activity getActivity();

    DAdsConfig[] getInterstitialConfigs();

    DAdsConfig[] getVideoAdsConfigs();

    BannerConfig[] getAdmobBannerConfigs();

    int onAdaptiveBannerHeight(int width);

    void onInterstitialAdLoaded();

    void onInterstitialAdClosed();

    void onInterstitialAdLoadError(AdsType adsType, int errorCode);

    void onVideoAdsReady(AdsType adsType);

    void onVideoShowStart(AdsType adsType);

    void onVideoAdsClosed(AdsType adsType);

    void onVideoAdsSkipped(AdsType adsType);

    void onVideoAdLoadError(AdsType adsType, int errorCode);

    void onVideoAdShowFailed(AdsType adsType);
}
