// Stand-in for the Doodle cross-promotion platform's in-app billing: it sells nothing, so it never
// has a purchase to consume and never calls the consume listener.
package com.doodlemobile.gamecenter.billing.util;

import android.util.Log;

public class IabHelper {

    public interface OnConsumeFinishedListener {
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        Log.i("Platform", "consumeAsync: nothing was sold");
    }
}
