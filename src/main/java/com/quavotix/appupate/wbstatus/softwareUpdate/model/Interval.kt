package com.quavotix.appupate.wbstatus.softwareUpdate.model

import java.util.Calendar

/** Usage ranges in milliseconds, computed anew on each read: today so far, and all of yesterday. */
object Interval {
    class Range(val start: Long, val end: Long)

    private fun startOfDay(daysBack: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DATE, -daysBack)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    val today: Range
        get() = Range(startOfDay(0), System.currentTimeMillis())

    val yesterday: Range
        get() = Range(startOfDay(1), startOfDay(0) - 1)
}
