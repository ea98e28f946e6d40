/* Stand-in for the AppLovin MAX SDK (not served here): ads never fill. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;

public class MaxNativeAdView extends View {
    public MaxNativeAdView(Context context) { super(context); }
}
