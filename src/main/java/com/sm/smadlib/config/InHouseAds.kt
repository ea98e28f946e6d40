/*
 * Gson-mapped settings for a self-served ad: an on/off flag, the image address and the
 * click-through address.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class InHouseAds(
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("imageURL")
    var imageURL: String,
    @SerializedName("clickURL")
    var clickURL: String
)
