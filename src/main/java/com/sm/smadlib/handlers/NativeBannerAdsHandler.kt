/*
 * Puts a native banner into a container by trying each network in the placement's priority list,
 * in order, on the main thread. The first network that returns a view has it placed in the
 * container. Networks are asked only when the iteration mode is ResetEveryTime; any other mode
 * yields null and leaves the container as prepared.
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

class NativeBannerAdsHandler(var placementConfig: PlacementConfig) {

    fun showNativeBanner(ctx: Activity, container:ViewGroup){
        Util.prepareNBContainer(container)
        CoroutineScope(Dispatchers.Main).launch {
            val nativeBannerAd = showNativeBannerAds(ctx)
            // When no network returns a view, nothing is removed, so the container stays in its
            // prepared state.
            if (nativeBannerAd != null) {
                container.removeAllViews()
                container.addView(nativeBannerAd)
            }
        }
    }


    suspend fun showNativeBannerAds(ctx: Activity): View? {
        //for native banner only
        val mode = placementConfig.adIterationMode
        // Any other iteration mode skips the networks entirely and falls through to return null.
        if (mode == AdIterationMode.ResetEveryTime) {
            if (0 <= placementConfig.priority.size - 1) {
                // The safe call skips null entries in the priority list, and the loop moves on to
                // the next network.
                for (i in 0..placementConfig.priority.size - 1) {
                    Log.d("robin", "ads loop $i")
                    // first network in priority order that yields a view wins
                    val view = placementConfig.priority[i]?.showNativeBannerAd(ctx)
                    if (view != null) {
                        return view
                    }
                }
            }
        }
        return null
    }




}
