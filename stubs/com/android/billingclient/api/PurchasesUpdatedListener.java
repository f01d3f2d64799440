// Stand-in for Play Billing's PurchasesUpdatedListener (billing 3.x, not served here).
// Told how a billing flow ended; the stand-in always reports USER_CANCELED with no purchases.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
