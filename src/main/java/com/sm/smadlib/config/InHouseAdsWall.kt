/*
 * Gson-mapped wall of in-house ads: an ad count, image size values kept as strings, a layout
 * string and the list of ads.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class InHouseAdsWall(
    @SerializedName("adsCount")
    var adsCount: Int,
    @SerializedName("imageHeight")
    var imageHeight: String,
    @SerializedName("imageWeight")
    var imageWeight: String,
    @SerializedName("layoutout")
    var layoutout: String,
    @SerializedName("ads")
    var ads: List<Ads>
)
