package com.sm.smadlib.api

import com.sm.smadlib.R
import com.sm.smadlib.app.LibApplication
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Retrofit clients of the ad server; the base URL is the string resource ad_server_url. */
object MyRetrofitClient {

    private fun build(factory: Converter.Factory): Retrofit? = Retrofit.Builder()
        .baseUrl(LibApplication.instance!!.getString(R.string.ad_server_url))
        .addConverterFactory(factory)
        .build()

    /** Reads the ad config as a string. */
    fun getRetrofitInstance(): Retrofit? = build(ScalarsConverterFactory.create())

    /** Reads the in-house ads as JSON. */
    fun getMediafireRetrofitInstance(): Retrofit? = build(GsonConverterFactory.create())

    /** Posts click records; the answer is a string. */
    fun getTrackRetrofitInstance(): Retrofit? = build(ScalarsConverterFactory.create())
}
