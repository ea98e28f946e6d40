/*
 * Serves house ads from a JSON list stored under "inhouse" in the default shared preferences. Each
 * banner or native request picks a random advertiser, then a random image URL from that
 * advertiser's list for the requested size. Glide loads the URL into a new ImageView, and the
 * suspending call resumes with that view or with null. Clicking the view opens the advertised
 * package in the store and posts a tracking record. This network offers no interstitials: its
 * loaded checks always return false and its request methods do nothing.
 */
package com.sm.smadlib.networks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sm.smadlib.api.ApiInterface
import com.sm.smadlib.api.MyRetrofitClient
import com.sm.smadlib.listeners.FullAdListener
import com.sm.smadlib.model.Inhousead

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class InHouseAd(adPlacementId: AdPlacementId, adNetworkName: AdNetworkName) : AdsNetwork {

    override var adPlacementId = adPlacementId
    override var adNetworkName = adNetworkName

    /**
     * Uses the network country ISO code, and falls back to "in" when the telephony service reports
     * an empty one.
     */
    private fun getCountryCode(ctx: Context): String{
        val tMgr = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var countryCode = tMgr.getNetworkCountryIso()
        if(countryCode.length==0) countryCode = "in"
        return countryCode
    }

    /**
     * Formats today's date as day-month-year with two-digit day and month, in the default locale.
     */
    private fun getDateString(): String{
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return sdf.format(Calendar.getInstance().time)
    }

    /**
     * Returns an empty list when the preference is missing or empty, or when Gson throws while
     * parsing, so callers only need an isEmpty check.
     */
    private fun getInHouseAds(context: Context): List<Inhousead>{
        var inHouseAds: List<Inhousead> = ArrayList<Inhousead>()
        val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)
        val strInHouse = preferenceManager.getString("inhouse", null)
        if(!strInHouse.isNullOrEmpty()) {
            println("Robin Inhouse $strInHouse")
            try {
                val listType = object : TypeToken<ArrayList<Inhousead>>() {}.type
                inHouseAds = Gson().fromJson<List<Inhousead>>(strInHouse, listType)
            } catch (ex: Exception){
                println("Robin Inhouse getInHouseAds ${ex.message}")
            }
        }
        return inHouseAds
    }

    private fun getRandomIndex(max: Int): Int{
        // The result is a uniform index into a list of that size, e.g. max 3 gives 0, 1 or 2. An
        // empty list gives -1, which no list holds.
        val rand = if (max > 0) (0..max-1).random() else -1
        println("Robin Inhouse random num for ${max} is $rand")
        return rand
    }

    interface InHouseAdLoadListener {
        fun onLoaded(imageView: ImageView?, inHouse: Inhousead, which: Int)
    }
    
    /**
     * The listener receives the view from setResource and null from onLoadFailed or from an
     * exception thrown while the view is being built.
     */
    private fun setImage(ctx: Context, url: String, inhousead: Inhousead, listener: InHouseAdLoadListener){
        try {
            println("Robin Inhouse url $url")
            val view = ImageView(ctx)
            view.adjustViewBounds = true
            Glide.with(view).load(url)
                .into(object: DrawableImageViewTarget(view)
                {
                    override fun setResource(resource: Drawable?) {
                        super.setResource(resource)
                        println("Robin Inhouse setResource ")
                        listener.onLoaded(view, inhousead, 3)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        println("Robin Inhouse onLoadFailed ")
                        listener.onLoaded(null, inhousead, 3)
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        println("Robin Inhouse onLoadStarted ")
                    }

                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable?>?
                    ) {
                        super.onResourceReady(resource, transition)
                        println("Robin Inhouse onResourceReady ")
                    }
                })
            // Clicking the ad opens the advertised app in the store and reports the click.
            view.setOnClickListener{
                try {
                    // The store URI is built from the ad's pkg field.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${inhousead.pkg}"))
                    // NEW_TASK is required because showInHouse passes the application context
                    // here, and an activity cannot be started from a non-activity context without
                    // it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ctx.startActivity(intent)

                    // A click is reported only after startActivity returns; if it throws, the user
                    // sees a toast and nothing is reported.
                    tracking(ctx, inhousead)
                } catch (ex: Exception)
                {
                    Toast.makeText(ctx, ex.message, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (ex: Exception){
            println("Robin Inhouse Exception ${ex.message}")
            listener.onLoaded(null, inhousead, 3)
        }
    }

    /**
     * Sends source package, target package, date and country as a JSON string in a text/plain
     * body; the response is only logged.
     */
    private fun tracking(ctx: Context, inhousead: Inhousead){
        val json = JSONObject()
        json.put("frompkg", ctx.packageName)
        json.put("topkg", inhousead.pkg)
        json.put("date", getDateString())
        json.put("country", getCountryCode(ctx))

        val requestBody = RequestBody.create(MediaType.parse("text/plain"), json.toString())

        MyRetrofitClient.getTrackRetrofitInstance()!!.create<ApiInterface>(ApiInterface::class.java)
            .getTrackResponse(requestBody).enqueue(object : Callback<String?> {
                override fun onFailure(call: Call<String?>, t: Throwable) {
                    println("Robin tracking error ${t.message}")
                }

                override fun onResponse(call: Call<String?>, response: Response<String?>) {
                    println("Robin Inhouse tracking response ${response.isSuccessful} - ${response.body()}")
                }
            })
    }

    /**
     * Interstitials are not served by this network, so both loaded checks report false.
     */
    override fun isInterstitialAdLoaded(activity: Activity): Boolean {
        return false
    }

    override fun isEntryInterstitialAdLoaded(activity: Activity): Boolean {
        return false
    }

    override fun requestInterstitialAd(activity: Activity) {
        return
    }

    override fun requestEntryInterstitialAd(activity: Activity) {
        return
    }

    override fun showInterstitialAd(activity: Activity, fullAdListener: FullAdListener) {
        // Reports completion with false and this network's name right away, so the caller is not
        // left waiting for an ad.
        fullAdListener.onComplete(false, adNetworkName.name)
    }

    override fun showEntryInterstitialAd(activity: Activity, fullAdListener: FullAdListener) {
        return
    }

    /**
     * Each view type forwards a size code to showInHouse, using the application context.
     */
    override suspend fun showMedBannerAd(activity: Activity): View? {
        return showInHouse(activity.applicationContext, 250)
    }

    override suspend fun showBannerAd(activity: Activity): View? {
        return showInHouse(activity.applicationContext, 50)
    }

    override suspend fun showNativeAd(activity: Activity): View? {
        return showInHouse(activity.applicationContext, 340)
    }

    override suspend fun showNativeBannerAd(activity: Activity): View? {
        return showInHouse(activity.applicationContext, 120)
    }

    override suspend fun showLBannerAd(activity: Activity): View? {
        return showInHouse(activity.applicationContext, 100)
    }

    /**
     * No collapsible banner is offered; null means no ad.
     */
    override fun showCollapseBannerAd(activity: Activity): View? {
        return null
    }

    // size picks the creative list: 50 banner, 100 large banner, 120 native banner,
    // 250 medium rectangle, 340 native.
    suspend fun showInHouse(ctx: Context, size: Int): View? = suspendCancellableCoroutine { continuation ->
        val inHouseAds = getInHouseAds(ctx)
        if(!inHouseAds.isEmpty()){
            // The index is never -1 here because the list is non-empty.
            val inhousead = inHouseAds[getRandomIndex(inHouseAds.size)]
            var url = ""
            // A size not listed keeps url empty, so the request ends with null.
            when(size){
                50 -> {
                    // getOrElse turns the -1 from an empty image list into "", which ends with no
                    // ad below.
                    url = inhousead.banner.getOrElse(getRandomIndex(inhousead.banner.size)) { "" }
                    println("Robin Inhouse BANNER requesting ")
                }
                100 -> {
                    println("Robin Inhouse L_BANNER requesting")
                    url = inhousead.larger_banner.getOrElse(getRandomIndex(inhousead.larger_banner.size)) { "" }
                }
                250 -> {
                    println("Robin Inhouse M_BANNER requesting")
                    url = inhousead.mrect.getOrElse(getRandomIndex(inhousead.mrect.size)) { "" }
                }
                120 -> {
                    println("Robin Inhouse N_BANNER requesting")
                    url = inhousead.nativebanner.getOrElse(getRandomIndex(inhousead.nativebanner.size)) { "" }
                }
                340 -> {
                    println("Robin Inhouse NATIVE requesting")
                    url = inhousead.native.getOrElse(getRandomIndex(inhousead.native.size)) { "" }
                }
            }

            // No image of this size: no ad.
            if (url.isEmpty()) {
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }
            // The isActive check keeps a later listener call, or one made after cancellation, from
            // resuming the continuation a second time.
            setImage(ctx, url, inhousead, object: InHouseAdLoadListener{
                override fun onLoaded(imageView: ImageView?, inHouse: Inhousead, which: Int) {
                    if (continuation.isActive) {
                        continuation.resume(imageView)
                    }
                }
            })
        }
        else{
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }

    /**
     * Adaptive banners are not offered here; the caller gets null.
     */
    override suspend fun showAdaptiveBannerAd(activity: Activity): View? {
        return null
    }
}
