/*
 * Labels a byte count in the largest 1024-based unit whose truncated count exceeds one.
 */
package com.quavotix.appupate.wbstatus.junkCleaner.utils

object Utils {
    @JvmStatic
    fun formatSize(size: Long): String {
        val KILO: Long = 1024
        var result = ""
        val kb = size / KILO
        val mb = kb / KILO
        val gb = mb / KILO
        // Strictly greater: 1.5 GB gives gb = 1 and mb = 1536, so the label reads 1536 MB.
        if (gb > 1) {
            result += "$gb GB"
        } else if (mb > 1) {
            result += "$mb MB"
        } else if (kb > 1) {
            result += "$kb KB"
        } else {
            result += "$size Bytes"
        }
        return result
    }
}
