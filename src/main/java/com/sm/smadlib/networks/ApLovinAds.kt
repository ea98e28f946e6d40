/*
 * Wraps the AppLovin MAX SDK behind AdsNetwork, covering SDK start-up, suspendable banner, MREC
 * and native loads that yield a View or null, and a single interstitial. The adaptive, collapsible
 * and L banner methods give no ad here. Interstitial state lives in interstitialAd and
 * mFullAdListener. showInterstitial stores the caller's listener, then either shows a ready ad or
 * reports false at once. A shown ad reports true from its onAdHidden callback, and every path that
 * notifies the listener clears it afterwards.
 */
package com.sm.smadlib.networks

import android.app.Activity
import android.content.Context
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.sm.smadlib.R
import com.sm.smadlib.listeners.FullAdListener
import com.sm.smadlib.listeners.OnInitComplete
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Both entry and regular interstitial calls share the one interstitialAd field, so they draw on
 * the same loaded ad.
 */
class ApLovinAds(
    override var adPlacementId: AdPlacementId,
    override var adNetworkName: AdNetworkName
    ): AdsNetwork {

    /**
     * Null before the first request, and reset to null whenever a show attempt finds no ready ad.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Listener for the show in progress; each path that calls onComplete sets this back to null,
     * so a listener set here is notified at most once.
     */
    private var mFullAdListener: FullAdListener? = null


    /**
     * The mediation provider is set before initializeSdk is called. The key check runs right after
     * initialization starts and does not wait for the callback.
     */
    fun initAd(ctx: Context, onInitComplete: OnInitComplete?){
        AppLovinSdk.getInstance(ctx).mediationProvider = "max"
        AppLovinSdk.getInstance(ctx).initializeSdk {
            handleSdkInitialized(onInitComplete, it)
        }
        checkSdkKey(ctx)
    }

    /**
     * A mismatch between the SDK's key and the resource string only prints a message;
     * initialization is not stopped.
     */
    private fun checkSdkKey(context: Context) {
        val appLovinSdkKey: String = AppLovinSdk.getInstance( context ).sdkKey
        val resourceKey = context.getString(R.string.apploving_key)
        if ( resourceKey != appLovinSdkKey )
        {
            println("Tavi mylovin checkSdkKey Please update your sdk key in the manifest file")
        }
    }



    /**
     * Always reports true; the configuration argument is not read.
     */
    private fun handleSdkInitialized(onInitComplete: OnInitComplete?, configuration: AppLovinSdkConfiguration) {
        println("Tavi applovin onInitComplete")
        onInitComplete?.onComplete(true)
    }


    /**
     * Shares the native loader with showNativeAd and differs only in the placement id passed.
     */
    override suspend fun showNativeBannerAd(activity: Activity): View? {
        return getNativeOrNativeBanner(activity, adPlacementId.nativeBannerPlacementId)
    }

    /**
     * This network supplies no adaptive banner, so callers receive null.
     */
    override suspend fun showAdaptiveBannerAd(activity: Activity): View? {
        return null
    }

    /**
     * Also returns null, and unlike the others is not a suspend function.
     */
    override fun showCollapseBannerAd(activity: Activity): View? {
        return null
    }

    override suspend fun showLBannerAd(activity: Activity): View? {
        return null
    }

    override suspend fun showMedBannerAd(activity: Activity): View? {
        // MREC uses mRectPlacementId with MaxAdFormat.MREC, while showBannerAd uses
        // bannerPlacementId with MaxAdFormat.BANNER; both go through getBanner.
        return  getBanner(activity, adPlacementId.mRectPlacementId, MaxAdFormat.MREC)
    }

    override suspend fun showBannerAd(activity: Activity): View? {
       return  getBanner(activity, adPlacementId.bannerPlacementId, MaxAdFormat.BANNER)
    }

    /**
     * Suspends until the first load callback arrives, then resumes with the view on success or
     * null on failure. The isActive checks stop a second callback, or a cancelled caller, from
     * being resumed.
     */
    private suspend fun getBanner(activity: Activity, adUnit: String, maxAdFormat: MaxAdFormat): View? =
        suspendCancellableCoroutine<MaxAdView?> { continuation ->
            val adView = MaxAdView(adUnit, maxAdFormat, activity)
            adView.setListener(object :MaxAdViewAdListener{
                override fun onAdLoaded(ad: MaxAd?) {
                    if (continuation.isActive) {
                        continuation.resume(adView)
                    }
                    println("applovin native onAdLoaded ")

                }
                override fun onAdDisplayed(ad: MaxAd?) {}
                override fun onAdHidden(ad: MaxAd?) { }
                override fun onAdClicked(ad: MaxAd?) {}
                override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                    println("Tavi applovin native onAdLoadFailed ")
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) { }
                override fun onAdCollapsed(ad: MaxAd?) {}
                override fun onAdExpanded(ad: MaxAd?) {}

            })
            println("Tavi Aplovin banner requesting ${maxAdFormat.displayName} $adUnit")
            // Loading starts only after the listener is attached, so the load result reaches the
            // continuation.
            adView.loadAd()
        }

    override suspend fun showNativeAd(activity: Activity): View? {
        return  getNativeOrNativeBanner(activity,adPlacementId.nativePlacementId)
    }


    /**
     * Same suspend-until-callback pattern as getBanner, but resumes with the view the SDK hands
     * over, which may itself be null.
     */
    private suspend fun getNativeOrNativeBanner(activity: Activity, adUnitId: String): View? =
        suspendCancellableCoroutine<MaxNativeAdView?> { continuation ->

            val nativeAdLoader = MaxNativeAdLoader(adUnitId, activity)
            nativeAdLoader.setNativeAdListener(object :MaxNativeAdListener(){
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                    if (continuation.isActive) {
                        continuation.resume(nativeAdView)
                    }
                }

                override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }



            })
            nativeAdLoader.loadAd()
        }

    /**
     * Asking whether an ad is loaded also starts a load when none is held; one still loading is
     * left to finish. Right after a fresh request the answer is false until the SDK finishes loading.
     */
    private fun isFullAdLoaded(activity: Activity): Boolean {
        if (interstitialAd == null)
            requestInterstitialAd(activity)
        interstitialAd?.let {
            if (it.isReady){
                return true
            }
        }
        return false
    }

    override fun isEntryInterstitialAdLoaded(activity: Activity): Boolean {
        return isFullAdLoaded(activity)
    }

    override fun isInterstitialAdLoaded(activity: Activity): Boolean {
        return isFullAdLoaded(activity)
    }



     override fun requestEntryInterstitialAd(activity: Activity) {
        requestInterstitial(activity)
    }

    override fun requestInterstitialAd(activity: Activity) {
        requestInterstitial(activity)
    }

    /**
     * Three cases apply. An existing ready ad is kept untouched, an existing ad that is not ready
     * is replaced by a new instance that starts loading, and a null field gets a new instance.
     * Both new-instance branches attach listeners that reload and report completion when the ad is
     * closed.
     */
    private fun requestInterstitial(activity: Activity) {
        if (interstitialAd != null) {
            println("Tavi applovin interstitialAd != null")
            if (interstitialAd!!.isReady) {
                println("Tavi applovin interstitialAd already loaded")
            } else {
                interstitialAd = MaxInterstitialAd(adPlacementId.interstialPlacementId, activity)
                interstitialAd!!.setListener(object : MaxAdListener{
                    override fun onAdLoaded(ad: MaxAd?) {
                        println("Tavi mylovin interstitialAd onAdLoaded")
                    }
                    override fun onAdDisplayed(ad: MaxAd?) {}
                    override fun onAdHidden(ad: MaxAd?) {
                        // On close the ad is destroyed and a new request is made before the stored
                        // listener hears true and is cleared.
                        interstitialAd!!.destroy()
                        requestInterstitialAd(activity)
                        mFullAdListener?.onComplete(true, adNetworkName.name)
                        mFullAdListener = null
                        println("Tavi mylovin interstitialAd onAdHidden")
                    }

                    override fun onAdClicked(ad: MaxAd?) {}

                    // Load failures are only logged with no retry, so isFullAdLoaded keeps
                    // returning false until a later request loads.
                    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                        println("Tavi mylovin interstitialAd onAdLoadFailed")

                    }

                    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {}
                })
                interstitialAd!!.loadAd()
            }
        } else {

            println("Tavi applovin interstitialAd new request")
            interstitialAd = MaxInterstitialAd(adPlacementId.interstialPlacementId, activity)
            interstitialAd!!.setListener(object : MaxAdListener{
                override fun onAdLoaded(ad: MaxAd?) {
                    println("Tavi applovin interstitialAd onAdLoaded")

                }
                override fun onAdDisplayed(ad: MaxAd?) {}
                override fun onAdHidden(ad: MaxAd?) {
                    interstitialAd!!.destroy()
                    requestInterstitialAd(activity)
                    println("Tavi applovin interstitialAd onAdHidden")

                    mFullAdListener?.onComplete(true, adNetworkName.name)
                    mFullAdListener = null
                }

                override fun onAdClicked(ad: MaxAd?) {}

                override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                    println("Tavi applovin interstitialAd onAdLoadFailed")

                }

                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                }

            })
            interstitialAd?.loadAd()
        }

    }

    override fun showEntryInterstitialAd(activity: Activity, fullAdListener: FullAdListener) {
        showInterstitial(activity, fullAdListener)
    }

    override fun showInterstitialAd(activity: Activity, fullAdListener: FullAdListener) {
        showInterstitial(activity, fullAdListener)

    }



    /**
     * The listener is stored before anything else so onAdHidden can report to it later. With a
     * ready ad, completion arrives only when the ad is closed. Otherwise the listener hears false
     * at once, the instance is dropped and a fresh one is requested.
     */
    private fun showInterstitial(fragmentActivity: Activity, fullAdListener: FullAdListener) {
        mFullAdListener = fullAdListener
        println("Tavi applovin showInterstitialAd")
        if (interstitialAd != null){
            if (interstitialAd!!.isReady){
                interstitialAd!!.showAd()
                // A request for the next interstitial is made straight after showAd returns,
                // without waiting for the ad to close.
                requestInterstitialAd(fragmentActivity)
            }else{
                // The not-ready branch and the null branch below share the same steps: report
                // false, clear the listener, drop the instance and request again.
                mFullAdListener?.onComplete(false, adNetworkName.name)

                mFullAdListener = null
                interstitialAd = null
                requestInterstitialAd(fragmentActivity)
            }
        }else{
            mFullAdListener?.onComplete(false, adNetworkName.name)
            mFullAdListener = null
            interstitialAd = null
            requestInterstitialAd(fragmentActivity)
        }

    }

}
