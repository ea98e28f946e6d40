/*
 * Robolectric tests of the junk cleaner screens. UidStorageStats supplies the per-uid cache query
 * the overview sums; the tests install fake apps, seed storage figures and files, and then check
 * the storage and cache numbers, the usage-access prompt, the sorted cache list and its app-info
 * link, that leaving the cache list mid-scan leaves it without an adapter, and that cleaning
 * deletes only ticked junk files.
 */
package com.quavotix.appupate.wbstatus.junkCleaner

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.grantAllFilesAccess
import com.quavotix.appupate.wbstatus.grantUsageAccess
import com.quavotix.appupate.wbstatus.idleUntil
import com.quavotix.appupate.wbstatus.installApp
import com.quavotix.appupate.wbstatus.rowTexts
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStorageStatsManager
import java.io.File
import java.io.RandomAccessFile
import java.util.UUID

/** The host's part: Robolectric lacks StorageStatsManager.queryStatsForUid, so the test gives it. */
@Implements(StorageStatsManager::class)
class UidStorageStats : ShadowStorageStatsManager() {
    /**
     * Cache size per uid, keyed by the uid installApp derives from the package name; a uid with no
     * entry reports 0 cache bytes.
     */
    companion object { val cacheByUid = HashMap<Int, Long>() }

    @Implementation
    fun queryStatsForUid(uuid: UUID?, uid: Int): StorageStats = StorageStats().apply { cacheBytes = cacheByUid[uid] ?: 0 }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UidStorageStats::class])
class JunkCleanerTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val stats = ctx.getSystemService(StorageStatsManager::class.java)

    @Test fun overviewShowsStorageAndTheSummedCache() {
        grantUsageAccess()
        val a = installApp("com.example.a"); val b = installApp("com.example.b")
        // 3 MB and 2 MB in bytes, which the overview is expected to show summed as 5 MB.
        UidStorageStats.cacheByUid[a.applicationInfo!!.uid] = 3L * 1024 * 1024
        UidStorageStats.cacheByUid[b.applicationInfo!!.uid] = 2L * 1024 * 1024
        // The package list the overview is expected to sum the cache over.
        AppSinglton.allAppList = arrayListOf("com.example.a", "com.example.b")
        // The device figures are keyed by the storage UUID of the data directory.
        val uuid = ctx.getSystemService(android.os.storage.StorageManager::class.java).getUuidForPath(Environment.getDataDirectory())
        // 32 GB free of 128 GB total gives 25% available and 96 GB, 75%, used, as asserted below.
        shadowOf(stats).setStorageDeviceFreeAndTotalBytes(uuid, 32L * 1024 * 1024 * 1024, 128L * 1024 * 1024 * 1024)

        val activity = Robolectric.buildActivity(JunkMainActivity::class.java).setup().get()
        // Both labels are filled asynchronously, so the main looper runs until neither is empty.
        idleUntil { activity.binding.tvUsedCachePer.text.isNotEmpty() && activity.binding.tvUsedStoragePer.text.isNotEmpty() }
        assertEquals("5 MB", activity.binding.tvUsedCachePer.text.toString())
        assertTrue(activity.binding.tvTotalStorageSize.text.contains("128.0"))
        assertEquals("32.0 GB (25.0%)", activity.binding.tvAvailableStoragePer.text.toString())
        assertEquals("96.0 GB (75.0%)", activity.binding.tvUsedStoragePer.text.toString())
    }

    @Test fun withoutUsageAccessTheScreenAsksForIt() {
        // With usage access set to MODE_IGNORED the screen is expected to open the usage access
        // settings for a result straight away.
        grantUsageAccess(mode = android.app.AppOpsManager.MODE_IGNORED)
        val activity = Robolectric.buildActivity(JunkMainActivity::class.java).setup().get()
        val ask = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, ask.intent.action)
        // Result code 0 is RESULT_CANCELED; coming back without access should show the allow
        // button and hide the first card.
        shadowOf(activity).receiveResult(ask.intent, 0, null)
        assertEquals(View.VISIBLE, activity.binding.btnAllow.visibility)
        assertEquals(View.GONE, activity.binding.card1.visibility)
        activity.binding.btnAllow.performClick()
        // Tapping allow opens the same settings screen again.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test fun cacheListShowsAppsWithCacheSortedAndOpensAppInfo() {
        // Beta has the largest cache, Zero none and Alpha a small one; install times 3, 2 and 1
        // fix the date order, and the casts come from destructuring a List of Any.
        for ((pkg, label, cache, at) in listOf(
            listOf("com.example.big", "Beta", 9000L, 3L), listOf("com.example.none", "Zero", 0L, 2L), listOf("com.example.small", "Alpha", 500L, 1L))) {
            val info = installApp(pkg as String, label as String, installedAt = at as Long)
            // These stats are keyed by storage UUID, package and user, unlike the per-uid map of
            // the overview test.
            shadowOf(stats).addStorageStats(info.applicationInfo!!.storageUuid, pkg, Process.myUserHandle(),
                StorageStats().apply { cacheBytes = cache as Long })
        }
        val activity = Robolectric.buildActivity(JunkNewActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_cache_new)
        // Zero's 0-byte cache keeps it out, so two rows mark the end of the scan.
        idleUntil { list.adapter?.itemCount == 2 }
        fun names() = rowTexts(list, R.id.tv_home)
        assertEquals(listOf("Beta", "Alpha"), names())        // largest cache first

        shadowOf(activity).clickMenuItem(R.id.filter)
        val popup = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // Date ascending: Alpha was installed at 1 and Beta at 3, so Alpha comes first.
        popup.findViewById<android.widget.RadioButton>(R.id.rbdateAsc).performClick()
        assertEquals(listOf("Alpha", "Beta"), names())
        shadowOf(activity).clickMenuItem(R.id.filter)
        // Name descending puts Beta before Alpha.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.RadioButton>(R.id.rbNameDsc).performClick()
        assertEquals(listOf("Beta", "Alpha"), names())

        // After the name-descending sort child 1 is Alpha, package com.example.small, and a row
        // click opens that app's details settings.
        list.getChildAt(1).performClick()
        val info = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.action)
        assertEquals("package:com.example.small", info.dataString)
    }

    @Test fun leavingTheCacheListMidScanEndsTheScan() {
        // Thirty apps make the scan long enough for the activity to be destroyed before it ends.
        for (i in 1..30) {
            val info = installApp("com.example.app$i", "App $i")
            shadowOf(stats).addStorageStats(info.applicationInfo!!.storageUuid, "com.example.app$i", Process.myUserHandle(),
                StorageStats().apply { cacheBytes = 1000L })
        }
        val controller = Robolectric.buildActivity(JunkNewActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_cache_new)
        // The activity is torn down right after setup, while the scan is still running.
        controller.pause().stop().destroy()
        // About a second of main-looper turns lets any work the scan posted run, so an adapter set
        // after destroy would show up here.
        repeat(100) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // No adapter means the scan never handed its result to the destroyed activity's list.
        assertEquals(null, list.adapter)
    }

    @Test fun junkScanFindsThePlantedFilesAndCleanDeletesOnlyTheSelected() {
        grantAllFilesAccess()
        val root = Environment.getExternalStorageDirectory()
        // Five planted files: an apk, a tmp inside a cache folder, a file in Download, an 11 MB
        // file, and a small note no group should take.
        val apk = File(root, "old/app.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        val tmp = File(root, "x/cache/a.tmp").apply { parentFile!!.mkdirs(); writeText("tmp") }
        val download = File(root, "Download/report.pdf").apply { parentFile!!.mkdirs(); writeText("pdf") }
        // setLength gives the file 11 MB without writing its bytes; the test expects it alone in
        // the fourth group.
        val large = File(root, "Movies/big.bin").apply { parentFile!!.mkdirs(); RandomAccessFile(this, "rw").use { it.setLength(11L * 1024 * 1024) } }
        val keep = File(root, "Notes/small.txt").apply { parentFile!!.mkdirs(); writeText("keep") }

        val activity = Robolectric.buildActivity(JunkFileActivity::class.java).setup().get()
        // The scan is over once the loading view is gone.
        idleUntil { activity.binding.viewLoading.visibility == View.GONE }
        // Four groups in order, apk, cache, download and large, one file each; the small note is
        // in none.
        assertEquals(listOf(listOf(apk), listOf(tmp), listOf(download), listOf(large)), activity.groups.map { it.files })
        // Only the apk and cache files start ticked.
        assertEquals(setOf(apk, tmp), activity.selected)

        // the user unticks the cache file and ticks the download
        val adapter = activity.binding.recyclerView.expandableListAdapter
        // Rows are built straight from the expandable list adapter by group and child index, and
        // performClick toggles each checkbox through the same listener a tap uses.
        adapter.getChildView(1, 0, true, null, activity.binding.recyclerView).findViewById<CheckBox>(R.id.ckItem).performClick()
        adapter.getChildView(2, 0, true, null, activity.binding.recyclerView).findViewById<CheckBox>(R.id.ckItem).performClick()
        activity.binding.btnCleanUp.performClick()
        // tv_yes confirms the clean in the dialog btnCleanUp opened.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()

        assertFalse(apk.exists()); assertFalse(download.exists())
        // The unticked cache file and the never-ticked large file survive along with the note.
        assertTrue(tmp.exists()); assertTrue(large.exists()); assertTrue(keep.exists())
    }
}
