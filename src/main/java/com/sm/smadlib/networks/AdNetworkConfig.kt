/*
 * Pairs a frequency count with the placement IDs of one ad network.
 */
package com.sm.smadlib.networks

data class AdNetworkConfig(var frequency:Int, var ids:AdPlacementId)
