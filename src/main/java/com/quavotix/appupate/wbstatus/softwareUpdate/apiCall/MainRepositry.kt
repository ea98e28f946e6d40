package com.quavotix.appupate.wbstatus.softwareUpdate.apiCall

// Repository responsible for all api calls and receiving of data through them.
class MainRepositry(private val retrofitService: ApiService1,val appId:String) {

    /**
     * Returns a fresh, unexecuted Call. The caller must enqueue or execute it.
     */
    fun getAppDetails() = retrofitService.getAppDetails(appId)
}
