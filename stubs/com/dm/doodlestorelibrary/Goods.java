// Stand-in for the Doodle store library: goods sold under a sku.
package com.dm.doodlestorelibrary;

import com.android.billingclient.api.Purchase;

public abstract class Goods {
    private final String sku;

    public Goods(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public abstract void onPurchaseSuccess(Purchase purchase);
}
