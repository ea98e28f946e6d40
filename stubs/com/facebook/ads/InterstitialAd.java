/* Stand-in for Meta Audience Network (the SDK is not served here): ads never fill. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {}

    public boolean isAdLoaded() { return false; }
    public boolean show() { return false; }

    public LoadConfig.Builder<InterstitialAdListener, LoadConfig<InterstitialAdListener>> buildLoadAdConfig() { return new LoadConfig.Builder<>(LoadConfig::new); }

    public void loadAd(LoadConfig<InterstitialAdListener> config) { NoFill.report(this, config.listener); }
}
