// Stand-in for Google Mobile Ads' formats.UnifiedNativeAd (play-services-ads 19.x, not served here).
// An ad with no content; the stand-in AdLoader hands one to the app for every request.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
