package com.sm.smadlib.app

import android.app.Application
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import sdk.bridge.DispatchAdapter
import sdk.bridge.InitCompletionListener

/**
 * Base application of the ad library: holds the instance the handlers read and starts the ad SDKs.
 */
open class LibApplication : Application() {

    companion object {
        var instance: LibApplication? = null

        @JvmStatic
        fun onMobileAdsInitialized(status: InitializationStatus) {
            println("LibApplication MobileAds initialized")
        }

        @JvmStatic
        fun onAudienceNetworkInitialized(result: AudienceNetworkAds.InitResult) {
            println("LibApplication Audience Network initialized")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything touches AdsHandler, whose init reads it.
        instance = this
        MobileAds.initialize(this, InitCompletionListener())
        AudienceNetworkAds.buildInitSettings(this).withInitListener(DispatchAdapter(0)).initialize()
    }
}
