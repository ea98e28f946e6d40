/*
 * Defines what each ad network supplies: calls that return a banner or native View, and two
 * separate interstitial slots. Only showCollapseBannerAd among the View calls does not suspend.
 * Each interstitial slot has a request call, a loaded check and a show call that takes a
 * FullAdListener.
 */
package com.sm.smadlib.networks

import android.app.Activity
import android.view.View
import com.sm.smadlib.listeners.FullAdListener

interface AdsNetwork {
    /**
     * A mutable property, so an implementation's placement IDs can be replaced after it is
     * created.
     */
    var adPlacementId: AdPlacementId
    var adNetworkName: AdNetworkName
    /**
     * These calls suspend, so they must run inside a coroutine, and each returns the View, or null when nothing fills.
     */
    suspend fun showBannerAd(activity: Activity): View?
    suspend fun showLBannerAd(activity: Activity): View?
    suspend fun showMedBannerAd(activity: Activity): View?
    suspend fun showAdaptiveBannerAd(activity: Activity): View?
    suspend fun showNativeBannerAd(activity: Activity): View?
    suspend fun showNativeAd(activity: Activity): View?
    fun showCollapseBannerAd(activity: Activity): View?
    fun isInterstitialAdLoaded(activity: Activity): Boolean
    /**
     * Returns nothing, so whether an ad has loaded is learned later through
     * isInterstitialAdLoaded.
     */
    fun requestInterstitialAd(activity: Activity)
    fun showInterstitialAd(activity: Activity, fullAdListener: FullAdListener)
    /**
     * The entry slot has its own request, check and show calls, kept apart from the regular
     * interstitial.
     */
    fun isEntryInterstitialAdLoaded(activity: Activity): Boolean
    fun requestEntryInterstitialAd(activity: Activity)
    fun showEntryInterstitialAd(activity: Activity, fullAdListener: FullAdListener)
}
