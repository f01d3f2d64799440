/*
 * Purchase screen where the user picks a monthly or yearly plan; the purchase button then hands
 * that choice to a new BillingClass, which connects to Google Play Billing and opens the purchase
 * flow. The plan flag starts false, so pressing buy without tapping either plan image uses the
 * yearly plan. The close and "no thanks" controls simply finish the activity.
 */
package com.example.gallery.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.example.gallery.R;
import com.example.gallery.util.PreferenceManager;

public class BillingActivity extends AppCompatActivity {

    ImageView btnCross;
    TextView txtNoThanks;
    ImageView imgMonthlyPackage;
    ImageView imgYearlyPackages;
    TextView txtTermsOfService;
    ImageView startPurchase;
    Context context;
    /**
     * false means the yearly plan; only the two plan images change this flag.
     */
    boolean ismonthly = false;
    PreferenceManager sharedPreference;
    BillingClass billingClass;
    BillingClient billingClient;
    final SkuDetails[] skuDetails = {null};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        context = BillingActivity.this;

        btnCross = findViewById(R.id.btnCross);
        txtNoThanks = findViewById(R.id.txtNoThanks);
        imgMonthlyPackage = findViewById(R.id.imgMonthlyPackages);
        imgYearlyPackages = findViewById(R.id.imgYearlyPackages);
        startPurchase = findViewById(R.id.startPurchase);
        txtTermsOfService = findViewById(R.id.txtTermsOfService);

        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        txtNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping a plan swaps both images to show which one is chosen and records the choice for
        // the purchase button.
        imgMonthlyPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgMonthlyPackage.setImageDrawable(getResources().getDrawable(R.drawable.ic_monthly_enable));
                imgYearlyPackages.setImageDrawable(getResources().getDrawable(R.drawable.ic_yearly_disable));
                ismonthly = true;
            }
        });

        imgYearlyPackages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgMonthlyPackage.setImageDrawable(getResources().getDrawable(R.drawable.ic_monthly_disable));
                imgYearlyPackages.setImageDrawable(getResources().getDrawable(R.drawable.ic_yearly_enable));
                ismonthly = false;
            }
        });

        // Each tap builds a new BillingClass, which creates its own client and connection. null is
        // passed for the ad-removal view, which BillingClass touches only when the one-time
        // product is acknowledged.
        startPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ismonthly){
                    billingClass = new BillingClass();
                    // This activity is passed as both the launching activity and the context, so a
                    // successful subscription acknowledgment finishes this screen.
                    billingClass.initPurchaseMonthly(null, BillingActivity.this, context);
                }else {
                    billingClass = new BillingClass();
                    billingClass.initPurchaseYearly(null, BillingActivity.this, context);
                }

            }
        });

        txtTermsOfService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms page in whichever app handles ACTION_VIEW for a web URI.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://gallery-app.example/terms-of-services"));
                startActivity(i);
            }
        });
    }
}
