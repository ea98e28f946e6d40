/*
 * Pairs a package name with a usage time and two colour integers.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.model

data class AppUsageModel(
    var pckgName: String? = null,
    var usageTime: Long,
    var colorCode1: Int,
    var colorCode2: Int,
)
