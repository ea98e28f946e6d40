/*
 * Gson-mapped on/off flag and placement ID for one ad source.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class Fan(
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("placementId")
    var placementId: String
)
