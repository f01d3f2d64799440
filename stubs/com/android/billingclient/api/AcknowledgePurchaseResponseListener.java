// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (billing 3.x, not served here).
// Told how BillingClient.acknowledgePurchase ended.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
