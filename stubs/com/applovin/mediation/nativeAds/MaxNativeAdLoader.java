/* Stand-in for the AppLovin MAX SDK (not served here): ads never fill. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.mediation.NoFill;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) { this.adUnitId = adUnitId; }

    public void setNativeAdListener(MaxNativeAdListener l) { listener = l; }

    public void loadAd() { NoFill.post(() -> { if (listener != null) listener.onNativeAdLoadFailed(adUnitId, NoFill.error()); }); }
}
