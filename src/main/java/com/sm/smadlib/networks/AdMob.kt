/*
 * Wraps the Google Mobile Ads SDK behind the AdsNetwork interface: banners, a collapsible banner,
 * a native ad and two separate interstitial slots, one for the entry ad and one regular. Banner
 * and native loads become suspend calls that resume with the loaded view, or with null when the
 * load fails. Each interstitial slot keeps its own loading and loaded flags and its own ad
 * reference: the request methods set them and the load callbacks fill or clear them. The
 * is...Loaded checks start a request whenever no ad is held. The regular slot also waits out a
 * cooldown counted from adDisplayTime, and it reloads itself after each dismissal or failed show.
 */
package com.sm.smadlib.networks

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowMetrics
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.sm.smadlib.R
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.listeners.FullAdListener
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the placement ids for every format and the state of both interstitial slots, so a caller
 * must keep using the same instance between requesting and showing a full-screen ad.
 */
class AdMob(override var adPlacementId: AdPlacementId, override var adNetworkName: AdNetworkName) :
    AdsNetwork {

    /**
     * Entry slot state: requestEntryAd marks it loading, then the load callback either stores the
     * ad and marks it loaded or clears everything.
     */
    private var isEntryFullAdLoading: Boolean = false
    private var entryFullAd: InterstitialAd? = null
    private var isEntryFullAdLoaded: Boolean = false
    /**
     * Regular slot state, guarded by requestInterstitial so that at most one load runs while no ad
     * is held.
     */
    private var isFullAdLoading: Boolean = false
    var mInterstitialAd: InterstitialAd? = null
    private var isFullAdLoaded: Boolean = false
    /**
     * Listener of the regular interstitial being shown; each callback reports to it once and then
     * nulls it, so a later event can't report twice.
     */
    var listener: FullAdListener? = null
    /**
     * Epoch milliseconds of the last regular interstitial dismissal; while it is 0 the cooldown is
     * measured from the epoch, so the default 60 second wait is already over.
     */
    var adDisplayTime = 0L
    /**
     * Epoch milliseconds when the latest entry load started, used to measure how long the load
     * took.
     */
    private var reqEntryTime = 0L

    init {
        println("Tobin admob init")
        // Builds an AppOpenManager with the application object when LibApplication.instance is
        // set; the result isn't kept here.
        LibApplication.instance?.let { AppOpenManager(it) }
    }

    /**
     * Suspends until the AdView for bannerPlacementId finishes loading, then resumes with the
     * view, or with null on failure; the view is built on the given context and sized by the
     * caller.
     */
    private suspend fun getBanner(ctx: Context, adSize: AdSize): View? {
        return suspendCancellableCoroutine {
            val adView = AdView(ctx)
            adView.setAdSize(adSize)

            adView.adUnitId = adPlacementId.bannerPlacementId
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            println("Tobin admob banner requesting")
            adView.adListener = object : AdListener() {
                override fun onAdOpened() {
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    println("Tobin admob banner onAdFailedToLoad ${adError.message}")
                    // Resumes only while the continuation is still active, so a cancelled caller
                    // isn't resumed and no second resume happens.
                    if (it.isActive)
                        it.resume(null)
                }

                override fun onAdLoaded() {
                    println("Tobin admob banner onAdLoaded ")
                    if (it.isActive)
                        it.resume(adView)
                }

                override fun onAdImpression() {
                }
            }
        }
    }

    /**
     * Returns at once with an AdView that is still loading; the unit id comes from a string
     * resource rather than adPlacementId, and the extras ask for a collapsible banner anchored at
     * the bottom with a fresh random request id on every call.
     */
    private fun getCollapseAdBanner(activity: Activity): View {
        val mAdView = AdView(activity)
        mAdView.adUnitId = activity.getString(R.string.admob_collapse_banner_ad_id)
        mAdView.setAdSize(getAdSize(activity))
        val extras = Bundle()
        extras.putString("collapsible", "bottom")
        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
        val adRequest = AdRequest.Builder().addNetworkExtrasBundle(
            AdMobAdapter::class.java, extras
        ).build()
        mAdView.loadAd(adRequest)
        return mAdView
    }

    @SuppressLint("InflateParams")
    private suspend fun getNative(ctx: Context): View? {
        // Inflates ad_unified with no parent, lets forNativeAd fill it through
        // populateUnifiedNativeAdView, and resumes with that view on load, or with null on
        // failure; video assets start muted.
        return suspendCancellableCoroutine {
            val builder: AdLoader.Builder = AdLoader.Builder(ctx, adPlacementId.nativePlacementId)
            val adView = LayoutInflater.from(ctx).inflate(R.layout.ad_unified, null) as NativeAdView

            builder.forNativeAd { nAd ->
                populateUnifiedNativeAdView(nAd, adView)
            }
            val videoOptions =
                VideoOptions.Builder().setStartMuted(true).build()
            val adOptions: NativeAdOptions =
                NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            builder.withNativeAdOptions(adOptions)
            val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    println("Tobin admob native failed ${error.message}")
                    if (it.isActive)
                        it.resume(null)
                }

                override fun onAdLoaded() {
                    println("Tobin admob native loaded ")
                    if (it.isActive)
                        it.resume(adView)
                }
            })
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Converts the display width from pixels to dp for an anchored adaptive banner; e.g. 1080 px
     * at density 2.75 gives 392 dp after truncation.
     */
    private fun getAdaptiveBannerAdSize(activity: Activity): AdSize {
        val outMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11 and higher versions, get display metrics differently.
            activity.display?.getRealMetrics(outMetrics)
        } else {
            // For Android 10 and below, use the old method.
            @Suppress("DEPRECATION") val display = activity.windowManager.defaultDisplay
            display.getMetrics(outMetrics)
        }

        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        val applicationContext = activity.applicationContext
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            applicationContext,
            adWidth
        )
    }

    /**
     * The size comes from the activity's display, but the banner itself is built on the
     * application context.
     */
    override suspend fun showAdaptiveBannerAd(activity: Activity): View? {
        return getBanner(activity.applicationContext, getAdaptiveBannerAdSize(activity))
    }

    /**
     * Fixed-size standard banner.
     */
    override suspend fun showBannerAd(activity: Activity): View? {
        return getBanner(activity.applicationContext, AdSize.BANNER)
    }

    /**
     * Not suspending, so the caller gets the view before its ad has loaded.
     */
    override fun showCollapseBannerAd(activity: Activity): View {
        return getCollapseAdBanner(activity)
    }

    override suspend fun showNativeAd(activity: Activity): View? {
        return getNative(activity.applicationContext)
    }

    /**
     * Same size as showLBannerAd, a large banner.
     */
    override suspend fun showNativeBannerAd(activity: Activity): View? {
        return getBanner(activity.applicationContext, AdSize.LARGE_BANNER)
    }

    @SuppressLint("CheckResult")
    private fun requestEntryAd(ctx: Context) {
        println("Tobin AdMob requestEntryAd")
        isEntryFullAdLoading = true
        isEntryFullAdLoaded = false

        // Stamped just before the load, so the difference taken in onAdLoaded is the load duration
        // in milliseconds.
        reqEntryTime = System.currentTimeMillis()

        InterstitialAd.load(
            ctx,
            adPlacementId.entryFullPlacementId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    isEntryFullAdLoading = false
                    isEntryFullAdLoaded = false
                    entryFullAd = null
                    println("Tobin AdMob entryFullAd onAdFailedToLoad")
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    val diff = System.currentTimeMillis() - reqEntryTime
                    println("Tobin entry interval $diff")
                    getIntervalSlot(diff)
                    isEntryFullAdLoading = false
                    entryFullAd = interstitialAd
                    isEntryFullAdLoaded = true
                    println("Tobin AdMob entryFullAd onAdLoaded id ${interstitialAd.adUnitId}")
                }
            }
        )
        println("Tobin requestEntryAd id ${adPlacementId.entryFullPlacementId}")
    }

    /**
     * Puts a load duration in milliseconds into a bucket with inclusive upper bounds: 7000 gives
     * "0-7", 7001 gives "7-10", 12000 gives "10-12" and 12001 gives "Above 12".
     */
    private fun getIntervalSlot(interval: Long) : String {
        return if (interval <= 7*1000)
            "0-7"
        else if (interval <= 10*1000)
            "7-10"
        else if (interval <= 12*1000)
            "10-12"
        else
            "Above 12"
    }

    /**
     * Shows the held entry ad and reports true to the listener after dismissal, or false right
     * away when no ad is held; no cooldown applies to this slot.
     */
    private fun showEntryFullAd(activity: Activity, fullAdListener: FullAdListener) {

        if (entryFullAd != null) {
            entryFullAd?.show(activity)
            println("Tobin AdMob entryFullAd showEntryFullAd ${entryFullAd?.adUnitId}")

            entryFullAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()

                    fullAdListener.onComplete(true, adNetworkName.name)
                    // Dropping the ad lets the next isEntryInterstitialAdLoaded call start a fresh
                    // request.
                    entryFullAd = null
                    println("Tobin AdMob entryFullAd onAdDismissedFullScreenContent")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    // Nothing was shown: the caller moves on and the broken ad is dropped.
                    fullAdListener.onComplete(false, adNetworkName.name)
                    entryFullAd = null
                }

                override fun onAdImpression() {
                    super.onAdImpression()

                }

                override fun onAdShowedFullScreenContent() {
                }
            }
        } else {
            fullAdListener.onComplete(false, adNetworkName.name)
            println("Tobin AdMob entryFullAd is null")
        }
    }

    @SuppressLint("CheckResult")
    fun requestInterstitial(b: Context) {
        if (mInterstitialAd == null && !isFullAdLoading)
        {
            isFullAdLoading = true
            isFullAdLoaded = false

            val adRequest = AdRequest.Builder().build()
            println("Tobin AdMob InterstitialAd requesting")

            InterstitialAd.load(
                b,
                adPlacementId.interstialPlacementId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Handle the error
                        println("Tobin AdMob mInterstitialAd onAdFailedToLoad ${adError.message}")
                        isFullAdLoading = false
                        isFullAdLoaded = false
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        isFullAdLoading = false
                        mInterstitialAd = interstitialAd
                        isFullAdLoaded = true

                        println("Tobin AdMob InterstitialAd onAdLoaded")

                        // The callback is attached when the ad loads, so it reports to whatever
                        // listener showInterstitial stored at show time.
                        interstitialAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    println("Tobin AdMob onAdDismissedFullScreenContent")

                                    // Starts the cooldown that isTimeToShowFullAd measures.
                                    adDisplayTime = System.currentTimeMillis()
                                    if (listener != null) {
                                        listener?.onComplete(true, adNetworkName.name)
                                        listener = null
                                    }
                                    // Must be cleared before the reload below, or the guard in
                                    // requestInterstitial would skip the request.
                                    mInterstitialAd = null
                                    requestInterstitial(b)

                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    // Nothing was shown: the caller moves on, and the broken ad is
                                    // dropped so that a new one loads.
                                    listener?.onComplete(false, adNetworkName.name)
                                    listener = null
                                    mInterstitialAd = null
                                    requestInterstitial(b)
                                }

                                override fun onAdImpression() {
                                    super.onAdImpression()
                                }

                                override fun onAdShowedFullScreenContent() {
                                    println("Tobin AdMob onAdShowedFullScreenContent ")
                                }
                            }
                    }
                }
            )
            println("Tobin requestFullAd id ${adPlacementId.interstialPlacementId}")
        } else {
            println("Tobin AdMob already requesting")
        }
    }

    override fun showEntryInterstitialAd(activity: Activity, fullAdListener: FullAdListener) {
        showEntryFullAd(activity, fullAdListener)
    }

    private fun showInterstitial(activity: Activity, listener: FullAdListener) {
        // Stored before show so that the content callbacks set at load time can find it.
        this@AdMob.listener = listener

        if (mInterstitialAd != null) {
            // With the cooldown not yet over, the ad is kept for later and the caller is told
            // false at once.
            if (isTimeToShowFullAd(activity)) {
                mInterstitialAd!!.show(activity)
            } else {
                this.listener?.onComplete(false, adNetworkName.name)
                this.listener = null
            }
        } else {
            listener.onComplete(false, adNetworkName.name)
            this.listener = null
        }
    }

    override fun showInterstitialAd(activity: Activity, fullAdListener: FullAdListener) {
        showInterstitial(activity, fullAdListener)
    }

    /**
     * Each public request and check method passes the application context, so the ad loads don't
     * hold on to the activity.
     */
    override fun requestEntryInterstitialAd(activity: Activity) {
        requestEntryAd(activity.applicationContext)
    }

    override fun requestInterstitialAd(activity: Activity) {
        requestInterstitial(activity.applicationContext)
    }

    override fun isEntryInterstitialAdLoaded(activity: Activity): Boolean {
        return isEntryFullAdLoaded(activity.applicationContext)
    }

    override fun isInterstitialAdLoaded(activity: Activity): Boolean {
        return isFullAdLoaded(activity.applicationContext)
    }

    /**
     * When no entry ad is held, this starts a load as a side effect and returns the current flag,
     * which that new load has just set to false.
     */
    private fun isEntryFullAdLoaded(ctx: Context): Boolean {
        if (entryFullAd == null)
            requestEntryAd(ctx)
        return isEntryFullAdLoaded
    }

    /**
     * Same side effect as the entry check, but a loaded ad also has to be past its cooldown; e.g.
     * an ad dismissed 30 seconds ago with the default 60 second wait returns false.
     */
    private fun isFullAdLoaded(ctx: Context): Boolean {
        if (mInterstitialAd == null)
            requestInterstitial(ctx)
        return isFullAdLoaded && isTimeToShowFullAd(ctx)
    }

    /**
     * The wait is read in seconds from the default shared preferences under the key "admob",
     * defaulting to 60; the elapsed time is truncated to whole seconds, so 59,900 ms counts as 59
     * and fails.
     */
    private fun isTimeToShowFullAd(ctx: Context): Boolean {

        val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
        val currentTime = System.currentTimeMillis()

        val timeElapsed = (currentTime - adDisplayTime) / 1000

        // Enough seconds must have passed since the last full ad was dismissed
        return timeElapsed >= prefs!!.getLong("admob", 60)
    }

    /**
     * Registers each asset view by its id, fills the headline and media, then shows or hides each
     * optional asset depending on whether the ad supplies it.
     */
    private fun populateUnifiedNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {

        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        // The media content is asserted non-null, so a native ad without media throws here.
        adView.mediaView?.setMediaContent(nativeAd.mediaContent!!)

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body.isNullOrBlank()) {
            // INVISIBLE keeps the layout space of a missing asset; only the icon uses GONE and
            // collapses its space.
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction.isNullOrBlank()) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        // Price and store are also checked for a missing view in the layout, unlike the other
        // optional assets.
        if (adView.priceView != null) {
            if (nativeAd.price == null) {
                adView.priceView?.visibility = View.INVISIBLE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }
        }

        if (adView.storeView != null) {
            if (nativeAd.store == null) {
                adView.storeView?.visibility = View.INVISIBLE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Measures the window width for an anchored adaptive banner; e.g. a 1440 px window at density
     * 3.5 gives 411 dp.
     */
    fun getAdSize(activity: Activity): AdSize {
        val windowMetrics: WindowMetrics? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager = activity.windowManager
            windowManager.currentWindowMetrics
        } else {
            null
        }

        val bounds: Rect? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Non-null here because windowMetrics is set under the same version check.
            windowMetrics!!.bounds
        } else {
            null
        }

        // Window bounds width in pixels; divided by density below to get the banner width in dp.
        // Below Android 11 there are no bounds, and the display's width is used.
        var adWidthPixels = bounds?.width()?.toFloat() ?: 0f
        if (adWidthPixels == 0f) {
            adWidthPixels = activity.resources.displayMetrics.widthPixels.toFloat()
        }
        val density = activity.resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Returns the country code of the current mobile network as reported by TelephonyManager, or
     * "in" when it is empty, as with no cell network.
     */
    fun getCountryCode(ctx: Context): String {
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCodeValue = tm.networkCountryIso

        return if (countryCodeValue.isEmpty())
            "in"
        else
            countryCodeValue
    }

    /**
     * Same large banner size as showNativeBannerAd.
     */
    override suspend fun showLBannerAd(activity: Activity): View? {
        return getBanner(activity.applicationContext, AdSize.LARGE_BANNER)
    }

    /**
     * Medium rectangle, the largest of the fixed banner sizes used here.
     */
    override suspend fun showMedBannerAd(activity: Activity): View? {
        return getBanner(activity.applicationContext, AdSize.MEDIUM_RECTANGLE)
    }
}
