/*
 * Shows a full-screen, non-cancelable subscription offer with a monthly and a yearly plan. Tapping
 * a plan image swaps both images and sets a flag that decides which purchase flow the purchase
 * button starts through BillingClass. The close icon and the "no thanks" text both try to show an
 * interstitial ad before dismissing, and the terms text opens a web page.
 */
package com.example.gallery.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.example.gallery.R;
import com.example.gallery.editor.ads.AdmobAds;
import com.example.gallery.listener.PasswordStatus;
import com.example.gallery.util.PreferenceManager;

public class SubscriptionDialog extends DialogFragment {
    ImageView btnCross;
    AdmobAds admobAds;
    ImageView imgMonthlyPackage;
    ImageView imgYearlyPackages;
    ImageView startPurchase;
    TextView txtTermsOfService;
    TextView txtNoThanks;
    BillingClass billingClass;
    BillingClient billingClient;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private PasswordStatus status = null;
    final SkuDetails[] skuDetails = {null};
    Context context;
    private PreferenceManager preferenceManager;
    /**
     * Starts false, so the yearly plan is what gets purchased until the monthly image is tapped.
     */
    boolean ismonthly = false;
    private View view;

    public static SubscriptionDialog newInstance() {
        return new SubscriptionDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the full-screen, title-less theme applies before the dialog window
        // is built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_billing, container, false);
        // Back presses and touches outside do not dismiss the dialog. That leaves the two close
        // controls, which show the interstitial before dismissing.
        setCancelable(false);
        this.view = view;
        // Context is taken once here and captured by the click handlers for the ad helper and the
        // billing calls.
        context = getContext();
        admobAds = new AdmobAds(context);
        btnCross = view.findViewById(R.id.btnCross);
        txtNoThanks = view.findViewById(R.id.txtNoThanks);
        imgMonthlyPackage = view.findViewById(R.id.imgMonthlyPackages);
        imgYearlyPackages = view.findViewById(R.id.imgYearlyPackages);
        startPurchase = view.findViewById(R.id.startPurchase);
        txtTermsOfService = view.findViewById(R.id.txtTermsOfService);

        // Loading starts as soon as the view exists so an interstitial may be ready by the time
        // the user closes the dialog.
        admobAds.loadAdmobInterstitial();
        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is requested before dismiss, while the fragment is still
                // attached.
                admobAds.showInterstitialOnDialogQuit();
                dismiss();
            }
        });

        txtNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admobAds.showInterstitialOnDialogQuit();
                dismiss();
            }
        });

        imgMonthlyPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both images are set on every tap so exactly one plan looks selected, whatever
                // the previous state.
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

        startPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, opening the dialog and tapping purchase without touching either
                // plan starts initPurchaseYearly. Each tap creates a fresh BillingClass and passes
                // null as the first argument.
                if (ismonthly) {
                    billingClass = new BillingClass();
                    billingClass.initPurchaseMonthly(null, getActivity(), context);
                } else {
                    billingClass = new BillingClass();
                    billingClass.initPurchaseYearly(null, getActivity(), context);
                }


            }
        });

        txtTermsOfService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_VIEW with an https Uri hands the page to whatever app handles web links.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://studio.example/terms-of-services"));
                startActivity(i);
            }
        });


        return view;
    }
}
