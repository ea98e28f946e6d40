/* Stand-in for Google Mobile Ads (the SDK is not served here): ads never fill. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdLoaded() {}
    public void onAdImpression() {}
}
