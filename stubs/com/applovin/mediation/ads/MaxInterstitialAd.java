/* Stand-in for the AppLovin MAX SDK (not served here): ads never fill. */
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.NoFill;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) { this.adUnitId = adUnitId; }

    public void setListener(MaxAdListener l) { listener = l; }

    public void loadAd() { NoFill.post(() -> { if (listener != null) listener.onAdLoadFailed(adUnitId, NoFill.error()); }); }

    /**
     * isReady is always false and showAd does nothing here, unlike MAX.
     */
    public boolean isReady() { return false; }

    public void showAd() {}

    public void destroy() {}
}
