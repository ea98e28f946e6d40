/* Stand-in for the AppLovin MAX SDK (not served here): ads never fill. */
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

/** Posts a load failure to the main looper, as the SDK reports one. */
public final class NoFill {
    private NoFill() {}

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static MaxError error() { return new MaxError("No fill"); }
}
