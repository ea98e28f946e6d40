/*
 * Gson-mapped record of one ad: image link, click link, title text and description.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class Ads(
    @SerializedName("imageURL")
    var imageURL: String,
    @SerializedName("clickURL")
    var clickURL: String,
    @SerializedName("titleText")
    var titleText: String,
    @SerializedName("description")
    var description: String
)
