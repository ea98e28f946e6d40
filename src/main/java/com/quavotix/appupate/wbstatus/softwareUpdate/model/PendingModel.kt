package com.quavotix.appupate.wbstatus.softwareUpdate.model

import androidx.annotation.Keep

/** The counts shown in the pending-updates tab titles. */
@Keep
data class PendingModel(val confirmUpdate: Int, val unConfirmUpdate: Int)
