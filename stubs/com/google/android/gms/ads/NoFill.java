/* Stand-in for Google Mobile Ads (the SDK is not served here): ads never fill. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Delivers a load result later on the main looper, as the SDK does. */
public final class NoFill {
    private NoFill() {}

    public static LoadAdError error() { return new LoadAdError("No fill."); }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
