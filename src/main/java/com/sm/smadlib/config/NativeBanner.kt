/*
 * Holds the native-banner section of the JSON config, with the same fields as Native; Gson matches
 * JSON keys by name, so the different field order changes nothing.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class NativeBanner(
    @SerializedName("priority")
    var priority: Priority,
    @SerializedName("frequence")
    var frequence: Int,
    @SerializedName("admob")
    var admob: Admob,
    @SerializedName("applovin")
    var applovin: Applovin,
    @SerializedName("fan")
    var fan: Fan,
    @SerializedName("inHouseAds")
    var inHouseAds: InHouseAds
)
