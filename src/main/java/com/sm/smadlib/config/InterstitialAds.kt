/*
 * Gson-mapped interstitial settings: a priority, a frequence count and one settings block for each
 * source, admob, fan, applovin, unity and inHouseAds.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class InterstitialAds(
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
