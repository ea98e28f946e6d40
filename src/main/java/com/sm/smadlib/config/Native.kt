/*
 * Holds the native-ad section of the JSON config as Gson maps it, by the annotated keys: a
 * priority, a frequency count and one settings object per ad network.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class Native(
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
    @SerializedName("inHouseAds")
    var inHouseAds: InHouseAds
)
