package com.quavotix.appupate.wbstatus

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer
import java.io.File
import java.nio.file.Files

/** Starts the replacement server of stubs/ on the port the app's settings name, with the given data. */
fun startServer(dataJson: String): Pair<ReplacementServer, File> {
    val dir = Files.createTempDirectory("server").toFile()
    File("stubs/stubserver/img").copyRecursively(File(dir, "img"))
    val data = File(dir, "data.json").apply { writeText(dataJson) }
    return ReplacementServer(data.toPath(), ReplacementServer.DEFAULT_PORT).start() to data
}

/** Runs the main looper until [done] holds (network replies arrive from other threads). */
fun idleUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
