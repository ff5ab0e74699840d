// Stand-in for the Doodle cross-promotion platform and its time server: it keeps which of its ads
// show, logs what reaches it under the tag "Platform", and tells the time of this machine.
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

public class Platform {
    private static final String TAG = "Platform";
    private static Activity sActivity;
    private static Handler sHandler;
    private static boolean sFullScreenSmallShowing;
    private static boolean sFullScreenShowing;
    private static Resources.GetServerTimeListener sServerTimeListener;
    private static Resources.FullScreenCloseListener sFullScreenCloseListener;

    public static void onCreate(Activity activity, boolean isLandscape, boolean isTestTime) {
        sActivity = activity;
        sFullScreenSmallShowing = false;
        sFullScreenShowing = false;
        Log.i(TAG, "onCreate landscape=" + isLandscape + " testTime=" + isTestTime);
    }

    public static void setGetServerTimeListener(Resources.GetServerTimeListener listener) {
        sServerTimeListener = listener;
    }

    public static void setInAppBillingStartConsumeListener(Resources.InAppBillingStartConsumeListener listener) {
        Log.i(TAG, "consume listener set");
    }

    public static void setFullScreenCloseListener(Resources.FullScreenCloseListener listener) {
        sFullScreenCloseListener = listener;
    }

    public static void onStart() {
        Log.i(TAG, "onStart");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onStop() {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
        sActivity = null;
    }

    public static boolean isFullScreenSmallIsReady() {
        return sActivity != null && !sFullScreenSmallShowing;
    }

    public static boolean isFullScreenSmallShowing() {
        return sFullScreenSmallShowing;
    }

    public static boolean isFullScreenShowing() {
        return sFullScreenShowing;
    }

    public static void getServerTime() {
        Log.i(TAG, "getServerTime");
        sServerTimeListener.onServerTimeRecived(System.currentTimeMillis() / 1000);
    }

    public static void getTestServerTime() {
        Log.i(TAG, "getTestServerTime");
        sServerTimeListener.onServerTimeRecived(System.currentTimeMillis() / 1000);
    }

    public static Handler getHandler(Activity activity) {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 2:
                            Log.i(TAG, "more games");
                            break;
                        case 5:
                            Log.i(TAG, "feature view shown" + (msg.obj != null ? " at " + msg.obj : ""));
                            break;
                        case 6:
                            Log.i(TAG, "feature view hidden");
                            break;
                        case 9:
                            sFullScreenSmallShowing = true;
                            Log.i(TAG, "small full-screen ad shown");
                            break;
                        case 16:
                            if (sFullScreenSmallShowing || sFullScreenShowing) {
                                sFullScreenSmallShowing = false;
                                sFullScreenShowing = false;
                                Log.i(TAG, "full-screen ad closed");
                                sFullScreenCloseListener.onFullSCreenClosed();
                            }
                            break;
                        case 17:
                            sFullScreenShowing = true;
                            Log.i(TAG, "full-screen ad shown");
                            break;
                    }
                }
            };
        }
        return sHandler;
    }
}
