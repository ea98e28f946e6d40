/*
 * Carries one installed app's package, name, cache, data and code sizes, and required install
 * time.
 */
package com.quavotix.appupate.wbstatus.junkCleaner.model

data class CacheModel(
    var pckgName: String? = null,
    var appName: String? = null,
    var cacheSize: Long? = null,
    var storageData: Long? = null,
    var codeData: Long? = null,
    var installedDate: Long
)
