/*
 * Retrofit calls to the ad server: the ad config from a full URL given per call, the in-house ads
 * from the inhouse path, and click records posted to track.
 */
package com.sm.smadlib.api

import com.sm.smadlib.model.InHouse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiInterface {
    @GET
    fun getAdConfig(@Url url: String): Call<String?>

    @GET("inhouse")
    fun getInHouseAds(): Call<InHouse?>

    @POST("track")
    fun getTrackResponse(@Body body: RequestBody): Call<String?>
}
