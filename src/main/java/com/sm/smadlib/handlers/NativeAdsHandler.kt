/*
 * Fills a container with a native ad view, asking each network in the placement's priority order
 * and using the first view it gets. The search suspends and runs in a main-dispatcher coroutine,
 * so views are created and attached on the UI thread.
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

class NativeAdsHandler(var placementConfig: PlacementConfig) {

    /**
     * Returns the first non-null view from the networks in order. Null networks, or other
     * iteration modes, give null.
     */
    private suspend fun showNativeAds(ctx: Activity): View? {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for (i in 0 until placementConfig.priority.size) {
                Log.d("corwin native","ads loop $i ${placementConfig.priority[i]}")
                val adsNetwork: AdsNetwork? = placementConfig.priority[i]
                val res = adsNetwork?.showNativeAd(ctx)
                if (res != null){
                    return res
                }
            }
        }
        return null
    }

    fun showNative(ctx: Activity, container: ViewGroup) {
        Util.prepareNContainer(container)
        // showNative returns at once; the container changes later, and only if some network
        // supplied a view.
        CoroutineScope(Dispatchers.Main).launch {
            val nativeAd = showNativeAds(ctx)
            if (nativeAd != null) {
                container.removeAllViews()
                container.addView(nativeAd)
            }
        }
    }

}
