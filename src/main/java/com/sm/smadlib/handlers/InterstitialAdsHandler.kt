/*
 * Chooses a loaded interstitial from the placement's priority list, shows it, and limits how often
 * regular interstitials appear. Request methods ask every network to preload; show methods pick
 * the first network reporting a loaded ad, or report "NA". AdMob ads go through a loading dialog,
 * shown 300 ms before the ad, which DialogAdListener dismisses afterwards. A shared display
 * timestamp feeds the cooldown check in showAd. Entry ads skip that check but still reset the
 * timestamp.
 */
package com.sm.smadlib.handlers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window

import androidx.preference.PreferenceManager

import com.sm.smadlib.R
import com.sm.smadlib.listeners.FullAdListener
import com.sm.smadlib.networks.AdIterationMode
import com.sm.smadlib.networks.AdNetworkName
import com.sm.smadlib.networks.AdsNetwork
import com.sm.smadlib.networks.PlacementConfig

class InterstitialAdsHandler(var placementConfig: PlacementConfig) {
    /**
     * Epoch millis of the last display; zero means no ad yet, so the first cooldown check always
     * passes.
     */
    private var adDisplayTime = 0L

    private fun isTimeToShowFullAd(ctx: Context): Boolean {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ctx)
        // Example: an ad completed 10 s ago with the default limit of 15 gives 10 >= 15, false, so
        // showAd reports "Time up".
        val secondsElapsed = (System.currentTimeMillis() - adDisplayTime) / 1000
        return secondsElapsed >= sharedPrefs.getLong("all", 15)
    }

    private fun showDialog(
        activity: Activity,
        adsNetwork: AdsNetwork,
        fullAdListener: FullAdListener,
    ) {
        val dialog = Dialog(activity, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_loading)
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs the ad 300 ms after the dialog, on the main looper, so the dialog is on screen
        // first.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                showInterstitialInDialog(adsNetwork, activity, fullAdListener, dialog)
            }, 300
        )
    }

    /**
     * Returns the first network in priority order whose entry interstitial is loaded. Null entries
     * yield null, not true, and are skipped. Any iteration mode other than ResetEveryTime always
     * gives null.
     */
    private fun loadedEntryFullScreenAd(ctx: Activity): AdsNetwork? {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for (i in 0 until placementConfig.priority.size) {
                val adsNetwork = placementConfig.priority[i]
                val res = adsNetwork?.isEntryInterstitialAdLoaded(ctx)
                Log.d("corwin", "ads loop $i $res")
                if (res == true){
                    return adsNetwork
                }
            }
        }
        return null
    }

    /**
     * Same priority scan as the entry variant, but checks regular interstitials.
     */
    private fun loadedFullScreenAd(ctx: Activity): AdsNetwork? {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for (i in 0 until placementConfig.priority.size) {
                val adsNetwork = placementConfig.priority[i]
                val res = adsNetwork?.isInterstitialAdLoaded(ctx)
                Log.d("corwin", "ads loop $i $res")
                if (res == true){
                    return adsNetwork
                }
            }
        }
        return null
    }

    /**
     * Asks every non-null network to preload an entry interstitial, so showEntryAd can later find
     * one loaded.
     */
    fun requestEntryFullAd(ctx: Activity) {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for (i in 0 until placementConfig.priority.size) {
                Log.d("corwin", "ads loop $i")
                val adsNetwork = placementConfig.priority[i]
                adsNetwork?.requestEntryInterstitialAd(ctx)
            }
        }
    }

    /**
     * Preloads regular interstitials on every network, which loadedFullScreenAd later queries.
     */
    fun requestFullAd(ctx: Activity) {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for (i in 0 until placementConfig.priority.size) {
                Log.d("corwin", "ads loop $i")
                val adsNetwork = placementConfig.priority[i]
                adsNetwork?.requestInterstitialAd(ctx)
            }
        }
    }

    fun showAd(activity: Activity, listener: FullAdListener) {
        val res = loadedFullScreenAd(activity)
        if (res == null) {
            listener.onComplete(false, "NA")
        } else {
            // Both branches apply the same cooldown; only AdMob gets the loading dialog.
            if (res.adNetworkName == AdNetworkName.Admob) {
                if (isTimeToShowFullAd(activity.applicationContext)) {
                    showDialog(activity, res, object : FullAdListener {
                        override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                            listener.onComplete(isAdDisplay, adNetwork)
                            // Here the timestamp moves only when the ad was displayed, and after
                            // the caller is notified.
                            if (isAdDisplay) {
                                adDisplayTime = System.currentTimeMillis()
                            }
                        }

                    })
                } else listener.onComplete(false, "Time up")
            } else {
                if (isTimeToShowFullAd(activity.applicationContext)) {
                    res.showInterstitialAd(activity, object : FullAdListener {
                        override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                            // For non-AdMob networks the timestamp resets even when isAdDisplay is
                            // false, before the caller hears of it.
                            adDisplayTime = System.currentTimeMillis()
                            listener.onComplete(isAdDisplay, adNetwork)
                        }
                    })
                } else listener.onComplete(false, "Time up")
            }
        }
    }

    /**
     * No cooldown check here, but the timestamp update below makes a following showAd inside the
     * limit report "Time up".
     */
    fun showEntryAd(activity: Activity, listener: FullAdListener) {
        val res = loadedEntryFullScreenAd(activity)
        if (res == null) {
            listener.onComplete(false, "NA")
        } else {
            println("Tavi selected ad network ${res.adNetworkName}")
            res.showEntryInterstitialAd(activity, object : FullAdListener {
                override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                    adDisplayTime = System.currentTimeMillis()
                    println("Tavi adDisplayTime $adDisplayTime")
                    listener.onComplete(isAdDisplay, adNetwork)
                }

            })
        }
    }

    companion object {
        private fun showInterstitialInDialog(
            network: AdsNetwork,
            activity: Activity,
            listener: FullAdListener,
            dialog: Dialog,
        ) {
            // Wrapping the listener ties the dialog's dismissal to the ad's completion callback.
            network.showInterstitialAd(activity, DialogAdListener(listener, dialog))
        }
    }

}
