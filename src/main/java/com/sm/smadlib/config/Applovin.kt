/*
 * Holds the on/off flag and placement id for Applovin, mapped from JSON by Gson.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class Applovin(
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("placementId")
    var placementId: String
)
