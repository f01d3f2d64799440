// Stand-in for Play Billing's BillingClientStateListener (billing 3.x, not served here).
// Told when the connection started by BillingClient.startConnection is set up.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
