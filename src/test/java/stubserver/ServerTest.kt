/*
 * Runs the app's ad-switch, ad-config, in-house-ad, update-lookup and click-tracking code under
 * Robolectric against a local HTTP server that startServer brings up from the JSON in data. The
 * returned pair holds the server and its data file. Tests rewrite the file to change what the
 * server answers, and read it to see the clicks the app posted. The app answers asynchronously, so
 * each test waits with idleUntil on a condition. Ad-switch results live in static SMAdUtils
 * fields, so stop restores them after every test.
 */
package stubserver

import android.content.Context
import android.telephony.TelephonyManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.update.ServerResponseListener
import com.android.volley.TimeoutError
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.idleUntil
import com.quavotix.appupate.wbstatus.softwareUpdate.apiCall.ApiService1
import com.quavotix.appupate.wbstatus.startServer
import com.quavotix.appupate.wbstatus.utils.AppUtils
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.handlers.AdsHandler
import com.sm.smadlib.listeners.OnInitComplete
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LibApplication::class)
class ServerTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * App code stores the ad config and in-house list in these default preferences, under keys
     * such as priority, all, admob, placement and inhouse, and the tests read them back.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
    private val pkg = ctx.packageName
    /**
     * Builds one in-house ad entry. The defaults sm01 and in are the smid and country that the
     * kept entry uses, and the banner URL points at the local server.
     */
    private fun ad(pkg: String, smid: String = "sm01", country: String = "in") = """{"app_name":"A","pkg":"$pkg","smid":"$smid",
        "country":"$country","exit":"","full":["u"],"banner":["http://127.0.0.1:18089/img/banner1.png"],"larger_banner":["u"],
        "mrect":["u"],"native":["u"],"nativebanner":["u"]}"""
    /**
     * adsSwitch gives adsInterverlSplash 42 and counter as the string "3", which the switch test
     * expects as 42L and 3. The bad config answers 500 and is copied over this package's config in
     * the config test. clicks starts empty so that the click test can wait for exactly one entry.
     */
    private val data = """{
      "apps": {"com.example.notes": {"appVersion": "3.1.0", "size": "12M"}},
      "adsSwitch": {"$pkg": {"vCode": "15", "enableCheck": false, "adsInterverlSplash": 42, "counter": "3"}},
      "adConfig": {"$pkg": {"response": 200, "priority": {"Fb": 0}, "interval": {"all": 20, "admob": 70},
                            "placement": {"Fb": {"entry":"","full":"","banner":"","mbanner":"","native":"","nbanner":""}}},
                   "bad": {"response": 500, "priority": {}, "interval": {"all": 1, "admob": 1}, "placement": {}}},
      "inhousead": [${ad("com.example.keep")}, ${ad("com.example.othersmid", smid = "zz")},
                    ${ad("com.example.othercountry", country = "us")}, ${ad(pkg)}],
      "clicks": []
    }"""
    /**
     * JUnit makes a new ServerTest for each test, so each test gets a fresh server, which stop
     * then ends.
     */
    private val server = startServer(data)

    @After fun stop() { server.first.stop(); SMAdUtils.isAdsCheck = true; SMAdUtils.adsInterVal = 0; SMAdUtils.counter = 0 }

    @Test fun adsSwitchComesFromTheDataFile() {
        SMAdUtils.enabledisable(ctx)
        // isAdsCheck leaving its default true shows that the switch response has been applied.
        idleUntil { !SMAdUtils.isAdsCheck }
        assertEquals(42L, SMAdUtils.adsInterVal)
        assertEquals(3, SMAdUtils.counter)
    }

    @Test fun failingServerLeavesTheDefaults() {
        server.first.stop()
        var answered: Pair<Boolean, String>? = null
        // With the server stopped, this direct request to the same URL gives a callback to wait
        // on. Its false result shows the connection failed, and the statics must still hold the
        // defaults.
        AppUtils.doStringRequest(ctx, ctx.getString(R.string.ad_enable_desable_url), object : AppUtils.ServerCallBack {
            override fun onSuccess(isSuccess: Boolean, response: String) { answered = isSuccess to response }
        })
        SMAdUtils.enabledisable(ctx)
        idleUntil { answered != null }
        assertFalse(answered!!.first)
        assertTrue(SMAdUtils.isAdsCheck)
        assertEquals(0L, SMAdUtils.adsInterVal)
    }

    @Test fun adConfigIsStoredOnlyFromA200Response() {
        // the server reads its data file on every request: first this app's config answers 500
        val ok = JSONObject(server.second.readText())
        // The copy keeps ok unchanged, so it can restore the good config at the second step.
        server.second.writeText(JSONObject(ok.toString()).apply {
            getJSONObject("adConfig").put(pkg, getJSONObject("adConfig").getJSONObject("bad")) }.toString())
        AdsHandler.initAdConfig(ctx)
        // A rejected response changes nothing that could be waited on, so the test allows a fixed
        // 1.5 seconds.
        val end = System.currentTimeMillis() + 1500
        idleUntil { System.currentTimeMillis() > end }
        assertFalse(prefs.contains("priority"))

        server.second.writeText(ok.toString())
        AdsHandler.initAdConfig(ctx)
        idleUntil { prefs.contains("priority") }
        // Both sides go through JSONObject so that the strings compare in the same form.
        assertEquals(JSONObject("""{"Fb":0}""").toString(), prefs.getString("priority", null))
        assertEquals(20L, prefs.getLong("all", 0))
        assertEquals(70L, prefs.getLong("admob", 0))
        assertTrue(JSONObject(prefs.getString("placement", "{}")!!).has("Fb"))
    }

    @Test fun inHouseAdsAreFilteredStoredShownAndClicksTracked() {
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The country filter compares against this ISO, so the entry for "us" is dropped.
        shadowOf(tm).setNetworkCountryIso("in")
        var done: Boolean? = null
        AdsHandler.initInHouseAd(ctx, object : OnInitComplete { override fun onComplete(isSuccess: Boolean) { done = isSuccess } })
        idleUntil { done != null }
        assertTrue(done!!)
        val stored = JSONArray(prefs.getString("inhouse", "[]"))
        // Of the four entries only keep remains: othersmid differs in smid, othercountry differs
        // in country, and the last one is this app itself.
        assertEquals(listOf("com.example.keep"), (0 until stored.length()).map { stored.getJSONObject(it).getString("pkg") })

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = LinearLayout(activity)
        FrameLayout(activity).addView(container, FrameLayout.LayoutParams(1, 1))
        AdsHandler.showBannerAd(activity, container)
        // The banner image loads from the local URL before a child view appears.
        idleUntil { container.childCount > 0 }
        val creative = container.getChildAt(0) as ImageView
        creative.performClick()
        assertEquals("market://details?id=com.example.keep", shadowOf(activity.application).nextStartedActivity.dataString)
        // The app posts the click to the server, which appends it to clicks in the data file.
        idleUntil { JSONObject(server.second.readText()).getJSONArray("clicks").length() == 1 }
        val click = JSONObject(server.second.readText()).getJSONArray("clicks").getJSONObject(0)
        assertEquals(pkg, click.getString("frompkg"))
        assertEquals("com.example.keep", click.getString("topkg"))
    }

    @Test fun updateLookupAnswersKnownPackagesOnly() {
        val api = ApiService1.getInstance(ctx.getString(R.string.update_server_url))
        assertEquals("3.1.0", api.getAppDetails("com.example.notes").execute().body()!!.appVersion)
        val unknown = api.getAppDetails("com.example.unknown").execute()
        // Retrofit gives a null body for a non-2xx response such as this 404.
        assertEquals(404, unknown.code())
        assertNull(unknown.body())
    }

    @Test fun volleyListenerRelaysLikeDoStringRequest() {
        val got = mutableListOf<Pair<Boolean, String>>()
        val listener = ServerResponseListener(object : AppUtils.ServerCallBack {
            override fun onSuccess(isSuccess: Boolean, response: String) { got.add(isSuccess to response) }
        })
        listener.onResponse("body")
        listener.onErrorResponse(TimeoutError())
        // A response is relayed as true with the body, and any Volley error as false with the
        // fixed timeout message.
        assertEquals(listOf(true to "body", false to "Connection TimeOut! Please check your internet connection."), got)
    }
}
