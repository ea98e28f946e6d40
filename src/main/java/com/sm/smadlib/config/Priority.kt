/*
 * Holds two integer priorities read from the config, one under the admob key and one under fan.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class Priority(
    @SerializedName("admob")
    var admob: Int,
    @SerializedName("fan")
    var fan: Int
)
