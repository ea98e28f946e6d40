/*
 * Groups the settings for each ad format (interstitial, banner, native, native banner and in-house
 * wall), each read by Gson from its JSON key.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class AdsConfig(
    @SerializedName("interstitialAds")
    var interstitialAds: InterstitialAds,
    @SerializedName("banner")
    var banner: Banner,
    @SerializedName("native")
    var native: Native,
    @SerializedName("nativeBanner")
    var nativeBanner: NativeBanner,
    @SerializedName("inHouseAdsWall")
    var inHouseAdsWall: InHouseAdsWall
)
