package com.quavotix.appupate.wbstatus.duplicatefileremover.utilts

/** Size labels of the duplicate finder: the same rule as the junk cleaner's. */
object Utils {
    @JvmStatic
    fun formatSize(size: Long): String = com.quavotix.appupate.wbstatus.junkCleaner.utils.Utils.formatSize(size)
}
