/*
 * Top-level wrapper that Gson fills from the JSON key "AdsConfig".
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class AdsConfigData(
    @SerializedName("AdsConfig")
    var AdsConfig: AdsConfig
)
