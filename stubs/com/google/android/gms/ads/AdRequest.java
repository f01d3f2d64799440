// Stand-in for Google Mobile Ads' AdRequest (play-services-ads 19.x, not served here).
// It carries nothing: the stand-in AdLoader answers every request the same way.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
