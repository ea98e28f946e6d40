/*
 * Defines an immutable data class holding one app's details: versions, ratings, install counts,
 * price, media links, and release and update timestamps.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.model

import androidx.annotation.Keep

@Keep
data class UpdateCheckModel(
    val androidVersion: String,
    val appVersion: String,
    val category: Category,
    val categoryFamily: Any,
    val containsAds: Boolean,
    val contentRating: String,
    val country: String,
    val cover: String,
    val currency: String,
    val description: String,
    val developerName: String,
    val editorsChoice: Boolean,
    val histogramRating: HistogramRating,
    val icon: String,
    val id: String,
    val installs: Double,
    val installsText: String,
    val locale: String,
    val minAndroidVersion: String,
    val name: String,
    val numberReviews: Int,
    val numberVoters: Int,
    val offersIAP: Boolean,
    val offersIAPCost: Any,
    val price: Int,
    val priceText: Any,
    val privacyPoliceUrl: String,
    val recentChange: String,
    val released: String,
    val releasedTimestamp: Int,
    val reviews: List<Any>,
    val score: Double,
    val screenshots: List<String>,
    val updated: String,
    val updatedTimestamp: Int,
    val url: String,
    val video: Any
)
