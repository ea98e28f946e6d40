/*
 * Adapts the Audience Network SDK to the AdsNetwork interface. Banner, native and native banner
 * views are loaded on demand by suspending helpers that wait for the SDK callbacks. The entry and
 * regular interstitials are instead held in fields, loaded ahead of time and reloaded after every
 * show attempt. Each show call stores the caller's FullAdListener in a field, and it gets one
 * onComplete: right away with false when nothing is shown, or with true when the ad is dismissed.
 * The regular interstitial is also held back until a minimum gap, read from default shared
 * preferences, has passed since the last dismissal.
 */
package com.sm.smadlib.networks

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.preference.PreferenceManager
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.sm.smadlib.listeners.FullAdListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FBAds(override var adPlacementId: AdPlacementId,
            override var adNetworkName: AdNetworkName) : AdsNetwork {

    /**
     * Entry slot. Every requestEntryInterstitial call replaces it, and a show that finds it not
     * loaded sets it to null.
     */
    private var mEntryInterstitialAd: InterstitialAd? = null
    /**
     * Epoch milliseconds of the last regular interstitial dismissal. It starts at 0, so before any
     * dismissal the gap check measures from the epoch and passes.
     */
    private var adDisplayTime: Long = 0
    /**
     * Callback for the entry show in progress. It is cleared right after onComplete so the same
     * show cannot report twice.
     */
    private var entryListener: FullAdListener? = null
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Callback for the regular show in progress, cleared after its single onComplete.
     */
    private var listener: FullAdListener? = null


    /**
     * Both outcomes resume through an isActive check, because a callback can arrive after the
     * caller's coroutine was cancelled, and resuming then must be skipped.
     */
    private suspend fun getBanner(ctx: Context, placement: String, adSize: AdSize): View? =
        suspendCancellableCoroutine {

            val adView = AdView(ctx, placement, adSize)
            println("Pellan fb banner requesting size ${adSize.height} $placement")
            val bannerListener: AdListener = object : AdListener {
                override fun onError(ad: Ad?, adError: AdError?) {
                    println("Pellan fb banner onError ${adError?.errorMessage}")
                   // A banner that failed is released.
                   adView.destroy()
                   if (it.isActive)
                       it.resume(null)
                }

                override fun onAdLoaded(ad: Ad?) {
                    println("Pellan fb banner onAdLoaded ")
                    if (it.isActive)
                        it.resume(adView)
                }

                override fun onAdClicked(ad: Ad?) {
                }

                override fun onLoggingImpression(ad: Ad?) {

                }
            }
            // The coroutine stays suspended until onError or onAdLoaded fires. It yields the view
            // on success and null on failure, never an exception. A caller that gives up releases
            // the banner.
            it.invokeOnCancellation { adView.destroy() }
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(bannerListener).build())
        }

    /**
     * Suspends until the native ad loads or fails. On success it resumes with the SDK's default
     * NativeAdView template rendered from nativeAd; on failure it resumes with null.
     */
    private suspend fun getNative(ctx: Context): View? =
        suspendCancellableCoroutine {
            val nativeAd = NativeAd(ctx,
                adPlacementId.nativePlacementId)
            println("Pellan fb banner requesting NativeAd ${adPlacementId.nativePlacementId}")
            val loadAdConfig: NativeAdBase.NativeLoadAdConfig =
                nativeAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad?) {
                    }

                    override fun onError(ad: Ad?, adError: AdError?) {
                        println("Pellan fb native onError ${adError?.errorMessage}")
                        if (it.isActive)
                            it.resume(null)
                    }

                    override fun onAdLoaded(ad: Ad?) {
                        println("Pellan fb native onAdLoaded ")
                        if (it.isActive)
                            // Rendering happens on the load callback, after the ad's assets are
                            // available.
                            it.resume(NativeAdView.render(ctx, nativeAd))
                    }

                    override fun onAdClicked(ad: Ad?) {

                    }

                    override fun onLoggingImpression(ad: Ad?) {

                    }

                }).build()
            nativeAd.loadAd(loadAdConfig)
        }

    /**
     * Same pattern as getNative, but uses the native banner placement and renders the fixed
     * HEIGHT_120 template.
     */
    private suspend fun getNativeBanner(ctx: Context): View? =
        suspendCancellableCoroutine {

            val nativeBannerAd = NativeBannerAd(ctx, adPlacementId.nativeBannerPlacementId)
            println("Pellan fb banner requesting NativeBannerAd ${adPlacementId.nativeBannerPlacementId}")

            val loadAdConfig: NativeAdBase.NativeLoadAdConfig =
                nativeBannerAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad?) {
                    }

                    override fun onError(ad: Ad?, adError: AdError?) {
                        println("Pellan fb nativeBanner onError ${adError?.errorMessage}")
                        if (it.isActive)
                            it.resume(null)
                    }

                    override fun onAdLoaded(ad: Ad?) {
                        println("Pellan fb nativeBanner onAdLoaded ")
                        if (it.isActive)
                            it.resume(NativeBannerAdView.render(ctx,
                                nativeBannerAd,
                                NativeBannerAdView.Type.HEIGHT_120))
                    }

                    override fun onAdClicked(ad: Ad?) {

                    }

                    override fun onLoggingImpression(ad: Ad?) {

                    }

                }).build()
            nativeBannerAd.loadAd(loadAdConfig)
        }

    /**
     * Starts an entry load when none is held, then reports isAdLoaded on mEntryInterstitialAd.
     */
    private fun isEntryFullAdLoaded(ctx: Activity): Boolean {
        if (mEntryInterstitialAd == null)
            requestEntryInterstitial(ctx)
        // Straight after a load has just started this is false, because isAdLoaded stays false
        // until the SDK finishes loading. The first poll therefore only triggers the load.
        return mEntryInterstitialAd != null && mEntryInterstitialAd!!.isAdLoaded


    }


    private fun isFullAdLoaded(ctx: Context): Boolean {
        if (mInterstitialAd == null)
            requestInterstitial(ctx)
        // As with the entry slot, a call that had to create the ad returns false.
        // requestInterstitial always assigns mInterstitialAd when it is null, so the force unwrap
        // follows an assignment.
        return mInterstitialAd!!.isAdLoaded && isTimeToShowFullAd(ctx)
    }

    private fun isTimeToShowFullAd(ctx: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
        // Example: 20 s after a dismissal with a gap of 30, 20 >= 30 is false and the ad is held
        // back; at 45 s it passes.
        val adSeconds = (System.currentTimeMillis() - adDisplayTime) / 1000
        // The gap in seconds is read as a Long under the key "all". It defaults to 30 when the key
        // is absent.
        val gap = prefs.getLong("all", 30)

        return adSeconds >= gap
    }


    private fun requestEntryInterstitial(ctx: Context) {
        println("Pellan fb entry mInterstitialAd requestInterstitialAd ${adPlacementId.entryFullPlacementId}")
        // A new InterstitialAd is always created here, so a call replaces any entry ad that is
        // already held, even a loaded one.
        mEntryInterstitialAd = InterstitialAd(ctx, adPlacementId.entryFullPlacementId)
        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {
                println("Pellan fb mInterstitialAd onInterstitialDisplayed")

            }

            // Entry dismissal reports true but neither records adDisplayTime nor reloads. The
            // entry ad therefore does not start the regular gap, and reloading is left to
            // showEntryInterstitial.
            override fun onInterstitialDismissed(ad: Ad?) {
                if (entryListener != null) {
                    entryListener?.onComplete(true, adNetworkName.name)
                    entryListener = null
                }
            }


            // Errors are only logged. The slot stays non-null with isAdLoaded false, so the next
            // showEntryInterstitial reports false and drops it.
            override fun onError(ad: Ad?, error: AdError?) {
                println("Pellan fb mInterstitialAd onError " + error!!.errorMessage)
            }

            override fun onAdLoaded(ad: Ad?) {
                println("Pellan fb mInterstitialAd onAdLoaded ")
            }

            override fun onAdClicked(ad: Ad?) {

            }

            override fun onLoggingImpression(ad: Ad?) {
                println("Pellan fb mInterstitialAd onLoggingImpression")
            }
        }
        mEntryInterstitialAd!!.loadAd(
            mEntryInterstitialAd!!.buildLoadAdConfig().withAdListener(
                interstitialAdListener
            ).build()
        )
    }

    private fun requestInterstitial(ctx: Context) {
        println("Pellan fb mInterstitialAd requestInterstitialAd ${adPlacementId.interstialPlacementId}")
        // Three cases. A held ad that reports loaded is kept untouched. A held ad that is not
        // loaded is replaced with a new one. When none is held, one is created.
        if (mInterstitialAd != null) {

            if (mInterstitialAd!!.isAdLoaded)
                println("Pellan fb mInterstitialAd already loaded")
            else {
                println("Pellan fb mInterstitialAd requesting")

                mInterstitialAd = InterstitialAd(ctx, adPlacementId.interstialPlacementId)
                val interstitialAdListener: InterstitialAdListener =
                    object : InterstitialAdListener {
                        override fun onInterstitialDisplayed(ad: Ad?) {
                            println("Pellan fb mInterstitialAd onInterstitialDisplayed")
                        }

                        override fun onInterstitialDismissed(ad: Ad?) {
                            // Dismissal starts the gap that isTimeToShowFullAd measures.
                            adDisplayTime = System.currentTimeMillis()
                            if (listener != null) {
                                listener!!.onComplete(true, adNetworkName.name)
                                listener = null
                            }
                            println("Pellan fb mInterstitialAd onAdClosed")
                            // Chains the next load from inside the callback, using the ctx
                            // captured when this ad was requested.
                            requestInterstitial(ctx)

                        }

                        // Only logged. mInterstitialAd stays non-null and unloaded, so the next
                        // requestInterstitial takes the replace branch.
                        override fun onError(ad: Ad?, error: AdError?) {
                            println("Pellan onError fb mInterstitialAd " + error!!.errorMessage)
                        }

                        override fun onAdLoaded(ad: Ad?) {
                            println("Pellan fb mInterstitialAd onAdLoaded")
                        }

                        override fun onAdClicked(ad: Ad?) {}

                        override fun onLoggingImpression(ad: Ad?) {
                            println("Pellan fb mInterstitialAd onLoggingImpression")
                        }
                    }
                mInterstitialAd!!.loadAd(mInterstitialAd!!.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener).build())
            }
        } else {
            println("Pellan fb mInterstitialAd ${adPlacementId.interstialPlacementId}")
            mInterstitialAd = InterstitialAd(ctx, adPlacementId.interstialPlacementId)
            val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad?) {
                    println("Pellan fb mInterstitialAd onInterstitialDisplayed")
                }

                override fun onInterstitialDismissed(ad: Ad?) {
                    // Same dismissal handling as in the replace branch: record the time, report
                    // true once, then reload.
                    adDisplayTime = System.currentTimeMillis()
                    if (listener != null) {
                        listener!!.onComplete(true, adNetworkName.name)
                        listener = null
                    }
                    requestInterstitial(ctx)

                }


                override fun onError(ad: Ad?, error: AdError?) {
                    println("Pellan fb mInterstitialAd onError " + error!!.errorMessage)
                }

                override fun onAdLoaded(ad: Ad?) {
                    println("Pellan fb mInterstitialAd onAdLoaded ")
                }

                override fun onAdClicked(ad: Ad?) {

                }

                override fun onLoggingImpression(ad: Ad?) {
                    println("Pellan fb mInterstitialAd onLoggingImpression")
                }
            }
            mInterstitialAd!!.loadAd(mInterstitialAd!!.buildLoadAdConfig().withAdListener(
                interstitialAdListener).build())
            println("Pellan fb full requesting")

        }
    }

    private fun showEntryInterstitial(ctx: Context, fullAdListener: FullAdListener) {
        println("Pellan fb entry mInterstitialAd showInterstitialAd ")
        // Stored before the check, so the success path (through dismissal), the catch and the
        // not-loaded branch all report through the same field.
        entryListener = fullAdListener

        if (mEntryInterstitialAd != null && mEntryInterstitialAd!!.isAdLoaded) {
            try {
                mEntryInterstitialAd!!.show()
                println("Pellan fb entry mInterstitialAd show fb ad ")
            } catch (ex: IllegalStateException) {
                println("Pellan fb entry mInterstitialAd show fb ad " + ex.message)
                // Nothing was shown, so the caller is told at once.
                entryListener?.onComplete(false, adNetworkName.name)
                entryListener = null
            }
        } else {
            println("Pellan fb entry mInterstitialAd no fb ad loaded callback ")
            // Nothing to show: report false at once and drop the slot. The reload below then
            // starts from an empty slot.
            entryListener!!.onComplete(false, adNetworkName.name)
            entryListener = null
            mEntryInterstitialAd = null
        }
        // The SDK is initialized if needed before the reload that follows.
        if (!AudienceNetworkAds.isInitialized(ctx)) {
            AudienceNetworkAds.initialize(ctx)
        }
        // Runs after every attempt. While a shown ad is on screen, mEntryInterstitialAd already
        // points at a fresh, loading ad. The shown ad's dismiss callback still reaches the caller,
        // because it reads the entryListener field rather than the ad.
        requestEntryInterstitial(ctx)
    }



    private fun showInterstitial(ctx: Context, fullAdListener: FullAdListener) {
        println("Pellan fb mInterstitialAd showInterstitialAd ")
        listener = fullAdListener
        // Two gates: an ad must be loaded, and isTimeToShowFullAd must pass. A loaded ad inside
        // the gap is kept for later while the caller gets false.
        if (mInterstitialAd != null && mInterstitialAd!!.isAdLoaded) {
            if (isTimeToShowFullAd(ctx)) {
                mInterstitialAd!!.show()
            } else {
                listener!!.onComplete(false, adNetworkName.name)
                listener = null
            }
        } else {
            // No ad loaded, report completion right away
            println("Pellan fb mInterstitialAd no fb ad loaded callback ")
            // The unloaded or missing slot is cleared, so the requestInterstitial below creates a
            // new ad.
            listener!!.onComplete(false, adNetworkName.name)
            listener = null
            mInterstitialAd = null
        }

        if (!AudienceNetworkAds.isInitialized(ctx))
            AudienceNetworkAds.initialize(ctx)

        // Runs on every path. If the held ad still reports loaded it is kept, otherwise a new load
        // starts.
        requestInterstitial(ctx)


    }


    /**
     * Polling can start a load as a side effect, so calling it early also works as a prefetch.
     */
    override fun isEntryInterstitialAdLoaded(activity: Activity): Boolean {
        return isEntryFullAdLoaded(activity)
    }

    /**
     * Also applies the time gap, so a loaded ad reports false while the gap is still running.
     */
    override fun isInterstitialAdLoaded(activity: Activity): Boolean {

        return isFullAdLoaded(activity)
    }

    override fun requestEntryInterstitialAd(activity: Activity) {
        requestEntryInterstitial(activity)

    }

    override fun requestInterstitialAd(activity: Activity) {
        requestInterstitial(activity)

    }

    /**
     * Adaptive banners are not served by this adapter; the result is always null.
     */
    override suspend fun showAdaptiveBannerAd(activity: Activity): View? {
        return null
    }

    override suspend fun showBannerAd(activity: Activity): View? {

        // The standard 50-high banner is built with the application context.
        return getBanner(activity.applicationContext,
            adPlacementId.bannerPlacementId,
            AdSize.BANNER_HEIGHT_50)
    }


    override fun showEntryInterstitialAd(activity: Activity, fullAdListener: FullAdListener) {
        showEntryInterstitial(activity, fullAdListener)
    }

    override fun showInterstitialAd(activity: Activity, fullAdListener: FullAdListener) {
        showInterstitial(activity, fullAdListener)
    }

    override suspend fun showLBannerAd(activity: Activity): View? {
        // Unlike the other banner sizes, the 90-high banner is given the Activity itself as its
        // context.
        return getBanner(activity,
            adPlacementId.bannerPlacementId,
            AdSize.BANNER_HEIGHT_90)


    }

    /**
     * Medium rectangle, 250 high, taken from the separate mRectPlacementId placement.
     */
    override suspend fun showMedBannerAd(activity: Activity): View? {
        return getBanner(activity.applicationContext,
            adPlacementId.mRectPlacementId,
            AdSize.RECTANGLE_HEIGHT_250)
    }

    /**
     * Resolves to null when loading fails, so callers must handle a missing view.
     */
    override suspend fun showNativeAd(activity: Activity): View? {
        return getNative(activity.applicationContext)
    }

    override suspend fun showNativeBannerAd(activity: Activity): View? {
        return getNativeBanner(activity.applicationContext)
    }

    /**
     * Collapsible banners are not served here, and unlike the other view getters this one does not
     * suspend.
     */
    override fun showCollapseBannerAd(activity: Activity): View? {
        return null
    }


}
