/*
 * Runs Google Play Billing purchases for one in-app product and two subscriptions, monthly and
 * yearly. Each init method stores the caller's view, activity and context, builds a new
 * BillingClient with the shared purchase listener, and queries its single product once the
 * connection reports OK. When details come back, the purchase flow is launched. Results arrive at
 * purchasesUpdatedListener, which sends each purchased, unacknowledged item to be acknowledged. On
 * an OK or already-owned acknowledgment, the product id decides whether preferences are set and
 * the view hidden, or the activity finished. Each init call overwrites the fields, so one instance
 * serves only its most recent purchase.
 */
package com.example.gallery.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.gallery.R;
import com.example.gallery.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class BillingClass {

    PreferenceManager preferenceManager;
    /**
     * Hidden after the one-time product is acknowledged; callers may pass null here.
     */
    RelativeLayout removeAds;
    /**
     * Replaced by every init call, and acknowledgment uses whichever client is current at that
     * time.
     */
    BillingClient billingClient;
    /**
     * Launches the purchase flows and is finished after a subscription is acknowledged.
     */
    Activity activity;
    Context context;
    /**
     * Receives results of flows launched by any client this object builds. Only an OK result with
     * a non-null list is acted on; every other result is dropped.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            } else {
                billingResult.getResponseCode();
            }
        }
    };

    /**
     * Path for the one-time product. It connects only when the new client is not ready, and it
     * queries only after setup reports OK. A failed setup or a disconnect does nothing further.
     */
    public void initPurchase(RelativeLayout removeAds, Activity activity, Context context){
        this.removeAds = removeAds;
        this.activity = activity;
        this.context = context;
        preferenceManager = new PreferenceManager(context);
        billingClient = BillingClient.newBuilder(activity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        if(!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        queryPurchase();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }
    }

    /**
     * Requests details for the one in-app product id. If at least one result comes back, the first
     * one opens the purchase flow on the stored activity; an empty list shows a toast instead.
     */
    void queryPurchase(){
        // A one-element array so the anonymous listener can store a value into it.
        final SkuDetails[] skuDetails = {null};

        // query details
        try {
            List<String> skuList = new ArrayList<>();
            skuList.add(context.getString(R.string.remove_ads_product_id));

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

            billingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            // Process the result.
                            if (skuDetailsList.size()>0){
                                // Only the first result is used, since the query names a single
                                // id.
                                skuDetails[0] = skuDetailsList.get(0);
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails[0]).build();
                                // The outcome of the flow arrives later through
                                // purchasesUpdatedListener, not from this call's result.
                                billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();

                            }
                            else {
                                Toast.makeText(context, "No product found", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }catch (Exception e){
            // Any exception while building or sending the query is printed, and no purchase flow
            // starts.
            e.printStackTrace();
        }
    }




    /// Purchase monthly plan....
    public void initPurchaseMonthly(RelativeLayout removeAds, Activity activity, Context context){
        // Unlike initPurchase, this connects every time with no readiness check, then queries the
        // monthly subscription once setup reports OK.
        this.removeAds = removeAds;
        this.activity = activity;
        this.context = context;
        preferenceManager = new PreferenceManager(activity);
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if(billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK){
                    queryPurchaseMonthly();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Same steps as queryPurchase, but for the monthly id and with the SUBS product type.
     */
    void queryPurchaseMonthly(){
        final SkuDetails[] skuDetails = {null};

        // query details
        try {
            List<String> skuList = new ArrayList<>();
            skuList.add(context.getString(R.string.remove_ads_product_id_monthly));

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

            billingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            // Process the result.
                            if (skuDetailsList.size()>0){
                                skuDetails[0] = skuDetailsList.get(0);
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails[0]).build();
                                billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();

                            }
                            else {
                                Toast.makeText(context, "No product found", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /// Purchase yearly plan....
    public void initPurchaseYearly(RelativeLayout removeAds, Activity activity, Context context){
        // Identical to the monthly path except that it goes on to query the yearly id.
        this.removeAds = removeAds;
        this.activity = activity;
        this.context = context;
        preferenceManager = new PreferenceManager(activity);
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if(billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK){
                    queryPurchaseYearly();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Yearly counterpart of queryPurchaseMonthly; an empty result shows the same toast.
     */
    void queryPurchaseYearly(){
        final SkuDetails[] skuDetails = {null};

        // query details
        try {
            List<String> skuList = new ArrayList<>();
            skuList.add(context.getString(R.string.remove_ads_product_id_yearly));

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

            billingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            // Process the result.
                            if (skuDetailsList.size()>0){
                                skuDetails[0] = skuDetailsList.get(0);
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails[0]).build();
                                billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();

                            }
                            else {
                                Toast.makeText(context, "No product found", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Only purchases in the PURCHASED state that are not yet acknowledged move on. Other states,
     * and purchases already acknowledged, are ignored here.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                // Passes the token and the SKU; the SKU decides what follows once the
                // acknowledgment returns.
                acknowledgePurchase(purchase.getPurchaseToken(), purchase.getSku());
            }
        }
    }
    /**
     * Acknowledges the purchase on the current billingClient, then acts on the result code. OK and
     * the code whose branch shows "Already owned" both grant the product's entitlement. The other
     * listed codes only show a toast, and an unlisted code does nothing.
     */
    private void acknowledgePurchase(String purchaseToken, final String sku) {

        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                // The SKU is compared with the three product id strings, and an SKU that matches
                // none of them changes nothing.
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The one-time product sets only the ad-removal preference and hides the view
                    // the caller gave to init.
                    if (sku.equals(context.getString(R.string.remove_ads_product_id))){
                        preferenceManager.setIsAddRemoveSubscribed(true);
                        removeAds.setVisibility(View.GONE);
                    }else  if (sku.equals(context.getString(R.string.remove_ads_product_id_monthly))){
                        preferenceManager.setIsAddRemoveSubscribed(true);
                        preferenceManager.setIsSubscriptionEnabled(true);
                        activity.finish();
                    }else  if (sku.equals(context.getString(R.string.remove_ads_product_id_yearly))){
                        preferenceManager.setIsAddRemoveSubscribed(true);
                        preferenceManager.setIsSubscriptionEnabled(true);
                        activity.finish();
                    }

                }
                else if (billingResult.getResponseCode() == 7 ){
                    if (sku.equals(context.getString(R.string.remove_ads_product_id))){
                        preferenceManager.setIsAddRemoveSubscribed(true);
                        removeAds.setVisibility(View.GONE);
                    }else  if (sku.equals(context.getString(R.string.remove_ads_product_id_monthly))){
                        preferenceManager.setIsAddRemoveSubscribed(true);
                        preferenceManager.setIsSubscriptionEnabled(true);
                        activity.finish();
                    }else  if (sku.equals(context.getString(R.string.remove_ads_product_id_yearly))){
                        preferenceManager.setIsAddRemoveSubscribed(true);
                        preferenceManager.setIsSubscriptionEnabled(true);
                        activity.finish();
                    }
                    Toast.makeText(activity, "Already owned", Toast.LENGTH_SHORT).show();
                }else  if (billingResult.getResponseCode() == 1 ){
                    // The remaining codes only report their status in a short toast and change no
                    // preferences.
                    Toast.makeText(activity, "User Cancelled", Toast.LENGTH_SHORT).show();
                }else  if (billingResult.getResponseCode() == 3 ){
                    Toast.makeText(activity, "Billing unavailable", Toast.LENGTH_SHORT).show();
                }else  if (billingResult.getResponseCode() == 8 ){
                    Toast.makeText(activity, "Item not owned", Toast.LENGTH_SHORT).show();
                }else  if (billingResult.getResponseCode() == -1 ){
                    Toast.makeText(activity, "Service Disconnected", Toast.LENGTH_SHORT).show();
                }else  if (billingResult.getResponseCode() == -3 ){
                    Toast.makeText(activity, "Service timeout", Toast.LENGTH_SHORT).show();
                }else  if (billingResult.getResponseCode() == 2 ){
                    Toast.makeText(activity, "Service unavailable", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
