/* Stand-in for Meta Audience Network (the SDK is not served here): ads never fill. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Reports the no-fill error to the listener later on the main looper. */
final class NoFill {
    private NoFill() {}

    static void report(Ad ad, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onError(ad, AdError.NO_FILL); });
    }
}
