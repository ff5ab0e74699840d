// Stand-in for the Doodle store library over Google Play Billing. It answers unpaid: buy() grants
// nothing. Only a test's own call to setPaid(true) makes it pay, handing the goods a Purchase of
// its sku. What reaches it is logged under the tag "DoodleStore".
package com.dm.doodlestorelibrary;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;

public class DoodleStore {
    private static final String TAG = "DoodleStore";
    private static boolean sPaid = false;
    private final Goods[] goods;

    public DoodleStore(String licenseKey, Goods[] goods) {
        this.goods = goods;
    }

    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate with " + goods.length + " goods");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void buy(Goods item) {
        if (!sPaid) {
            Log.i(TAG, "buy " + item.getSku() + ": unpaid, nothing granted");
            return;
        }
        Log.i(TAG, "buy " + item.getSku() + ": paid");
        item.onPurchaseSuccess(new Purchase(item.getSku()));
    }
}
