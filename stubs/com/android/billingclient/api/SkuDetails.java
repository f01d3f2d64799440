// Stand-in for Play Billing's SkuDetails (billing 3.x, not served here).
// Names one product (sku and type) as asked for; no price is invented.
package com.android.billingclient.api;

public class SkuDetails {

    final String sku;
    final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }
}
