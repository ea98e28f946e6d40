/* Stand-in for Google Mobile Ads (the SDK is not served here): ads never fill. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError error) {}
    public void onAdImpression() {}
    public void onAdShowedFullScreenContent() {}
}
