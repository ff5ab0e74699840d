package com.sd.CounterTerrorist.abs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AppHelper {

    public static void rate(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
