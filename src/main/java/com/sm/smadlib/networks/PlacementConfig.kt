/*
 * Mutable settings for one ad placement: network priorities keyed by index, plus iteration and
 * click-frequency settings.
 */
package com.sm.smadlib.networks

data class PlacementConfig(
    var priority: HashMap<Int, AdsNetwork>,
    var adIterationMode: AdIterationMode,
    var fullScreenClickFrequency: Int
)
