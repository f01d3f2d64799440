// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads 19.x, not served here).
// Only named as a callback parameter by the app; the stand-in AdLoader never fails, so none is made.
package com.google.android.gms.ads;

public class LoadAdError {
}
