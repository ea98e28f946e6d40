/* Stand-in for Meta Audience Network (the SDK is not served here): ads never fill. */
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    public NativeAdBase(Context context, String placementId) {}

    public LoadConfig.Builder<NativeAdListener, NativeLoadAdConfig> buildLoadAdConfig() { return new LoadConfig.Builder<>(NativeLoadAdConfig::new); }

    public void loadAd(NativeLoadAdConfig config) { NoFill.report(this, config.listener); }

    public static class NativeLoadAdConfig extends LoadConfig<NativeAdListener> {
        NativeLoadAdConfig(NativeAdListener listener) { super(listener); }
    }
}
