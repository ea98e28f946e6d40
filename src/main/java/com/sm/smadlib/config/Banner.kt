/*
 * Banner ad settings parsed by Gson: a priority, an integer frequence, and one settings entry per
 * ad network plus in-house ads.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("priority")
    var priority: Priority,
    @SerializedName("frequence")
    var frequence: Int,
    @SerializedName("admob")
    var admob: Admob,
    @SerializedName("fan")
    var fan: Fan,
    @SerializedName("applovin")
    var applovin: Applovin,
    @SerializedName("unity")
    var unity: Unity,
    @SerializedName("inHouseAds")
    var inHouseAds: InHouseAds
)
