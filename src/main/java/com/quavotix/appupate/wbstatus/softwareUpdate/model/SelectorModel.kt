package com.quavotix.appupate.wbstatus.softwareUpdate.model

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

/** One row of the batch uninstaller; appSize is in MB. */
@Keep
data class SelectorModel(
    val icon: Drawable?,
    val name: String,
    var isSelected: Boolean,
    val packageName: String,
    val appSize: Double,
    val installedDate: Long
)
