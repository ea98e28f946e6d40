/*
 * Gates each ad display behind the shared isAdsCheck flag. The main-activity full-screen ad also
 * needs a call counter and a minimum time gap. enabledisable fetches a remote JSON config that
 * sets the flag, interval and counter. Until that succeeds, the starting values apply: ads on,
 * counter 0 and interval 0. When ads are off, each show method hides its container or reports a
 * non-display to the listener, so the caller's flow still continues. formatFileSize is a separate
 * string helper.
 */
package com.quavotix.appupate.wbstatus.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.preference.PreferenceManager

import com.sm.smadlib.handlers.AdsHandler
import com.sm.smadlib.listeners.FullAdListener
import com.quavotix.appupate.wbstatus.R

import org.json.JSONObject

object SMAdUtils {

    /**
     * Counts calls to showFullAdOnMainActivity since the last full ad finished, and is reset only
     * in that ad's completion callback.
     */
    var count = 0
    /**
     * Number of calls needed before a full ad is tried, taken from the server config.
     */
    var counter = 0
    /**
     * Minimum gap in seconds between full ads, used when no "entry" preference is stored.
     */
    var adsInterVal: Long = 0
    var adDisplayTime: Long = 0


    var isAdsCheck = true

    private fun isTimeToShowFullAd(ctx: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
        val currentTime = System.currentTimeMillis()
        // Milliseconds are truncated to whole seconds, so 90,500 ms counts as 90.
        val elapsedSeconds = (currentTime - adDisplayTime) / 1000
        // A stored "entry" preference overrides the server interval. For example, with an interval
        // of 60 and 45 seconds elapsed, the check returns false.
        val adsInterval = prefs.getLong("entry", adsInterVal)
        return elapsedSeconds >= adsInterval
    }

    fun showFullAdOnMainActivity(
        activity: Activity, listener: FullAdListener
    ) {
        if (isAdsCheck) {
            // With counter 3, calls 1 and 2 report "Time up" and call 3 tries to show the ad. If
            // the time check then fails, count is not reset, so every later call checks the time
            // again.
            count++
            if (count >= counter) {
                if (isTimeToShowFullAd(activity.applicationContext)) {
                    AdsHandler.showInterstitialAds(activity, object : FullAdListener {
                        override fun onComplete(isAdDisplay: Boolean, message: String) {
                            // Resets whether or not the ad actually displayed, restarting the call
                            // count.
                            count = 0
                            listener.onComplete(isAdDisplay, "")
                        }
                    })
                } else listener.onComplete(false, "Time up")
            } else listener.onComplete(false, "Time up")
        } else listener.onComplete(false, "0")

    }

    fun enabledisable(context: Context) {
        AppUtils.doStringRequest(context, context.resources.getString(R.string.ad_enable_desable_url), object : AppUtils.ServerCallBack {
            override fun onSuccess(isSuccess: Boolean, response: String) {
                // Keys are read in order and org.json throws on a missing key, so fields assigned
                // before the failing key keep their new values.
                if (isSuccess) {

                    val json = JSONObject(response)
                    json.getString("vCode")

                    isAdsCheck = json.getBoolean("enableCheck")
                    adsInterVal = json.getLong("adsInterverlSplash")
                    // "counter" arrives as a string. A non-numeric value throws
                    // NumberFormatException.
                    counter = json.getString("counter").toInt()
                }
            }
        })

    }

    fun showAdaptiveAds(activity: Activity, linearLayout: LinearLayout) {
        if (isAdsCheck) {
            AdsHandler.showAdaptiveBannerAd(activity, linearLayout)
        } else {
            linearLayout.visibility = View.GONE
        }
    }

    /**
     * Unlike showAdaptiveAds, this makes the container visible before requesting the ad.
     */
    fun showbannerads(activity: Activity, linearLayout: LinearLayout) {
        if (isAdsCheck) {
            linearLayout.visibility = View.VISIBLE
            AdsHandler.showBannerAd(activity, linearLayout)
        } else {
            linearLayout.visibility = View.GONE
        }
    }

    fun showNativeBannderads(activity: Activity, view: ViewGroup) {
        if (isAdsCheck) {
            view.visibility = View.VISIBLE
            AdsHandler.showNativeBannerAd(activity, view)
        } else {
            view.visibility = View.GONE
        }
    }

    fun showInterstitialAds(activity: Activity, fullAdListener: FullAdListener) {
        if (isAdsCheck) {
            AdsHandler.showInterstitialAds(activity, fullAdListener)
        } else {
            fullAdListener.onComplete(false, "")
        }
    }

    /**
     * Lambda overload that only reports whether ads were enabled, via showFullAd.
     */
    fun showInterstitialAds(activity: Activity, callback: (Boolean) -> Unit) = showFullAd(activity, callback)

    /**
     * When ads are off, the container's visibility is left unchanged.
     */
    fun showCollapsableBanner(activity: Activity, linearLayout: LinearLayout) {
        if (isAdsCheck) {
            AdsHandler.showCollapseBannerAd(activity, linearLayout)
        }
    }

    fun showSplashAdaptiveAds(activity: Activity, linearLayout: LinearLayout) {
        if (isAdsCheck) {
            AdsHandler.showAdaptiveBannerAd(activity, linearLayout)
        }
    }

    fun showEntryInterstitialAds(activity: Activity, fullAdListener: FullAdListener) {
        if (isAdsCheck) {
            AdsHandler.showEntryInterstitialAds(activity, fullAdListener)
        } else {
            fullAdListener.onComplete(false, "")
        }
    }

    fun showFullAd(
        activity: Activity,
        callback: (Boolean) -> Unit
    ) {
        if (isAdsCheck) {
            AdsHandler.showInterstitialAds(activity, object : FullAdListener {
                override fun onComplete(isAdDisplay: Boolean, message: String) {
                    // Reports true once the ad flow completes, whatever isAdDisplay says.
                    callback(true)
                }
            })
        }  else {
            callback(false)
        }

    }

    /** A store size label such as "25M" or "0K" as "25 MB" / "0 KB". */
    fun formatFileSize(size: String): String {
        // For "25M" the unit is "M" and the number is "25", giving "25 MB". With no trailing
        // letters the unit is empty and the result is "25 B".
        val unit = size.takeLastWhile { it.isLetter() }
        return "${size.dropLast(unit.length).trim()} ${unit}B"
    }

    fun showNativeAd(activity: Activity, linearLayout: LinearLayout) {
        if (isAdsCheck) {
            linearLayout.visibility = View.VISIBLE
            // Shows a medium banner from AdsHandler in the given layout.
            AdsHandler.showMedBannerAd(activity, linearLayout)
        } else {
            linearLayout.visibility = View.GONE
        }
    }

}
