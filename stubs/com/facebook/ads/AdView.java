/* Stand-in for Meta Audience Network (the SDK is not served here): ads never fill. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) { super(context); }

    public LoadConfig.Builder<AdListener, LoadConfig<AdListener>> buildLoadAdConfig() { return new LoadConfig.Builder<>(LoadConfig::new); }

    public void loadAd(LoadConfig<AdListener> config) { NoFill.report(this, config.listener); }

    public void destroy() { }
}
