/*
 * Holds the app-details result and any error message as LiveData for observers. getAppDetails
 * starts an asynchronous request through the repository, and the callbacks post their results
 * back.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.apiCall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavotix.appupate.wbstatus.softwareUpdate.model.UpdateCheckModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainViewModel (private val repositry: MainRepositry) : ViewModel() {
    val appDetails = MutableLiveData<UpdateCheckModel>()
    val errMsg = MutableLiveData<String>()

    fun getAppDetails() {
        // Fetches only while no value is held. A failure or a null body leaves appDetails null,
        // so the next call retries.
        if(appDetails.value == null){
            val response = repositry.getAppDetails()
            // The request runs asynchronously, so appDetails stays null until a callback posts.
            // Two calls made before then both start requests.
            response.enqueue(object :Callback<UpdateCheckModel>{
                override fun onResponse(
                    call: Call<UpdateCheckModel>,
                    response: Response<UpdateCheckModel>
                ) {
                    // A non-success response has a null body, so null is posted here.
                    appDetails.postValue(response.body())
                }

                override fun onFailure(call: Call<UpdateCheckModel>, t: Throwable) {
                  // Fired on network or conversion failures. The posted message can be null if the
                  // throwable has none.
                  errMsg.postValue(t.message)
                }
            })
        }
    }

}
