/*
 * Shows an AdMob app open ad each time the whole app comes back to the foreground, and keeps one
 * ad loaded and ready. The activity lifecycle callbacks track which activity is on screen, and the
 * process lifecycle ON_START event triggers the attempt to show. fetchAd stores a loaded ad and
 * its load time, and isAdAvailable treats it as usable for four hours. Dismissing the ad, or
 * failing to show it, clears the cached ad and starts the next load, so the cycle runs show,
 * clear, load.
 */
package com.sm.smadlib.networks

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.sm.smadlib.R
import com.sm.smadlib.app.ExcludeOpenAdActivity
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.app.LibSplashActivity
import com.sm.smadlib.handlers.AdsHandler

import java.util.Date

/** Loads app open ads and shows them when the app comes to the foreground. */
internal class AppOpenManager(private val myApplication: LibApplication) : ActivityLifecycleCallbacks , LifecycleObserver{

    /**
     * The single cached ad; it is replaced only by a successful load and set to null after
     * dismissal or failure to show.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAdLoadCallback? = null
    /**
     * The activity most recently started or resumed; the ad is shown over it.
     */
    private var currentActivity: Activity? = null
    /**
     * Becomes true only when the SDK reports the ad on screen, which blocks a second show until
     * dismissal or failure resets it.
     */
    private var isShowingAd = false
    /**
     * Wall-clock milliseconds of the last successful load; 0 until then.
     */
    private var loadTime: Long = 0
    private val LOG_TAG: String = "AppOpenManager"

    /**
     * Both registrations are needed: the activity callbacks keep currentActivity current, and the
     * process observer delivers onStart.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun getAdRequest(): AdRequest? {
        return AdRequest.Builder().build()
    }

    /**
     * Compares the ad's age with the limit in milliseconds; an ad loaded 5 hours ago has age
     * 18,000,000, which is not below 4 × 3,600,000 = 14,400,000, so the result is false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Does nothing while a fresh ad is cached; a failed load leaves appOpenAd as it was.
     */
    fun fetchAd() {
        // Have we already an ad available?
        if (isAdAvailable()) {
            return
        }
        // Define a callback.
        loadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Called when an app open ad has loaded.
                appOpenAd = ad
                loadTime = Date().time
                println("Robin onAppOpenAdLoaded")
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Called when an app open ad has failed to load.
                println("Robin onAppOpenAdFailedToLoad ${error.message}")
            }
        }
        // Request an ad.
        val request: AdRequest? = getAdRequest()
        // The ad unit comes from the "appopen" key of the Admob placement config, and falls back
        // to the string resource when that key is missing or empty.
        var adUnitId = AdsHandler.getNetworkPlacement(
            AdsHandler.getPlacementStr(myApplication), "Admob")?.getString("appopen")
        if(adUnitId.isNullOrEmpty()) adUnitId = myApplication.getString(R.string.admob_open_ad_id)
        if (request != null) {
            AppOpenAd.load(
                myApplication,
                adUnitId,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback!!
            )
        }
    }

    /**
     * An ad counts as available only while it is cached and less than 4 hours old.
     */
    fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // No ad is shown over the splash screen or over an activity marked as excluded.
        if (!(currentActivity is LibSplashActivity || currentActivity is ExcludeOpenAdActivity))
            showAdIfAvailable()
        Log.d(LOG_TAG, "onStart")
    }

    /** Shows the ad if one isn't already showing. */
    fun showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.")
            // Set the fullScreenContentCallback and show the ad.
            appOpenAd!!.setFullScreenContentCallback(
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        appOpenAd = null
                        isShowingAd = false
                        fetchAd()
                    }

                    // A cached ad that fails to show is dropped too, and a new one is loaded.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                        isShowingAd = false
                        fetchAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                    }
                })
            // With no current activity the ad stays cached and is not shown.
            currentActivity?.let { appOpenAd!!.show(it) }
        } else {
            Log.d(LOG_TAG, "Can not show ad.")
            // Starts a load here so that a later foreground event has an ad to show.
            fetchAd()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This clears the reference when any activity is destroyed, not only the current one.
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
