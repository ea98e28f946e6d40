/*
 * Declares the Retrofit endpoints for app details and update checks. Calls go through one shared
 * instance built by getInstance, and Gson converts the JSON bodies.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.apiCall

import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppUpdateCheckModel
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppUpdateCheckResponse
import com.quavotix.appupate.wbstatus.softwareUpdate.model.UpdateCheckModel
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService1 {

    companion object {
        var retrofitService: ApiService1? = null
        /**
         * The instance is built only on the first call. Any url passed on a later call is ignored
         * while retrofitService is set.
         */
        fun getInstance(url: String): ApiService1 {
            if (retrofitService == null) {
                val retrofit = Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                retrofitService = retrofit.create(ApiService1::class.java)
            }
            return retrofitService!!
        }
    }

    /**
     * Returns an unstarted Call that the caller must enqueue or execute. The app id is sent as the
     * app_id query parameter.
     */
    @GET("index3.php?")
    fun getAppDetails(@Query("app_id") appId: String): Call<UpdateCheckModel>

    /** The store's version and size of the package, and whether it is newer than the sent one. */
    @POST("check_update.php")
    suspend fun checkForAppUpdate(@Body body: AppUpdateCheckModel): AppUpdateCheckResponse

}
