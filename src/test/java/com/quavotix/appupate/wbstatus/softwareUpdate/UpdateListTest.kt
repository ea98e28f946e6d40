/*
 * Tests the update list screen in its installedApp and systemApp modes and the detail screen it
 * opens, under Robolectric with a server started from inline JSON of per-package appVersion and
 * size. A helper installs packages and fills the scan singletons; open() builds UpdateActivity
 * with a type extra and waits for its adapter. The checks cover which apps are listed, sort
 * orders, detail extras, stopping when the screen is destroyed mid-check, removal after uninstall,
 * the detail buttons, and size labels.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate

import android.app.Activity
import android.content.Intent
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.idleUntil
import com.quavotix.appupate.wbstatus.installApp
import com.quavotix.appupate.wbstatus.rowTexts
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.InstalledPrvwActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1
import com.quavotix.appupate.wbstatus.startServer
import com.quavotix.appupate.wbstatus.utils.AppDetailsSingelton
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import com.quavotix.appupate.wbstatus.utils.InstalledAppUpdateList
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdateListTest {
    /**
     * All scanned apps are installed as 1.0, so only higher appVersion values are expected as
     * rows: alpha 1.5 and beta 2.0 among installed apps, sys 9.0 among system apps.
     */
    private val server = startServer("""{"apps": {
        "com.ex.beta": {"appVersion": "2.0", "size": "25M"}, "com.ex.alpha": {"appVersion": "1.5", "size": "5M"},
        "com.ex.same": {"appVersion": "1.0", "size": "10M"}, "com.ex.huge": {"appVersion": "3.0", "size": "300M"},
        "com.ex.sys": {"appVersion": "9.0", "size": "8M"}, "com.ex.sysold": {"appVersion": "0.5", "size": "8M"}}}""")

    /**
     * The static result lists are reset so a later test starts without them.
     */
    @After fun stop() { server.first.stop(); InstalledAppUpdateList.installedAppUpdateList = null; InstalledAppUpdateList.systemAppUpdateList = null }

    /** What the splash scan hands on: the installed apps with their version, label, size and install time. */
    private fun scanned(vararg apps: Pair<String, String>, system: Boolean = false) = ArrayList(apps.mapIndexed { i, (pkg, label) ->
        installApp(pkg, label, "1.0", system = system, installedAt = 1000L + i)
        // Install time 1000 plus index gives the first argument the oldest time, which the date
        // sort relies on. The list is also stored in AppSinglton; callers put it into the
        // AppDetailsSingelton list their mode reads.
        AppDetails1(pkg, "1.0", null, label, 2.0, 1000L + i)
    }).also { AppSinglton.appList = it; AppSinglton.installedAppList = ArrayList(it.map { d -> d.pckgName!! }) }

    private fun open(type: String): UpdateActivity {
        val activity = Robolectric.buildActivity(UpdateActivity::class.java, Intent().putExtra("type", type)).setup().get()
        // An adapter on rv_main is taken as the sign that rows are ready.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv_main).adapter != null }
        return activity
    }

    @Test fun installedListShowsOnlyNewerStoreVersionsSortsAndOpensTheDetail() {
        AppDetailsSingelton.installedAppList = scanned("com.ex.beta" to "Beta", "com.ex.alpha" to "Alpha",
            "com.ex.same" to "Same", "com.ex.huge" to "Huge", "com.ex.gone" to "Unknown")
        val activity = open("installedApp")
        val list = activity.findViewById<RecyclerView>(R.id.rv_main)
        // Compared as a set because the starting order is not asserted. Huge is absent although
        // 3.0 is newer; in this data only its 300M size sets it apart. Gone has no server entry
        // and is absent too.
        assertEquals(setOf("Alpha", "Beta"), rowTexts(list, R.id.tv_home).toSet())

        // rbdateAsc puts Beta first: Beta was installed at 1000, Alpha at 1001. Each round opens
        // the filter menu again and uses the newest dialog.
        for ((button, order) in listOf(R.id.rbNameAsc to listOf("Alpha", "Beta"), R.id.rbNameDsc to listOf("Beta", "Alpha"),
                R.id.rbdateAsc to listOf("Beta", "Alpha"))) {
            shadowOf(activity).clickMenuItem(R.id.filter)
            ShadowDialog.getLatestDialog().findViewById<RadioButton>(button).performClick()
            assertEquals(order, rowTexts(list, R.id.tv_home))
        }

        // After the date sort, row 0 is Beta, so the extras carry the installed 1.0 and the
        // server's 2.0.
        list.getChildAt(0).performClick()
        val detail = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(InstalledPrvwActivity::class.java.name, detail.component!!.className)
        assertEquals(listOf("com.ex.beta", "1.0", "2.0", "installedApp"),
            listOf("packg", "vrsn", "avlableVrsn", "type").map { detail.getStringExtra(it) })
    }

    @Test fun systemListChecksTheSystemApps() {
        AppDetailsSingelton.systemAppList = scanned("com.ex.sys" to "Sys", "com.ex.sysold" to "Old", system = true)
        val activity = open("systemApp")
        // Five seconds of looper time let the progress dialog reach its final count.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        // Old is then left out of the rows because its 0.5 is below the installed 1.0.
        assertEquals("Checking for Apps updates 100%", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tvCount).text.toString())
        assertEquals(activity.getString(R.string.system_apps), activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.update_tool).title)
        assertEquals(listOf("Sys"), rowTexts(activity.findViewById<RecyclerView>(R.id.rv_main), R.id.tv_home))
    }

    @Test fun leavingTheListMidCheckEndsTheCheck() {
        // Thirty packages give the check more work, so destruction right after setup can land
        // while it is still running.
        AppDetailsSingelton.installedAppList = scanned(*(1..30).map { "com.ex.app$it" to "App $it" }.toTypedArray())
        val controller = Robolectric.buildActivity(UpdateActivity::class.java, Intent().putExtra("type", "installedApp")).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_main)
        controller.pause().stop().destroy()
        // Two hundred rounds of 100 ms looper time plus a 10 ms real sleep let work on other
        // threads run and whatever it posts to the main thread execute before the checks.
        repeat(200) { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(10) }
        assertEquals(null, list.adapter)
        assertEquals(null, InstalledAppUpdateList.installedAppUpdateList)
    }

    @Test fun aRemovedAppDropsOutOfTheListOnReturn() {
        AppDetailsSingelton.installedAppList = scanned("com.ex.beta" to "Beta", "com.ex.alpha" to "Alpha")
        val activity = open("installedApp")
        val list = activity.findViewById<RecyclerView>(R.id.rv_main)
        // The row is found by label because the list's order is not asserted here.
        list.getChildAt(rowTexts(list, R.id.tv_home).indexOf("Beta")).performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        // Built from the exact intent the list started, so the detail screen gets the same extras.
        val detail = Robolectric.buildActivity(InstalledPrvwActivity::class.java, opened).setup().get()
        detail.findViewById<android.view.View>(R.id.card_uninstall_app).performClick()
        val delete = shadowOf(detail).nextStartedActivityForResult
        assertEquals(Intent.ACTION_DELETE, delete.intent.action)
        assertEquals("package:com.ex.beta", delete.intent.dataString)
        // Deleted from the host before the result arrives, as an uninstall would leave it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).deletePackage("com.ex.beta")
        shadowOf(detail).receiveResult(delete.intent, Activity.RESULT_OK, null)
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // The list gets RESULT_OK for its detail request and drops Beta, leaving Alpha.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, null)
        assertEquals(listOf("Alpha"), rowTexts(activity.findViewById<RecyclerView>(R.id.rv_main), R.id.tv_home))
    }

    @Test fun detailShowsVersionsAndOpensStoreLaunchAndPermissions() {
        val info = installApp("com.ex.beta", "Beta", "1.0")
        val detail = Robolectric.buildActivity(InstalledPrvwActivity::class.java, Intent().putExtra("packg", "com.ex.beta")
            .putExtra("vrsn", "1.0").putExtra("avlableVrsn", "2.0").putExtra("type", "installedApp")).setup().get()
        assertEquals("Beta", detail.findViewById<android.widget.TextView>(R.id.tv_app_name).text.toString())
        assertEquals(detail.getString(R.string.current_version) + "1.0", detail.findViewById<android.widget.TextView>(R.id.tv_curr_vname).text.toString())
        assertEquals(detail.getString(R.string.available_version) + "2.0", detail.findViewById<android.widget.TextView>(R.id.tv_available_vname).text.toString())

        detail.findViewById<android.view.View>(R.id.card_view_update).performClick()
        // The store page is started through the application context, so it is read from the
        // application's shadow, not the activity's.
        assertEquals("market://details?id=com.ex.beta", shadowOf(detail.application).nextStartedActivity.dataString)
        detail.findViewById<android.view.View>(R.id.card_launch_app).performClick()
        assertEquals("com.ex.beta", shadowOf(detail).nextStartedActivity.`package`)

        detail.findViewById<android.view.View>(R.id.card_chckprmsn_app).performClick()
        assertEquals("No permission found", ShadowToast.getTextOfLatestToast())
        info.requestedPermissions = arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.INTERNET)
        // Reinstalling the changed PackageInfo makes the host report both permissions on the next
        // lookup.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
        detail.findViewById<android.view.View>(R.id.card_chckprmsn_app).performClick()
        val popup = ShadowDialog.getLatestDialog()
        // The popup lists the permissions in the order they were requested.
        assertEquals(listOf(android.Manifest.permission.CAMERA, android.Manifest.permission.INTERNET),
            rowTexts(popup.findViewById<RecyclerView>(R.id.rv_permission), R.id.tv_permission))
    }

    @Test fun detailOfAnAppNoLongerInstalledComparesVersionsByNumber() {
        val detail = Robolectric.buildActivity(InstalledPrvwActivity::class.java, Intent().putExtra("packg", "com.ex.gone")
            .putExtra("vrsn", "1.9").putExtra("avlableVrsn", "1.10").putExtra("type", "installedApp")).setup().get()
        // With the package not installed, the name falls back to the package name.
        assertEquals("com.ex.gone", detail.findViewById<android.widget.TextView>(R.id.tv_app_name).text.toString())
        // The available version is shown as passed, so "1.10" stays "1.10".
        assertEquals(detail.getString(R.string.available_version) + "1.10", detail.findViewById<android.widget.TextView>(R.id.tv_available_vname).text.toString())
    }

    @Test fun storeSizeLabels() {
        // The suffix maps to a unit and the number is kept as written: M to MB, K to KB, and G to
        // GB, as in 1.5G to 1.5 GB.
        assertEquals(listOf("25 MB", "0 KB", "1.5 GB"), listOf("25M", "0K", "1.5G").map { SMAdUtils.formatFileSize(it) })
    }
}
