/* Stand-in for the AppLovin MAX SDK (not served here): ads never fill. */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private String mediationProvider;

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public String getMediationProvider() { return mediationProvider; }
    public void setMediationProvider(String provider) { mediationProvider = provider; }

    /** No key is configured for the stand-in. */
    public String getSdkKey() { return ""; }

    /**
     * No setup happens here, and success is always reported with an empty configuration.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
