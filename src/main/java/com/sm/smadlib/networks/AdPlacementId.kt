/*
 * Holds the string IDs for each ad format, each defaulting to an empty string so any can be left
 * out at construction.
 */
package com.sm.smadlib.networks

data class AdPlacementId(
    var gameId:String = "",
    var entryFullPlacementId:String = "",
    var interstialPlacementId:String = "",
    var bannerPlacementId:String = "",
    var mRectPlacementId:String = "",
    var nativePlacementId:String = "",
    var nativeBannerPlacementId:String = "",
    var openPlacementId:String = ""
)
