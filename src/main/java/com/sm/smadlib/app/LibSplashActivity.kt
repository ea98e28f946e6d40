package com.sm.smadlib.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sm.smadlib.handlers.AdsHandler

/**
 * Base of the app's splash screen: starts the ad loads nothing else starts, so that the entry
 * interstitial, the in-house creatives and the review popup can be ready later. No app-open ad
 * shows over it.
 */
open class LibSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsHandler.requestEntryFullAd(this)
        AdsHandler.requestFullAd(this)
        AdsHandler.initInHouseAd(this, null)
        AdsHandler.inAppReviewRequest(applicationContext)
    }
}
