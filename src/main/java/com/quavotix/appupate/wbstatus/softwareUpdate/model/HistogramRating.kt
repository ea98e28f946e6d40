package com.quavotix.appupate.wbstatus.softwareUpdate.model

import androidx.annotation.Keep

/** Part of the store details; no member is read. */
@Keep
class HistogramRating
