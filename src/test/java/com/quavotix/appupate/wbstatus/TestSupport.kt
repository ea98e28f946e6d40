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
fun idleUntil(timeoutMs: Long = 30000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Installs a package on the host, as a user app or a (launchable) system app. */
fun installApp(pkg: String, label: String = pkg, version: String = "1.0", system: Boolean = false,
               installedAt: Long = 1_000_000L, launchable: Boolean = true, updatedAt: Long = installedAt): android.content.pm.PackageInfo {
    val ctx = org.robolectric.RuntimeEnvironment.getApplication()
    val info = android.content.pm.PackageInfo().apply {
        packageName = pkg; versionName = version; firstInstallTime = installedAt; lastUpdateTime = updatedAt
        applicationInfo = android.content.pm.ApplicationInfo().apply {
            packageName = pkg; name = label; nonLocalizedLabel = label; uid = 10000 + (pkg.hashCode() and 0xfff)
            flags = android.content.pm.ApplicationInfo.FLAG_INSTALLED or (if (system) android.content.pm.ApplicationInfo.FLAG_SYSTEM else 0)
            storageUuid = android.os.storage.StorageManager.UUID_DEFAULT
            sourceDir = java.io.File.createTempFile(pkg, ".apk").apply { writeBytes(ByteArray(2 * 1024 * 1024)) }.path
        }
    }
    val spm = shadowOf(ctx.packageManager)
    spm.installPackage(info)
    spm.setApplicationIcon(pkg, android.graphics.drawable.ColorDrawable(android.graphics.Color.GRAY))
    if (launchable) {
        val launch = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER).setPackage(pkg)
        spm.addResolveInfoForIntent(launch, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = info.applicationInfo }
        })
    }
    return info
}

/** Gives this app an access the user grants in settings (usage access by default). */
fun grantUsageAccess(op: String = android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, mode: Int = android.app.AppOpsManager.MODE_ALLOWED) {
    val ctx = org.robolectric.RuntimeEnvironment.getApplication()
    val ops = ctx.getSystemService(android.app.AppOpsManager::class.java)
    shadowOf(ops).setMode(op, android.os.Process.myUid(), ctx.packageName, mode)
    shadowOf(ctx.packageManager).setPackagesForUid(android.os.Process.myUid(), ctx.packageName)
    shadowOf(ctx.packageManager).setPackagesForUid(ctx.applicationInfo.uid, ctx.packageName)
}

/** Lays the list out on a tall screen and reads one text view of each row that has it. */
fun rowTexts(list: androidx.recyclerview.widget.RecyclerView, id: Int): List<String> {
    shadowOf(android.os.Looper.getMainLooper()).idle()
    list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(id)?.text?.toString() }
}

/** All-files access as the user grants it; the host also needs the volume it is checked against. */
fun grantAllFilesAccess() {
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("external")
    grantUsageAccess(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE)
}
