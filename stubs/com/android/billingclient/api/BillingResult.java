// Stand-in for Play Billing's BillingResult (billing 3.x, not served here).
// Holds the response code of one billing call.
package com.android.billingclient.api;

public class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
