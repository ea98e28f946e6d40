package com.quavotix.appupate.wbstatus.softwareUpdate.model

import androidx.annotation.Keep

/** The update check's request: the package and its installed version. */
@Keep
data class AppUpdateCheckModel(val packageName: String?, val version: String)

/** The update check's answer: data.updated, data.playStoreVersion and data.size (e.g. "25M"). */
@Keep
data class AppUpdateCheckResponse(val data: Data) {
    @Keep
    data class Data(val updated: Boolean, val playStoreVersion: String, val size: String)
}
