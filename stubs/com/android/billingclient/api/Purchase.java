// Stand-in for Google Play Billing's Purchase: what the billing stand-in hands over when paid.
package com.android.billingclient.api;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }
}
