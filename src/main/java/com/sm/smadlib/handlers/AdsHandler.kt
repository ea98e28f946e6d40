/*
 * Builds and fronts the library's ad stack. On first access, the object reads a priority JSON from
 * default shared preferences, or a bundled default string if none is saved. For each known network
 * key in that JSON it creates one AdsNetwork, with placement ids taken from a saved "placement"
 * JSON or from string resources. It maps those networks by priority number and hands the map to
 * four format handlers; the public show/request methods just forward to those handlers. Separate
 * methods fetch remote config, fetch in-house ads and store both in the same preferences, and
 * drive the Play in-app review flow.
 */
package com.sm.smadlib.handlers

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.sm.smadlib.api.ApiInterface
import com.sm.smadlib.api.MyRetrofitClient
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.listeners.FullAdListener
import com.sm.smadlib.listeners.OnInitComplete
import com.sm.smadlib.model.InHouse
import com.sm.smadlib.model.Inhousead
import com.sm.smadlib.networks.AdIterationMode
import com.sm.smadlib.networks.AdMob
import com.sm.smadlib.networks.AdNetworkName
import com.sm.smadlib.networks.AdPlacementId
import com.sm.smadlib.networks.AdsNetwork
import com.sm.smadlib.networks.ApLovinAds
import com.sm.smadlib.networks.FBAds
import com.sm.smadlib.networks.InHouseAd
import com.sm.smadlib.networks.PlacementConfig
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This class handles all communication with Admob, Applovin, Facebook & Self house ads
 */
object AdsHandler {

    /**
     * Receives the outcome of launchReviewPopup; it is only invoked if the review flow was
     * actually launched.
     */
    interface ReviewCallBack {
        fun onComplete(isSucces: Boolean)
    }

    /**
     * Handlers and networks below are filled in by init, so they exist once any member of this
     * object has been touched.
     */
    private var nativeBannerAdsHandler: NativeBannerAdsHandler? = null
    private var manager: ReviewManager? = null
    /**
     * These four are assigned only when the priority JSON contains the matching key, so reading
     * one whose key was absent throws UninitializedPropertyAccessException.
     */
    private lateinit var admob: AdMob
    private lateinit var applovin: ApLovinAds
    private lateinit var fan: FBAds
    private lateinit var inHouse: InHouseAd
    /**
     * Set only by a successful requestReviewFlow; launchReviewPopup needs both this and manager to
     * be non-null.
     */
    private var reviewInfo: ReviewInfo? = null
    private var bannerAdsHandler: BannerAdsHandler? = null
    private var nativeAdsHandler: NativeAdsHandler? = null
    private var interstitialAdsHandler: InterstitialAdsHandler? = null
    /**
     * Every network created from the priority JSON, in the order its keys were visited.
     */
    private val adsNetworks: MutableList<AdsNetwork> = mutableListOf()

    /**
     * Runs once per process, on the first use of any member, including initAdConfig. Config that
     * initAdConfig saves therefore only takes effect the next time the object is initialised.
     * LibApplication.instance must already be set, or the !! throws here.
     */
    init {
        println("AdsHandler init")
        val priorityMap = createAdsPriority(LibApplication.instance!!)
        createAdsHandlers(priorityMap)
    }

    /**
     * All four handlers share the same priority map and the same iteration mode and count.
     * Changing the map's contents affects every ad format at once.
     */
    private fun createAdsHandlers(hashOfNetwork: HashMap<Int, AdsNetwork>) {
        bannerAdsHandler = BannerAdsHandler(
            PlacementConfig(
                hashOfNetwork,
                AdIterationMode.ResetEveryTime,
                2
            )
        )
        nativeBannerAdsHandler = NativeBannerAdsHandler(
            PlacementConfig(
                hashOfNetwork,
                AdIterationMode.ResetEveryTime,
                2
            )
        )
        interstitialAdsHandler = InterstitialAdsHandler(
            PlacementConfig(
                hashOfNetwork,
                AdIterationMode.ResetEveryTime,
                2
            )
        )
        nativeAdsHandler = NativeAdsHandler(
            PlacementConfig(
                hashOfNetwork,
                AdIterationMode.ResetEveryTime,
                2
            )
        )
    }

    /**
     * Turns a priority JSON such as {"Admob":1,"Fb":2} into the map {1=AdMob, 2=FBAds}. If two
     * keys carry the same number, whichever is visited later replaces the other. Keys other than
     * the four handled below are ignored.
     */
    private fun createAdsPriority(ctx: Context): HashMap<Int, AdsNetwork> {
        val priorityMap = HashMap<Int, AdsNetwork>()
        val placementStr = getPlacementStr(ctx)
        // The "priority" value is written by initAdConfig. Until then, the
        // default_ad_config_string resource decides which networks exist and in what order.
        val adConfig = PreferenceManager.getDefaultSharedPreferences(ctx).getString(
            "priority",
            ctx.getString(com.sm.smadlib.R.string.default_ad_config_string)
        )
        println("Rowan adconfig createAdsPriority $adConfig ")
        // JSONObject throws on a malformed string, and getInt throws on a non-numeric value;
        // either failure propagates out of init.
        JSONObject(adConfig).let {
            it.keys().forEach { key ->
                when (key) {
                    "Applovin" -> {
                        // When a placement string is saved, it must contain this network's key,
                        // and its object must hold every field read below, because getJSONObject
                        // and getString throw on a missing key. An empty string for a field falls
                        // back to the resource id. With no saved placement string at all, every
                        // field uses its resource id.
                        val appPlacement = getNetworkPlacement(placementStr, key)
                        // The eight positions are passed in a fixed order. Slots this network does
                        // not use get an empty string. Both the "entry" and "full" fallbacks here
                        // use the same full-ad resource.
                        val adPlacementId = AdPlacementId(
                            "",
                            appPlacement?.getString("entry")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.applovin_id_fullAd
                            ),
                            appPlacement?.getString("full")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.applovin_id_fullAd
                            ),
                            appPlacement?.getString("banner")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.applovin_id_banner
                            ),
                            appPlacement?.getString("rect")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.applovin_id_rect
                            ),
                            appPlacement?.getString("native")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.applovin_native_id
                            ),
                            appPlacement?.getString("snative")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.applovin_small_native_id
                            ),
                            ""
                        )
                        // Applovin is the only network initialised here, with the application
                        // context. The others are created without an initAd call in this method.
                        applovin = ApLovinAds(adPlacementId, AdNetworkName.AppLovin)
                        adsNetworks.add(applovin)
                        // The network is also stored in adsNetworks before being keyed by its
                        // priority number.
                        priorityMap[it.getInt(key)] = applovin
                        applovin.initAd(ctx, null)
                    }

                    "Admob" -> {
                        val admobPlacement = getNetworkPlacement(placementStr, key)
                        // AdMob leaves the fifth and seventh positions empty and fills the last
                        // one from "appopen".
                        val adPlacementId = AdPlacementId(
                            "",
                            admobPlacement?.getString("entry")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.admob_entry_full_ad_id
                            ),
                            admobPlacement?.getString("full")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.admob_full_ad_id
                            ),
                            admobPlacement?.getString("banner")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.admob_banner_ad_id
                            ),
                            "",
                            admobPlacement?.getString("native")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.admob_native_advance_ad_id
                            ),
                            "",
                            admobPlacement?.getString("appopen")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.admob_open_ad_id
                            )
                        )
                        admob = AdMob(adPlacementId, AdNetworkName.Admob)
                        adsNetworks.add(admob)
                        priorityMap[it.getInt(key)] = admob
                    }

                    "Fb" -> {
                        val fbPlacement = getNetworkPlacement(placementStr, key)
                        // Facebook fills the fifth position from "mbanner" and the seventh from
                        // "nbanner", leaving the last one empty.
                        val adPlacementId = AdPlacementId(
                            "",
                            fbPlacement?.getString("entry")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.fb_entry_full_ads_id
                            ),
                            fbPlacement?.getString("full")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.fb_full_ads_id
                            ),
                            fbPlacement?.getString("banner")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.fb_banner_ads_id
                            ),
                            fbPlacement?.getString("mbanner")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.fb_med_banner_ads_id
                            ),
                            fbPlacement?.getString("native")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.fb_native_ads_id
                            ),
                            fbPlacement?.getString("nbanner")
                                .takeIf { it.isNullOrEmpty().not() } ?: ctx.getString(
                                com.sm.smadlib.R.string.fb_native_banner_ads_id
                            ),
                            ""
                        )
                        fan = FBAds(adPlacementId, AdNetworkName.FAN)
                        adsNetworks.add(fan)
                        priorityMap[it.getInt(key)] = fan
                    }

                    "Inhouse" -> {
                        // In-house placements are all empty, and no placement JSON is read for
                        // this key.
                        val adPlacementId = AdPlacementId(
                            "",
                            "",
                            "", "", "", "","", ""
                        )
                        inHouse = InHouseAd(adPlacementId, AdNetworkName.InHouse)
                        adsNetworks.add(inHouse)
                        priorityMap[it.getInt(key)] = inHouse
                    }
                }
            }
        }
        return priorityMap
    }

    /**
     * Keeps an ad only if three checks all pass: its smid equals this app's smid resource, its
     * country equals the device's network country, and its package is not this app's own. All
     * string comparisons ignore case. Example: with network country "" the code becomes "in", so
     * an ad with country "IN" and a matching smid from another package is kept. An empty input
     * gives an empty list.
     */
    fun filterList(ctx: Context, list: List<Inhousead>): List<Inhousead> {
        val newList = mutableListOf<Inhousead>()
        list.forEach { ad ->
            val sameSmid = ad.smid.equals(ctx.getString(com.sm.smadlib.R.string.smid),
                ignoreCase = true
            )
            val sameCountry = ad.country.equals(getCountryCode(ctx),
                ignoreCase = true)
            val isSelf = selfAppInstalledOrNot(ctx, ad.pkg)

            if (sameSmid && sameCountry && !isSelf){
                newList.add(ad)
            }
        }
        return newList
    }

    /**
     * Uses the country ISO of the current mobile network. When that is empty, as it can be without
     * a SIM or signal, it falls back to "in".
     */
    private fun getCountryCode(ctx: Context): String {
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val code = tm.networkCountryIso
        if (code.isEmpty()){
            return "in"
        }
        return code
    }

    /**
     * Compares only against this app's own package name; other installed apps are not checked.
     */
    private fun selfAppInstalledOrNot(ctx: Context, pkg: String): Boolean {
        return ctx.packageName == pkg
    }

    /**
     * Returns the sub-object for the given network key from the saved placement JSON. It returns
     * null only when no placement string is saved, and throws if the string is malformed or lacks
     * the key.
     */
    fun getNetworkPlacement(str: String?, key: String): JSONObject? {
        return if (null != str) JSONObject(str).getJSONObject(key) else null
    }

    /**
     * Reads the placement JSON saved by initAdConfig; it is null before the first successful
     * fetch.
     */
    fun getPlacementStr(ctx: Context): String? {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString("placement", null)
    }

    /**
     * Starts loading the review info used later by the in-app review popup
     */
    fun inAppReviewRequest(ctx: Context) {
        // Each call replaces the manager and starts a new request. The result arrives
        // asynchronously via onInAppReviewRequestFinished, so launchReviewPopup does nothing until
        // that completes successfully.
        manager = ReviewManagerFactory.create(ctx)
        val request = manager!!.requestReviewFlow()
        request.addOnCompleteListener { task -> onInAppReviewRequestFinished(task) }
    }

    @JvmStatic
    fun onInAppReviewRequestFinished(task: Task<ReviewInfo>) {
        println("Rowan inAppReviewRequest ${task.isSuccessful}")
        // A failed request leaves any earlier reviewInfo in place.
        if (task.isSuccessful) {
            // We can get the ReviewInfo object
            reviewInfo = task.result
        }
    }

    /**
     * Fetches remote ad config and saves it for the next initialisation of this object. The call
     * is asynchronous and gives no completion callback. Failures, non-200 codes and JSON errors
     * are only logged, leaving the previous preferences untouched.
     */
    fun initAdConfig(ctx: Context) {
        val jsonObject = JSONObject()
        jsonObject.put("apppkg", ctx.packageName)
        val requestBody = RequestBody.create(
            MediaType.parse("text/plain"),
            jsonObject.toString()
        )
        // The client returned by MyRetrofitClient must be non-null here, or the !! throws before
        // any request is sent.
        val myApi = MyRetrofitClient.getRetrofitInstance()!!.create(
            ApiInterface::class.java
        )
        myApi.getAdConfig(ctx.getString(com.sm.smadlib.R.string.ad_config_url))
            .enqueue(object : Callback<String?> {
                override fun onResponse(call: Call<String?>, response: Response<String?>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            try {
                                JSONObject(it).let { js ->
                                    if (js.getInt("response") == 200) {
                                        val priorityJs = js.getJSONObject("priority")
                                        val interval = js.getJSONObject("interval")
                                        val placement = js.getJSONObject("placement")
                                        // All four values are written in one apply, so priority
                                        // and placement are updated together. The "all" and
                                        // "admob" intervals are not read in this file.
                                        PreferenceManager.getDefaultSharedPreferences(ctx)
                                            .edit()
                                            .putString("priority", priorityJs.toString())
                                            .putString("placement", placement.toString())
                                            .putLong("all", interval.getLong("all"))
                                            .putLong("admob", interval.getLong("admob"))
                                            .apply()
                                        println("Rowan adconfig onCall $priorityJs $interval")
                                    } else {
                                        println("Rowan adconfig response not 200")
                                    }
                                }
                            } catch (e: Exception) {
                                println("Rowan adconfig json Exception ${e.message}")
                            }
                        }
                        println("Rowan adconfig onResponse ${response.body()} ")
                    } else {
                        println("Rowan adconfig onResponse unsuccessful")
                    }
                }

                override fun onFailure(call: Call<String?>, t: Throwable) {
                    println("Rowan adconfig onFailure ${t.message}")
                }
            })
    }

    fun initInHouseAd(ctx: Context, onInitComplete: OnInitComplete?) {
        // Downloads the in-house ad list, filters it with filterList and stores it as a Gson JSON
        // array under "inhouse". The callback gets true on any successful HTTP response, even one
        // with a null body, and false on an error code or a network failure.
        val myApi = MyRetrofitClient.getMediafireRetrofitInstance()!!.create(
            ApiInterface::class.java
        )
        myApi.getInHouseAds()
            .enqueue(object : Callback<InHouse?> {
                override fun onResponse(call: Call<InHouse?>, response: Response<InHouse?>) {
                    if (response.isSuccessful) {
                        // A null body skips the write, leaving any earlier "inhouse" value in
                        // place.
                        response.body()?.let {
                            val inHouseAds = it.inhousead
                            val filteredList = filterList(ctx, inHouseAds)
                            val stringList = Gson().toJson(filteredList)
                            PreferenceManager.getDefaultSharedPreferences(ctx)
                                .edit()
                                .putString("inhouse", stringList)
                                .apply()
                        }
                        onInitComplete?.onComplete(true)
                        println("Rowan initInHouseAd onResponse ${response.body()}")
                    } else {
                        println("Rowan initInHouseAd onResponse unsuccessful")
                        onInitComplete?.onComplete(false)
                    }
                }

                override fun onFailure(call: Call<InHouse?>, t: Throwable) {
                    println("Rowan initInHouseAd onFailure ${t.message}")
                    onInitComplete?.onComplete(false)
                }
            })
    }
    /**
     * Requires inAppReviewRequest to have finished successfully first. Otherwise it returns
     * silently and reviewCallBack is never called. The callback reports whether the flow
     * completed, not whether the user left a review.
     */
    fun launchReviewPopup(activity: Activity, reviewCallBack: ReviewCallBack?) {
        if (null != manager && null != reviewInfo) {
            println("Rowan launch Popup request")
            val flow = manager!!.launchReviewFlow(activity, reviewInfo!!)
            flow.addOnCompleteListener { task ->
                println("Rowan launchReviewPopup ${task.isSuccessful}")
                reviewCallBack?.onComplete(task.isSuccessful)
            }
        }
    }

    /**
     * The safe calls below only matter if init failed part-way, since init assigns all four
     * handlers.
     */
    fun requestEntryFullAd(ctx: Activity) {
        interstitialAdsHandler?.requestEntryFullAd(ctx)
    }

    fun requestFullAd(ctx: Activity) {
        interstitialAdsHandler?.requestFullAd(ctx)
    }

    /**
     * Banner variants all go through the single bannerAdsHandler, so they share its priority map
     * and iteration state.
     */
    fun showAdaptiveBannerAd(ctx: Activity,container: ViewGroup) {
        bannerAdsHandler?.showAdaptiveBannerAd(ctx,container)

    }

    fun showBannerAd(ctx: Activity,container: ViewGroup) {
        bannerAdsHandler?.showBanner(ctx,container)
    }

    fun showCollapseBannerAd(ctx: Activity,container: ViewGroup) {
        bannerAdsHandler?.showCollapseBanner(ctx,container)
    }

    /**
     * Entry and regular interstitials share one handler and use its entry and full placement slots
     * respectively.
     */
    fun showEntryInterstitialAds(activity: Activity, fullAdListener: FullAdListener) {
        interstitialAdsHandler?.showEntryAd(activity, fullAdListener)
    }

    fun showInterstitialAds(activity: Activity, fullAdListener: FullAdListener) {
        interstitialAdsHandler?.showAd(activity, fullAdListener)
    }

    fun showLBannerAd(ctx: Activity,container: ViewGroup) {
        bannerAdsHandler?.showLBanner(ctx,container)
    }

    fun showMedBannerAd(ctx: Activity,container: ViewGroup) {
        bannerAdsHandler?.showMedBanner(ctx,container)
    }

    /**
     * Native and native-banner formats use separate handlers, each with its own PlacementConfig
     * built from the same priority map.
     */
    fun showNativeAd(ctx: Activity,container: ViewGroup) {
        nativeAdsHandler?.showNative(ctx,container)
    }

    fun showNativeBannerAd(ctx: Activity,container: ViewGroup) {
        nativeBannerAdsHandler?.showNativeBanner(ctx,container)
    }


}
