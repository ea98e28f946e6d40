/* Stand-in for Meta Audience Network (the SDK is not served here): ads never fill. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    private NativeBannerAdView() {}

    public enum Type { HEIGHT_120 }

    public static View render(Context context, NativeBannerAd ad, Type type) { return new View(context); }
}
