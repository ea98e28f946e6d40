/* Stand-in for Meta Audience Network (the SDK is not served here): ads never fill. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {}

    public static boolean isInitialized(Context context) { return initialized; }

    public static void initialize(Context context) { initialized = true; }

    public static InitSettingsBuilder buildInitSettings(Context context) { return new InitSettingsBuilder(context); }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {}

    public static class InitSettingsBuilder {
        private final Context context;
        private InitListener listener;

        InitSettingsBuilder(Context context) { this.context = context; }

        public InitSettingsBuilder withInitListener(InitListener l) { listener = l; return this; }

        /**
         * This marks the network initialized at once and posts a result without status, whereas
         * Audience Network reports success or failure.
         */
        public void initialize() {
            AudienceNetworkAds.initialize(context);
            if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(new InitResult()));
        }
    }
}
