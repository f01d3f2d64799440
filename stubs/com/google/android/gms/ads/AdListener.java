// Stand-in for Google Mobile Ads' AdListener (play-services-ads 19.x, not served here).
// A class with empty callbacks, as in the real API, so callers override only what they need.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
