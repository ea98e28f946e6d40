/*
 * Covers the start flow under Robolectric: the splash scan and where it leads, the language
 * screen, the home screen with its policy dialog, counts and tiles, and the drawer links. Tests
 * install packages on the host, build each activity directly with the extras the previous screen
 * would pass, and read the next started intent from the shadows instead of following it. A stored
 * language in SharedPrefs decides the splash target: LanguageActivity without one, Main2Activity
 * with one.
 */
package com.quavotix.appupate.wbstatus.start

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.appController.MyApp
import com.quavotix.appupate.wbstatus.installApp
import com.quavotix.appupate.wbstatus.junkCleaner.UidStorageStats
import com.quavotix.appupate.wbstatus.language.LanguageActivity
import com.quavotix.appupate.wbstatus.rowTexts
import com.quavotix.appupate.wbstatus.softwareUpdate.UpdateActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.AppUsageActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.BatchUninstallerActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.DrawerActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.Main2Activity
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.PendingUpdateActivity
import com.quavotix.appupate.wbstatus.splash.SplashActivity
import com.quavotix.appupate.wbstatus.statusSaver.util.SharedPrefs
import com.quavotix.appupate.wbstatus.utils.AppDetailsSingelton
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The test expects the application Robolectric builds from the manifest to be MyApp; otherwise
     * the cast fails.
     */
    private val app = RuntimeEnvironment.getApplication() as MyApp

    /**
     * Advances seven seconds of looper time so the splash's delayed navigation runs, then returns
     * the intent it started; by then the scan results are in the singletons.
     */
    private fun splashNext(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        return shadowOf(splash).nextStartedActivity
    }

    @Test fun splashScansPackagesThenOpensTheLanguageScreenOrHome() {
        // Update times 90000 and 70000 must come back as each row's updateDate; the unlaunchable
        // system package must stay out of the system list.
        installApp("com.ex.user", updatedAt = 90000L); installApp("com.ex.sys", system = true, updatedAt = 70000L)
        installApp("com.ex.hidden", system = true, launchable = false)
        val next = splashNext()
        assertEquals(listOf(90000L, 70000L), listOf(AppDetailsSingelton.installedAppList to "com.ex.user", AppDetailsSingelton.systemAppList to "com.ex.sys")
            .map { (rows, pkg) -> rows!!.single { it.pckgName == pkg }.updateDate })
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // Only com.ex.sys counts as a system app, so newSystemApps is 1.
        assertEquals(listOf("com.ex.sys"), AppSinglton.systemAppList)
        assertTrue(AppSinglton.installedAppList!!.contains("com.ex.user"))
        assertEquals(1, next.getIntExtra("newSystemApps", -1))
        // Other packages on the host may also be in the installed list, so only com.ex.user's
        // membership is checked, while the extra must match the full size.
        assertEquals(AppSinglton.installedAppList!!.size, next.getIntExtra("newInstalledApps", -1))

        SharedPrefs.setLanguage(app, "en")
        assertEquals(Main2Activity::class.java.name, splashNext().component!!.className)
    }

    @Test fun languageNextKeepsThePreselectedRowAndBackAsksToExit() {
        val language = Robolectric.buildActivity(LanguageActivity::class.java, Intent().putExtra("newSystemApps", 4).putExtra("newInstalledApps", 7)).setup().get()
        val rows = language.findViewById<RecyclerView>(R.id.rv_language)
        // The rows appear in this fixed order.
        assertEquals(listOf("Hindi", "English", "Arabic", "Spanish", "Japanese"), rowTexts(rows, R.id.tv_language_name))
        // Back does not leave; it opens a dialog.
        language.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Next without touching a row saves en, so English at row 1 is preselected; newSystemApps
        // is passed on unchanged to home.
        shadowOf(language).clickMenuItem(R.id.next); ShadowLooper.idleMainLooper()
        assertEquals("en", SharedPrefs.getLanguage(app, null))
        val home = shadowOf(language).nextStartedActivity
        assertEquals(Main2Activity::class.java.name, home.component!!.className)
        assertEquals(4, home.getIntExtra("newSystemApps", 0))

        val again = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Row 3 is Spanish, stored as es.
        again.findViewById<RecyclerView>(R.id.rv_language).let { rowTexts(it, R.id.tv_language_name); it.getChildAt(3).performClick() }
        shadowOf(again).clickMenuItem(R.id.next); ShadowLooper.idleMainLooper()
        assertEquals("es", SharedPrefs.getLanguage(app, null))
    }

    @Test fun homeAsksForThePolicyShowsTheCountsAndEveryTileOpensItsScreen() {
        AppSinglton.installedAppList = arrayListOf("a", "b", "c")
        AppSinglton.appList = ArrayList()
        // Granted before the activity starts; the test then expects the latest dialog to be the
        // policy dialog.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.POST_NOTIFICATIONS)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as Wi-Fi before home starts.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val home = Robolectric.buildActivity(Main2Activity::class.java, Intent().putExtra("newSystemApps", 5).putExtra("newInstalledApps", 3)).setup().get()
        val policy = ShadowDialog.getLatestDialog()
        assertTrue(policy.isShowing)
        policy.findViewById<View>(R.id.btn_accept).performClick()
        assertTrue(SharedPrefs.getUserDataPolicy(app, false))
        assertEquals("5 " + home.getString(R.string.system_apps_found), home.findViewById<TextView>(R.id.tv_system_app1).text.toString())
        // The extra and the installed list size are both 3 here, so this check passes whichever
        // one the label uses.
        assertEquals("3 " + home.getString(R.string.downloaded_apps_found), home.findViewById<TextView>(R.id.tv_installed_apps).text.toString())

        // Clicks a view, runs posted work and returns the intent home started.
        fun opens(id: Int) = home.findViewById<View>(id).performClick().let { ShadowLooper.idleMainLooper(); shadowOf(home).nextStartedActivity }
        assertEquals(com.quavotix.appupate.wbstatus.statusSaver.MainActivity::class.java.name, opens(R.id.card2).component!!.className)
        assertEquals(com.quavotix.appupate.wbstatus.junkCleaner.JunkMainActivity::class.java.name, opens(R.id.cl_junk_cleaner).component!!.className)
        assertEquals(com.quavotix.appupate.wbstatus.duplicatefileremover.MainActivity::class.java.name, opens(R.id.card3).component!!.className)
        assertEquals(AppUsageActivity::class.java.name, opens(R.id.card4).component!!.className)
        // Both app-list tiles open UpdateActivity and differ only in the type extra.
        opens(R.id.cl_installed_app).let { assertEquals(UpdateActivity::class.java.name, it.component!!.className); assertEquals("installedApp", it.getStringExtra("type")) }
        opens(R.id.cl_system_app).let { assertEquals(UpdateActivity::class.java.name, it.component!!.className); assertEquals("systemApp", it.getStringExtra("type")) }
        assertEquals(PendingUpdateActivity::class.java.name, opens(R.id.cl_pending_app).component!!.className)
        assertEquals(BatchUninstallerActivity::class.java.name, opens(R.id.card1).component!!.className)

        shadowOf(home).clickMenuItem(R.id.language); ShadowLooper.idleMainLooper()
        assertEquals(LanguageActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        val toolbar = home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.main_tool_bar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(DrawerActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.onBackPressed()
        ShadowLooper.idleMainLooper()
        // Back on home shows an exit dialog, recognised by its iv_exit_btn view.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_exit_btn) != null)
    }

    @Test fun drawerOpensPolicyMoreAppsRateAndShare() {
        val drawer = Robolectric.buildActivity(DrawerActivity::class.java).setup().get()
        // Starts made through the application context are checked first, then those made by the
        // activity itself.
        val started = { id: Int -> drawer.findViewById<View>(id).performClick(); shadowOf(drawer.application).nextStartedActivity ?: shadowOf(drawer).nextStartedActivity }
        assertEquals(drawer.getString(R.string.pp_url), started(R.id.tv_privacy).dataString)
        // Only part of the more-apps link is checked.
        assertTrue(started(R.id.tv_more_apps).dataString!!.contains("developer"))
        assertEquals("market://details?id=" + drawer.packageName, started(R.id.tv_rateUs).dataString)
        assertEquals(Intent.ACTION_CHOOSER, started(R.id.tv_app_share).action)
    }
}
