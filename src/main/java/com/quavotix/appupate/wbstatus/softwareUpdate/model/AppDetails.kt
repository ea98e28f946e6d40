/*
 * Holds one installed app's package, version, name, icon drawable, size and install time as plain
 * data.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.model

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class AppDetails(
    var pckgName: String? = null,
    var crrVersionName: String? = null,
    var appName: String? = null,
    var appIcon: Drawable? = null,
    var appSize: Double,
    var installedDate: Long
)
