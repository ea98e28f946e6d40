/*
 * Robolectric tests of the batch uninstaller, the app usage screen and the package-removed
 * receiver. They install fake apps, seed AppSinglton lists and usage buckets built from Interval's
 * ranges, and check the sort orders, the uninstall intents and the list left after one removal,
 * the usage totals for today, yesterday, week and month, the prompt shown without usage access,
 * and that a removed package reaches a local broadcast.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.grantUsageAccess
import com.quavotix.appupate.wbstatus.idleUntil
import com.quavotix.appupate.wbstatus.installApp
import com.quavotix.appupate.wbstatus.rowTexts
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.AppUsageActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.AppUsagePreviewActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.BatchUninstallerActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.model.Interval
import com.quavotix.appupate.wbstatus.statusSaver.util.SharedPrefs
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class BatchAndUsageTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test fun batchListSortsAndUninstallsTheSelectedAppsOnly() {
        // Install times 3000, 1000 and 2000 fix the date orders asserted below.
        installApp("com.ex.b", "Bravo", installedAt = 3000L); installApp("com.ex.a", "Alpha", installedAt = 1000L)
        installApp("com.ex.c", "Charlie", installedAt = 2000L)
        // The list ends with this app's own package, yet only three rows are expected, so the
        // screen must leave itself out.
        AppSinglton.installedAppList = arrayListOf("com.ex.b", "com.ex.a", "com.ex.c", ctx.packageName)
        AppSinglton.appList = ArrayList()
        com.quavotix.appupate.wbstatus.utils.AppDetailsSingelton.installedAppList = ArrayList()
        // The other app lists start empty and the data-policy answer is stored as accepted before
        // the screen opens.
        SharedPrefs.setUserDataPolicy(ctx, true)
        val activity = Robolectric.buildActivity(BatchUninstallerActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_main)
        idleUntil { list.adapter?.itemCount == 3 }
        // The first load is in name order, Alpha to Charlie.
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), rowTexts(list, R.id.tv_home))
        // The first date tap sorts oldest first (Alpha 1000, Charlie 2000, Bravo 3000); the second
        // tap reverses it.
        activity.findViewById<View>(R.id.btnDate).performClick()
        assertEquals(listOf("Alpha", "Charlie", "Bravo"), rowTexts(list, R.id.tv_home))
        activity.findViewById<View>(R.id.btnDate).performClick()
        assertEquals(listOf("Bravo", "Charlie", "Alpha"), rowTexts(list, R.id.tv_home))
        // Name sort after the two date taps gives Charlie, Bravo, Alpha.
        activity.findViewById<View>(R.id.btnName).performClick()
        assertEquals(listOf("Charlie", "Bravo", "Alpha"), rowTexts(list, R.id.tv_home))

        // In this order rows 0 and 2 are Charlie and Alpha; a row click toggles its selection.
        list.getChildAt(0).performClick(); list.getChildAt(2).performClick()     // Charlie, Alpha
        shadowOf(activity).clickMenuItem(R.id.uninstall)
        // The delete requests start from posted work, so the looper runs before they are read.
        ShadowLooper.idleMainLooper()
        // Drains every for-result start: one ACTION_DELETE each, with package URIs for exactly the
        // two picked apps.
        val asked = generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList()
        assertEquals(listOf(Intent.ACTION_DELETE), asked.map { it.intent.action }.distinct())
        assertEquals(setOf("package:com.ex.c", "package:com.ex.a"), asked.map { it.intent.dataString }.toSet())

        // Alpha's package is removed before its result returns, as a completed uninstall would
        // leave it.
        shadowOf(ctx.packageManager).deletePackage("com.ex.a")
        // One RESULT_OK finishes the screen and drops only the removed package from the list;
        // com.ex.c, asked for but still installed, stays.
        shadowOf(activity).receiveResult(asked[0].intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
        assertEquals(listOf("com.ex.b", "com.ex.c", ctx.packageName), AppSinglton.installedAppList)
    }

    @Test fun usageShowsTodaysAppsTheirTimesAndTheirTotal() {
        grantUsageAccess()
        installApp("com.ex.game", "Game"); installApp("com.ex.mail", "Mail"); installApp("com.ex.idle", "Idle")
        // Service has usage but no launcher entry.
        installApp("com.ex.service", "Service", launchable = false)
        val usm = shadowOf(ctx.getSystemService(UsageStatsManager::class.java))
        val today = Interval.today
        // 3,723,000 ms is 1h 2m 3s and 1,200,000 ms is 20m, together 1h 22m 3s; Idle has 0 ms and
        // Service is not launchable, so only Game and Mail should list.
        for ((pkg, ms) in listOf("com.ex.game" to 3_723_000L, "com.ex.mail" to 1_200_000L, "com.ex.idle" to 0L, "com.ex.service" to 500_000L)) {
            // Each bucket is today's range shrunk by 1 ms at both ends so it lies inside the
            // queried range.
            usm.addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(today.start + 1).setLastTimeStamp(today.end - 1).setTotalTimeInForeground(ms).build())
        }
        val activity = Robolectric.buildActivity(AppUsageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_app_usage)
        idleUntil { list.adapter != null && list.adapter!!.itemCount == 2 }
        assertEquals(setOf("Game", "Mail"), rowTexts(list, R.id.tv_home).toSet())
        assertEquals(activity.getString(R.string.total_usage) + " : 1h 22m 3s", activity.findViewById<TextView>(R.id.tv_total_usage).text.toString())
        // One pie slice per listed app.
        assertEquals(2, activity.findViewById<ir.mahozad.android.PieChart>(R.id.pieChart).slices.size)
        // Tapping the total opens the usage preview screen.
        activity.findViewById<View>(R.id.tv_total_usage).performClick()
        assertEquals(AppUsagePreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test fun todaysShortUseAndYesterdayShowOnlyTheirOwnUse() {
        grantUsageAccess()
        installApp("com.ex.today", "Today"); installApp("com.ex.yesterday", "Yesterday")
        val usm = shadowOf(ctx.getSystemService(UsageStatsManager::class.java))
        // Each app gets the same bucket under both DAILY and BEST inside its own day: Today 2 s
        // today, Yesterday 60 s yesterday.
        for ((pkg, range) in listOf("com.ex.today" to Interval.today, "com.ex.yesterday" to Interval.yesterday)) {
            for (type in listOf(UsageStatsManager.INTERVAL_DAILY, UsageStatsManager.INTERVAL_BEST))
                usm.addUsageStats(type, UsageStatsBuilder.newBuilder().setPackageName(pkg)
                    .setFirstTimeStamp(range.start + 1).setLastTimeStamp(range.end - 1).setTotalTimeInForeground(if (pkg == "com.ex.today") 2_000 else 60_000).build())
        }
        val activity = Robolectric.buildActivity(AppUsageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_app_usage)
        idleUntil { list.adapter != null }
        assertEquals(listOf("Today"), rowTexts(list, R.id.tv_home))
        // 2,000 ms shows as 0h 0m 2s; yesterday's 60 s stays out of today's total.
        assertEquals(activity.getString(R.string.total_usage) + " : 0h 0m 2s", activity.findViewById<TextView>(R.id.tv_total_usage).text.toString())
        // the user picks "Yesterday"; on a device the spinner hands its listener the picked row's view
        // (Robolectric's setSelection passes none)
        val spinner = activity.findViewById<android.widget.Spinner>(R.id.spinner_usage_time)
        // Position 1 is yesterday, passed with the row view getView builds, as a device would.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner.adapter.getView(1, null, spinner), 1, 1L)
        // The reload finishes asynchronously, so the test waits until only Yesterday is listed.
        idleUntil { rowTexts(list, R.id.tv_home) == listOf("Yesterday") }
    }

    @Test fun weekAndMonthAddUpEveryBucketAndARemovedAppStillShows() {
        grantUsageAccess()
        installApp("com.ex.game", "Game")
        val usm = shadowOf(ctx.getSystemService(UsageStatsManager::class.java))
        val start = Interval.today.start
        // Two BEST buckets of today, 60 s and 120 s, start 2 s apart; week and month must add
        // both, 180 s, shown as 0h 3m 0s.
        for ((from, ms) in listOf(start + 1 to 60_000L, start + 2000 to 120_000L)) {
            usm.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName("com.ex.game")
                .setFirstTimeStamp(from).setLastTimeStamp(from + 1000).setTotalTimeInForeground(ms).build())
        }
        val activity = Robolectric.buildActivity(AppUsageActivity::class.java).setup().get()
        val total = activity.findViewById<TextView>(R.id.tv_total_usage)
        val spinner = activity.findViewById<android.widget.Spinner>(R.id.spinner_usage_time)
        for (range in listOf(2, 3)) {       // week, then month, reported with no view as after a restore
            // Positions 2 and 3 are week and month, passed with a null view.
            spinner.onItemSelectedListener!!.onItemSelected(spinner, null, range, range.toLong())
            assertEquals(activity.getString(R.string.total_usage) + " : 0h 3m 0s", total.text.toString())
        }
        // the app is removed while its row is listed; the row shows its package name when bound again
        val list = activity.findViewById<RecyclerView>(R.id.rv_app_usage)
        // Removed after the rows are loaded, so rebinding must fall back to the package name as
        // the label.
        shadowOf(ctx.packageManager).deletePackage("com.ex.game")
        list.adapter!!.notifyDataSetChanged()
        assertEquals(listOf("com.ex.game"), rowTexts(list, R.id.tv_home))
    }

    @Test fun batchListWithNoAppListStillClosesItsDialog() {
        // With a null installed list the loading dialog must still close and the adapter stay
        // empty.
        AppSinglton.installedAppList = null
        val activity = Robolectric.buildActivity(BatchUninstallerActivity::class.java).setup().get()
        idleUntil { !activity.dialog.isShowing }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_main).adapter!!.itemCount)
    }

    @Test fun usageWithoutAccessPrompts() {
        grantUsageAccess(mode = AppOpsManager.MODE_IGNORED)
        val activity = Robolectric.buildActivity(AppUsageActivity::class.java).setup().get()
        val ask = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, ask.intent.action)
        // A canceled return without access should show btn_allow and hide the usage list.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_allow).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rv_app_usage).visibility)
    }

    @Test fun removedPackageComesOutAsTheLocalBroadcast() {
        // Set by the receiver below; stays null if no broadcast arrives.
        var deleted: String? = null
        // Listens for the app's local app_deleted_event and keeps its deleted_package extra.
        LocalBroadcastManager.getInstance(ctx).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { deleted = i.getStringExtra("deleted_package") }
        }, android.content.IntentFilter("app_deleted_event"))
        // the manifest registers the receiver for PACKAGE_REMOVED; the host plays the system's delivery
        // (Robolectric keeps no data scheme on manifest filters, so it won't match a package: URI itself)
        val removed = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.ex.gone"))
        // single() demands exactly one registered receiver for PACKAGE_REMOVED, whose onReceive
        // the test calls directly with a package URI.
        shadowOf(ctx).registeredReceivers.single { it.intentFilter.hasAction(Intent.ACTION_PACKAGE_REMOVED) }
            .broadcastReceiver.onReceive(ctx, removed)
        // Runs any delivery posted to the main looper before the check.
        ShadowLooper.idleMainLooper()
        // The receiver is expected to pass on the bare package name from the URI.
        assertEquals("com.ex.gone", deleted)
    }
}
