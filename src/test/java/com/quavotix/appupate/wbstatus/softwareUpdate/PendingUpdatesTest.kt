/*
 * Drives the pending-updates screen under Robolectric against a server started from inline JSON of
 * per-package appVersion values. Each test fills the singleton lists and the host package manager
 * before building an activity. It then checks how apps split between the Confirmed and Unconfirmed
 * tabs, which extras a row hands to the detail screen, and what an uninstall from that detail
 * screen removes from the shared lists.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.idleUntil
import com.quavotix.appupate.wbstatus.installApp
import com.quavotix.appupate.wbstatus.rowTexts
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.InstalledPrvwActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.PendingUpdateActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1
import com.quavotix.appupate.wbstatus.startServer
import com.quavotix.appupate.wbstatus.utils.AppDetailsSingelton
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import com.quavotix.appupate.wbstatus.utils.ConfirmUnconfirmSingleton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PendingUpdatesTest {
    /**
     * Every scanned app is installed as 1.0, so the first test expects this split: newer (2.0) and
     * noversion (no appVersion) confirmed; same (1.0), older (0.5) and any package missing here
     * unconfirmed. The ten and nine entries serve the numeric-comparison test.
     */
    private val server = startServer("""{"apps": {"com.ex.newer": {"appVersion": "2.0"}, "com.ex.same": {"appVersion": "1.0"},
        "com.ex.ten": {"appVersion": "1.10"}, "com.ex.nine": {"appVersion": "1.9"},
        "com.ex.older": {"appVersion": "0.5"}, "com.ex.noversion": {"name": "No version"}}}""")

    /**
     * The confirm lists are static, so they are nulled here to keep one test's results out of the
     * next.
     */
    @After fun stop() { server.first.stop(); ConfirmUnconfirmSingleton.confirmAppList = null; ConfirmUnconfirmSingleton.unConfirmAppList = null }

    /**
     * Stands in for the startup scan: each pair is installed on the host as version 1.0 with
     * install time 1000 plus its index, and mirrored as an AppDetails1 row.
     */
    private fun scanned(vararg apps: Pair<String, String>) {
        AppSinglton.appList = ArrayList(apps.mapIndexed { i, (pkg, label) ->
            installApp(pkg, label, "1.0", installedAt = 1000L + i)
            AppDetails1(pkg, "1.0", null, label, 2.0, 1000L + i)
        })
        AppSinglton.installedAppList = ArrayList(apps.map { it.first })
        // The same ArrayList object as AppSinglton.appList, not a copy, so a change through either
        // singleton shows in both.
        AppDetailsSingelton.installedAppList = AppSinglton.appList
    }

    @Test fun appsLandInTheTabTheRulePutsThemInAndOpenTheirDetail() {
        scanned("com.ex.newer" to "Newer", "com.ex.same" to "Same", "com.ex.older" to "Older",
            "com.ex.noversion" to "NoVersion", "com.ex.unknown" to "Unknown")
        val activity = Robolectric.buildActivity(PendingUpdateActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.home_tab)
        // The tabs appear only after setup returns, so the test waits for both before reading
        // labels.
        idleUntil { tabs.tabCount == 2 }
        // The counts in the labels are 2 (Newer, NoVersion) and 3 (Older, Same, Unknown).
        assertEquals(listOf("Confirmed(2)", "Unconfirmed(3)"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        // Sorted because the list's own order is not part of the check; mapNotNull skips rows
        // without a package name.
        assertEquals(listOf("com.ex.newer", "com.ex.noversion"), ConfirmUnconfirmSingleton.confirmAppList!!.mapNotNull { it.pckgName }.sorted())

        val confirmed = activity.findViewById<RecyclerView>(R.id.rv_confirmed)
        assertEquals(listOf("Newer", "NoVersion"), rowTexts(confirmed, R.id.tv_home))
        confirmed.getChildAt(0).performClick()
        val detail: Intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(InstalledPrvwActivity::class.java.name, detail.component!!.className)
        // vrsn is the installed 1.0, avlableVrsn is the server's 2.0, and type names the tab the
        // row came from.
        assertEquals(listOf("com.ex.newer", "1.0", "2.0", "confirm"), listOf("packg", "vrsn", "avlableVrsn", "type").map { detail!!.getStringExtra(it) })

        tabs.getTabAt(1)!!.select()
        // The unconfirmed RecyclerView may not exist until its tab is shown, hence the null-safe
        // lookup inside the wait.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv_unconfirmed)?.isLaidOut == true }
        val unconfirmed = activity.findViewById<RecyclerView>(R.id.rv_unconfirmed)
        assertEquals(listOf("Older", "Same", "Unknown"), rowTexts(unconfirmed, R.id.tv_home))
        // Index 1 is Same, so both version extras are 1.0.
        unconfirmed.getChildAt(1).performClick()
        val detail2 = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(listOf("com.ex.same", "1.0", "1.0", "unconfirmed"), listOf("packg", "vrsn", "avlableVrsn", "type").map { detail2.getStringExtra(it) })
    }

    @Test fun versionsCompareByNumberAndALaterListReplacesTheEarlierOne() {
        // Installed 1.9 for ten and 1.10 for nine, against server versions 1.10 and 1.9. Compared
        // part by part as numbers, 9 < 10 makes ten confirmed and nine unconfirmed; a plain string
        // comparison would put "1.9" after "1.10" and swap them.
        AppSinglton.appList = arrayListOf(AppDetails1("com.ex.ten", "1.9", null, "Ten", 2.0, 1L),
            AppDetails1("com.ex.nine", "1.10", null, "Nine", 2.0, 2L), AppDetails1("com.ex.same", "1.0", null, "Same", 2.0, 3L))
        installApp("com.ex.ten", "Ten", "1.9"); installApp("com.ex.nine", "Nine", "1.10"); installApp("com.ex.same", "Same", "1.0")
        val activity = Robolectric.buildActivity(PendingUpdateActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.home_tab)
        idleUntil { tabs.tabCount == 2 }
        assertEquals(listOf("com.ex.ten"), ConfirmUnconfirmSingleton.confirmAppList!!.map { it.pckgName })

        tabs.getTabAt(1)!!.select()
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv_unconfirmed)?.isLaidOut == true }
        val unconfirmed = activity.findViewById<RecyclerView>(R.id.rv_unconfirmed)
        assertEquals(listOf("Nine", "Same"), rowTexts(unconfirmed, R.id.tv_home))
        // Same was updated meanwhile: the next list has Nine alone, and a sort shows only it
        androidx.lifecycle.ViewModelProvider(activity).get(com.quavotix.appupate.wbstatus.softwareUpdate.viewModels.UnconfirmViewModel::class.java)
            .setUnConfirmUpdate(arrayListOf(ConfirmUnconfirmSingleton.unConfirmAppList!!.first { it.pckgName == "com.ex.nine" }))
        // Choosing a sort re-renders the list, which shows whether sorting reads the list set just
        // above or the one loaded at start.
        shadowOf(activity).clickMenuItem(R.id.filter)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.RadioButton>(R.id.rbNameDsc).performClick()
        assertEquals(listOf("Nine"), rowTexts(unconfirmed, R.id.tv_home))
    }

    @Test fun uninstallingFromThePendingListBeforeTheInstalledScreenRan() {
        scanned("com.ex.older" to "Older", "com.ex.same" to "Same")
        ConfirmUnconfirmSingleton.confirmAppList = ArrayList()
        ConfirmUnconfirmSingleton.unConfirmAppList = ArrayList(AppSinglton.appList!!)
        val detail = Robolectric.buildActivity(InstalledPrvwActivity::class.java, Intent().putExtra("packg", "com.ex.older")
            .putExtra("vrsn", "1.0").putExtra("avlableVrsn", "0.5").putExtra("type", "unconfirmed")).setup().get()
        detail.findViewById<android.view.View>(R.id.card_uninstall_app).performClick()
        val delete = shadowOf(detail).nextStartedActivityForResult
        // The package leaves the host before RESULT_OK is delivered, so the detail screen sees it
        // gone.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).deletePackage("com.ex.older")
        shadowOf(detail).receiveResult(delete.intent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // Only the uninstalled package leaves both lists; com.ex.same stays.
        assertEquals(listOf("com.ex.same"), ConfirmUnconfirmSingleton.unConfirmAppList!!.map { it.pckgName })
        assertEquals(listOf("com.ex.same"), AppSinglton.installedAppList)
    }
}
