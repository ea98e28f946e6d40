/*
 * Robolectric tests of the ad library run with LibApplication as the application. Interstitial and
 * full-ad calls must always report back through FullAdListener, and banners and natives must size
 * their container even when no ad fills. The in-house ad, review popup, bundled config and
 * exit-reason log each get their own check. Every test gets a fresh activity and a results list
 * that the listener appends to in call order. SMAdUtils keeps its counters and switches in shared
 * fields, so @After puts them back to their starting values after each test.
 */
package com.sm.smadlib

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.config.Config
import com.sm.smadlib.handlers.AdsHandler
import com.sm.smadlib.listeners.FullAdListener
import com.sm.smadlib.utils.Util
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RConfig
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder

@RunWith(RobolectricTestRunner::class)
@RConfig(application = LibApplication::class)
class AdLibraryTest {
    /**
     * Built when the test instance is made; JUnit makes one instance per test method, so each test
     * has its own activity and results.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val results = mutableListOf<Pair<Boolean, String>>()
    private val listener = object : FullAdListener {
        // Records each callback as (ad shown, network name), in call order.
        override fun onComplete(isAdDisplay: Boolean, adNetwork: String) { results.add(isAdDisplay to adNetwork) }
    }

    @After fun resetAdSwitch() {
        // These fields outlive the test instance, so they are reset here before the next test
        // reads them.
        SMAdUtils.isAdsCheck = true; SMAdUtils.count = 0; SMAdUtils.counter = 0; SMAdUtils.adsInterVal = 0; SMAdUtils.adDisplayTime = 0
    }

    @Test fun applicationSetsInstanceForTheHandlers() {
        // Identity check: the library's instance must be the very application Robolectric created.
        assertTrue(LibApplication.instance === RuntimeEnvironment.getApplication())
    }

    @Test fun interstitialsCallBackSoTheCallerMovesOn() {
        // With nothing loaded, both calls still call back, each as (false, "NA"), so a caller
        // waiting on the listener can move on.
        AdsHandler.showInterstitialAds(activity, listener)
        AdsHandler.showEntryInterstitialAds(activity, listener)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false to "NA", false to "NA"), results)
    }

    @Test fun fullAdOnMainWaitsForCounterAndInterval() {
        // With a counter of 2, the main-screen ad goes through to the library only on every second
        // call.
        SMAdUtils.counter = 2
        SMAdUtils.showFullAdOnMainActivity(activity, listener)            // count 1 < 2
        SMAdUtils.showFullAdOnMainActivity(activity, listener)            // through to the library
        // An interval of 3600 with a display time of now means the interval has not yet passed.
        SMAdUtils.adsInterVal = 3600; SMAdUtils.adDisplayTime = System.currentTimeMillis()
        SMAdUtils.showFullAdOnMainActivity(activity, listener)            // count 1 again
        SMAdUtils.showFullAdOnMainActivity(activity, listener)            // counter met, interval not
        SMAdUtils.isAdsCheck = false
        SMAdUtils.showFullAdOnMainActivity(activity, listener)
        // In order, the first and third calls stop on the counter with "Time up", the second
        // reaches the library and gets "", the fourth stops on the interval, and once isAdsCheck
        // is off the last reports "0".
        assertEquals(listOf(false to "Time up", false to "", false to "Time up", false to "Time up", false to "0"), results)
    }

    private fun container(): LinearLayout {
        // Adding the container to a FrameLayout gives it 10 by 10 layout params, which the size
        // checks below read.
        val c = LinearLayout(activity)
        FrameLayout(activity).addView(c, FrameLayout.LayoutParams(10, 10))
        return c
    }

    /**
     * Converts dp to pixels at the activity's density; at a density of 2, 50 dp is 100 px.
     */
    private fun px(dp: Int) = (dp * activity.resources.displayMetrics.density).toInt()

    @Test fun bannersAndNativesLeaveThePreparedContainerEmptyWhenNothingFills() {
        // Each show call is paired with the width and height in dp its empty container must be
        // given, such as 320 by 50 for the plain banner.
        val sizes = listOf<Pair<(LinearLayout) -> Unit, Pair<Int, Int>>>(
            { c: LinearLayout -> AdsHandler.showBannerAd(activity, c) } to (320 to 50),
            { c: LinearLayout -> AdsHandler.showLBannerAd(activity, c) } to (320 to 100),
            { c: LinearLayout -> AdsHandler.showMedBannerAd(activity, c) } to (300 to 250),
            { c: LinearLayout -> AdsHandler.showNativeAd(activity, c) } to (360 to 340),
            { c: LinearLayout -> AdsHandler.showNativeBannerAd(activity, c) } to (360 to 120),
        )
        for ((show, size) in sizes) {
            val c = container()
            show(c)
            // Five idle passes let the queued load attempts run before the checks.
            repeat(5) { ShadowLooper.idleMainLooper() }
            assertEquals(0, c.childCount)
            // The container has no child yet is already sized to the ad's dp size, so the space is
            // set aside whether or not an ad arrives.
            assertEquals(px(size.first), c.layoutParams.width)
            assertEquals(px(size.second), c.layoutParams.height)
        }
        val adaptive = container()
        AdsHandler.showAdaptiveBannerAd(activity, adaptive)
        repeat(5) { ShadowLooper.idleMainLooper() }
        assertEquals(0, adaptive.childCount)
        // prepareABContainer keeps the 10 px width the container got from its parent and sets only
        // the height, 50 dp.
        Util.prepareABContainer(adaptive)         // its own width, the banner's height
        assertEquals(10, adaptive.layoutParams.width)
        assertEquals(px(50), adaptive.layoutParams.height)
        // Android 10 gives no window bounds: the width comes from the display
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", 29)
        // SDK_INT reads 29 only for this call; finally sets it to 35 again even if getAdSize
        // throws.
        try { assertNotNull(com.sm.smadlib.networks.AdMob(com.sm.smadlib.networks.AdPlacementId(), com.sm.smadlib.networks.AdNetworkName.Admob).getAdSize(activity)) }
        finally { org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", 35) }
        // the collapsible banner is AdMob's view, added before it loads
        val collapsible = container()
        AdsHandler.showCollapseBannerAd(activity, collapsible)
        repeat(5) { ShadowLooper.idleMainLooper() }
        assertTrue(collapsible.getChildAt(0) is AdView)
    }

    @Test fun inHouseAdWithNoImageOfTheSizeGivesNoView() {
        // The in-house list has one app whose image arrays are all empty, so no size has an image.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("inhouse",
            """[{"app_name":"A","banner":[],"country":"in","exit":"","full":[],"larger_banner":[],
            "mrect":[],"native":[],"nativebanner":[],"pkg":"com.ex.a","smid":"1"}]""").commit()
        val ad = com.sm.smadlib.networks.InHouseAd(com.sm.smadlib.networks.AdPlacementId(), com.sm.smadlib.networks.AdNetworkName.InHouse)
        val views = mutableListOf<android.view.View?>()
        // showBannerAd runs in a coroutine on the main dispatcher, and its result, view or null,
        // is collected into views.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch { views.add(ad.showBannerAd(activity)) }
        // Idles until the coroutine has added its result.
        com.quavotix.appupate.wbstatus.idleUntil { views.size == 1 }
        assertEquals(listOf(null), views)
    }

    @Test fun reviewPopupDoesNothingWithoutReviewInfo() {
        // The review request runs and is idled through before the popup is asked for.
        AdsHandler.inAppReviewRequest(activity)
        ShadowLooper.idleMainLooper()
        var called = false
        AdsHandler.launchReviewPopup(activity, object : AdsHandler.ReviewCallBack {
            override fun onComplete(isSucces: Boolean) { called = true }
        })
        ShadowLooper.idleMainLooper()
        // The callback must not be called at all when no review info was obtained.
        assertTrue(!called)
    }

    @Test fun bundledConfigIsTheAsset() {
        val config = Config.instance.getAdConfig()
        // These values come from the bundled config asset: the banner's AdMob id and an
        // interstitial frequence of 2.
        assertEquals("admob-banner", config.banner.admob.placementId)
        assertEquals(2, config.interstitialAds.frequence)
    }

    @Test fun readlogLogsTheProcessExitReasons() {
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // One exit record for this package's process, with low memory as the reason.
        shadowOf(am).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
            .setProcessName(activity.packageName).setReason(ApplicationExitInfo.REASON_LOW_MEMORY).build())
        Util.readlog()
        val logs = ShadowLog.getLogsForTag("readlog")
        // One record must give exactly one line under the "readlog" tag, and that line must have a
        // message.
        assertEquals(1, logs.size)
        assertNotNull(logs[0].msg)
    }
}
