package com.example.gallery.editor.ads

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.example.gallery.R
import com.example.gallery.ads.TemplateView
import com.example.gallery.util.PreferenceManager
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * Loads and shows the app's ads with the ad unit ids saved in preferences (from remote config,
 * else the bundled ones). A user who paid, for ad removal or a subscription, gets no ads at all.
 *
 * The interstitial is a full-screen native ad. It is kept for the whole app, so a screen may show
 * the one another screen loaded (isAdLoaded tells). Each interstitial shown counts
 * RemainingInterstitialAds down; at 0 the dashboard and the photos screen offer the subscription.
 */
class AdmobAds(val context: Context) {

    private val preferenceManager = PreferenceManager(context)

    /**
     * Checked on every load and show, so a purchase made mid-session stops ads from the next call
     * on.
     */
    private fun isPaid(): Boolean =
        preferenceManager.isAddRemoveSubscribed || preferenceManager.isSubscriptionEnabled

    fun loadAdmobInterstitial() {
        if (isPaid()) return
        AdLoader.Builder(context, preferenceManager.galleryMessageKeyInterstitialIds)
            .forUnifiedNativeAd { ad -> interstitialAd = ad }
            .withAdListener(object : AdListener() {})
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun loadInterstitial() {
        loadAdmobInterstitial()
    }

    fun isAdLoaded(): Boolean = interstitialAd != null

    /** Shows the loaded interstitial over this screen, if there is one, and loads the next. */
    fun showInterstitial() {
        if (isPaid()) return
        // The ad is cleared before it is shown, so it is never shown twice; the next one comes
        // from the load at the end.
        val ad = interstitialAd ?: return
        interstitialAd = null

        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val template = TemplateView(context)
        template.setNativeAd(ad)
        val close = Button(context)
        close.text = "Close"
        close.id = R.id.close
        close.setOnClickListener { dialog.dismiss() }
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        // Height 0 with weight 1 gives the template all the height the close button leaves.
        layout.addView(template, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        layout.addView(close, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        dialog.setContentView(layout)
        dialog.show()

        val remaining = preferenceManager.remainingInterstitialAds
        // The guard keeps the count from going below 0.
        if (remaining > 0) {
            preferenceManager.remainingInterstitialAds = remaining - 1
        }
        // isAdLoaded turns true again only once this new request returns an ad.
        loadAdmobInterstitial()
    }

    /** The splash screen's ad is the interstitial it loaded. */
    fun showSplashAdmob() {
        showInterstitial()
    }

    fun showInterstitialOnDialogQuit() {
        showInterstitial()
    }

    /** The large native ad; shown in template once loaded, hidden if none comes. */
    fun loadNativeLargeWithFacebook(template: TemplateView?) {
        loadNative(preferenceManager.galleryMessageKeyNativeLargeIds, template)
    }

    /** The native banner ad; the Audience Network container stays empty, as no ad of it is served. */
    fun loadNativeWithFbBanner(template: TemplateView, nativeAdLayout: NativeAdLayout) {
        // Hidden only for paid users; otherwise its visibility stays as the layout sets it.
        if (isPaid()) nativeAdLayout.visibility = View.GONE
        loadNative(preferenceManager.galleryMessageKeyNativeBannerIds, template)
    }

    private fun loadNative(adUnitId: String, template: TemplateView?) {
        if (isPaid()) {
            // template may be null; then nothing is hidden or shown.
            template?.visibility = View.GONE
            return
        }
        AdLoader.Builder(context, adUnitId)
            .forUnifiedNativeAd { ad -> template?.setNativeAd(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    template?.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    template?.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** A banner across adLayout. */
    fun loadBanner(adLayout: RelativeLayout) {
        if (isPaid()) {
            adLayout.visibility = View.GONE
            return
        }
        AdLoader.Builder(context, preferenceManager.galleryMessageKeySmartBannerIds)
            .forUnifiedNativeAd { ad ->
                val banner = TemplateView(context)
                banner.setNativeAd(ad)
                // Removes any earlier banner, so repeated loads leave only the latest in adLayout.
                adLayout.removeAllViews()
                adLayout.addView(banner, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
            }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    adLayout.visibility = View.VISIBLE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object {
        /**
         * Static, so one ad is shared by every AdmobAds instance and outlives the screen that
         * loaded it.
         */
        private var interstitialAd: UnifiedNativeAd? = null
    }
}
