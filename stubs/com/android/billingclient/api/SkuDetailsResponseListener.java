// Stand-in for Play Billing's SkuDetailsResponseListener (billing 3.x, not served here).
// Given the products listed by BillingClient.querySkuDetailsAsync.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
