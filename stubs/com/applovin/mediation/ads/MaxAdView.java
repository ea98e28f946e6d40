/* Stand-in for the AppLovin MAX SDK (not served here): ads never fill. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.NoFill;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) { super(context); this.adUnitId = adUnitId; }

    public void setListener(MaxAdViewAdListener l) { listener = l; }

    /**
     * Every load fails with no fill here, unlike MAX, which can deliver ads.
     */
    public void loadAd() { NoFill.post(() -> { if (listener != null) listener.onAdLoadFailed(adUnitId, NoFill.error()); }); }
}
