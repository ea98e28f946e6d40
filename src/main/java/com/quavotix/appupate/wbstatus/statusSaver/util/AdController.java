/*
 * Groups static ad helpers used across the app. loadBannerAd and showInterAd forward to the
 * AdsHandler singleton, and showInterAd chains an optional activity launch after the interstitial
 * finishes.
 */
package com.quavotix.appupate.wbstatus.statusSaver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.sm.smadlib.handlers.AdsHandler;
import com.sm.smadlib.listeners.FullAdListener;

public class AdController {

    public static boolean isLoadIronSourceAd = true;

    public static void initAd(Context context) {
    }

    public static void loadBannerAd(Context context, LinearLayout linearLayout) {
        // The context must be an Activity, or the cast throws ClassCastException.
        AdsHandler.INSTANCE.showLBannerAd((Activity) context, linearLayout);
    }

    public static void largeBannerAd(Context context, LinearLayout linearLayout) {
    }

    public static void ironBanner(Activity activity, LinearLayout linearLayout) {
    }

    public static void loadInterAd(Context context) {
    }

    public static void showInterAd(Activity context, Intent intent, int resultCode) {
        // The launch waits for onComplete. The shown and network arguments are ignored, so the
        // intent starts whether or not an ad appeared.
        AdsHandler.INSTANCE.showInterstitialAds(context, new FullAdListener() {
            @Override
            public void onComplete(boolean shown, @NonNull String network) {
                // A null intent shows the ad with no follow-up. resultCode is passed as the
                // request code that comes back to this activity's onActivityResult.
                if (intent != null)
                    context.startActivityForResult(intent, resultCode);
            }
        });
    }

    public static void ironShowInterstitial(Activity context, Intent intent, int resultCode) {
    }

    public static void inItIron(Activity context) {
    }
}
