// Stand-in for Play Billing's Purchase (billing 3.x, not served here).
// Only made by BillingClient.recordPurchaseForTest; always in the PURCHASED state.
package com.android.billingclient.api;

import java.util.List;
import java.util.UUID;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final String sku;
    /**
     * A random UUID made here, not a token issued by Google Play.
     */
    private final String purchaseToken = UUID.randomUUID().toString();
    final String skuType;
    boolean acknowledged;

    Purchase(String sku, String skuType) {
        this.sku = sku;
        this.skuType = skuType;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class PurchasesResult {

        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
