package com.quavotix.appupate.wbstatus.softwareUpdate.apiCall

// Respositry reponsible for all api call and receiving of data through it.
class MainRepositry(private val retrofitService: ApiService1,val aapid:String) {

    /**
     * Returns a fresh, unexecuted Call. The caller must enqueue or execute it.
     */
    fun getAllGreetings() = retrofitService.getAllGreetings(aapid)
}
