/*
 * Finds a banner view for one placement by walking the placement's network priority list in order
 * and taking the first non-null view a network returns. Each public show method launches a
 * coroutine on the main dispatcher, runs the matching lookup, and replaces the container's
 * children only when a view was found. If the lookup finds nothing, the container keeps what it
 * already showed. Lookups only run when the iteration mode is ResetEveryTime. Any other mode
 * returns null.
 */
package com.sm.smadlib.handlers

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.sm.smadlib.networks.AdIterationMode
import com.sm.smadlib.networks.AdsNetwork
import com.sm.smadlib.networks.PlacementConfig
import com.sm.smadlib.utils.Util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BannerAdsHandler(var placementConfig: PlacementConfig) {

    var lastShownPriority = 0

    /**
     * Starts at index 0 on every call, and the safe call skips null entries. With priority [A, B],
     * where A returns null, B's view is returned. An empty list or no view from any network gives
     * null.
     */
    private suspend fun showAdaptiveBannerAd(ctx: Activity): View? {
        // Any other iteration mode skips the loop and returns null without asking a network.
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for (index in 0 until placementConfig.priority.size) {
                Log.d("morgan adaptive banner", "ads loop $index ${placementConfig.priority[index]}")
                val adsNetwork: AdsNetwork? = placementConfig.priority[index]
                val view = adsNetwork?.showAdaptiveBannerAd(ctx)
                if (view != null) {
                    return view
                }
            }
        }
        return null
    }

   /**
    * Uses the same first-non-null search as the adaptive lookup, but asks each network for
    * showBannerAd.
    */
   suspend fun showBannerAds(ctx: Activity): View? {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for (index in 0 until placementConfig.priority.size) {
                Log.d("jordan banner", "ads loop $index ${placementConfig.priority[index]}")
                val adsNetwork: AdsNetwork? = placementConfig.priority[index]
                val view = adsNetwork?.showBannerAd(ctx)
                if (view != null) {
                    return view
                }
            }
        }
        return null
    }

    /**
     * The one-argument call inside resolves to the private suspend overload. Running it on Main
     * means the view is added on the UI thread.
     */
    fun showAdaptiveBannerAd(ctx: Activity, container: ViewGroup) {
        CoroutineScope(Dispatchers.Main).launch {
            showAdaptiveBannerAd(ctx)?.also { view ->
                container.removeAllViews()
                container.addView(view)
            }
        }
    }

    fun showBanner(ctx: Activity, container: ViewGroup) {
        // The container is prepared on the caller's thread before the coroutine starts. The
        // adaptive variant has no such step.
        Util.prepareBContainer(container)
        CoroutineScope(Dispatchers.Main).launch {
            showBannerAds(ctx)?.also { view ->
                container.removeAllViews()
                container.addView(view)
            }
        }
    }

    /**
     * This lookup is not suspend, so each network's showCollapseBannerAd is called directly. The
     * caller still runs it inside a main-dispatcher coroutine.
     */
    fun showCollapseBannerAds(ctx: Activity): View? {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for (index in 0 until placementConfig.priority.size) {
                Log.d("jordan", "ads loop $index")
                val adsNetwork: AdsNetwork? = placementConfig.priority[index]
                val view = adsNetwork?.showCollapseBannerAd(ctx)
                if (view != null) {
                    return view
                }
            }
        }
        return null
    }


        fun showCollapseBanner(ctx: Activity, container: ViewGroup) {
            CoroutineScope(Dispatchers.Main).launch {
                showCollapseBannerAds(ctx)?.also { view ->
                    container.removeAllViews()
                    container.addView(view)
                }
            }
        }

    /**
     * Uses the same first-non-null search over the priority list, asking each network for
     * showLBannerAd.
     */
    suspend fun showLBannerAds(ctx: Activity): View? {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for (index in 0 until placementConfig.priority.size) {
                Log.d("jordan", "ads loop $index")
                val adsNetwork: AdsNetwork? = placementConfig.priority[index]
                val view = adsNetwork?.showLBannerAd(ctx)
                if (view != null) {
                    return view
                }
            }
        }
        return null
    }

    fun showLBanner(ctx: Activity, container : ViewGroup) {
        // Calls the prepare helper for the L banner before launching, just as showBanner does.
        Util.prepareLBContainer(container)
        CoroutineScope(Dispatchers.Main).launch {
                showLBannerAds(ctx)?.also { view ->
                    container.removeAllViews()
                    container.addView(view)
                }
        }
    }

    /**
     * Uses the same first-non-null search, asking each network for showMedBannerAd. An empty
     * priority list returns null.
     */
    suspend fun showMedBannerAds(ctx: Activity): View? {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for (index in 0 until placementConfig.priority.size) {
                Log.d("jordan", "ads loop $index")
                val adsNetwork: AdsNetwork? = placementConfig.priority[index]
                val view = adsNetwork?.showMedBannerAd(ctx)
                if (view != null) {
                    return view
                }
            }
        }
        return null
    }

    fun showMedBanner(ctx: Activity, container : ViewGroup) {
        // Prepares the container for the medium banner before the coroutine attaches the found
        // view.
        Util.prepareMBContainer(container)
        CoroutineScope(Dispatchers.Main).launch {
                showMedBannerAds(ctx)?.also { view ->
                    container.removeAllViews()
                    container.addView(view)
                }
        }
    }
}
