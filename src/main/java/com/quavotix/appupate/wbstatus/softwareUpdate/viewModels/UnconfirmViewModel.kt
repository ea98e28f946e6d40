/*
 * Holds a list of AppDetails1 in LiveData; setUnConfirmUpdate assigns value, so it must be called
 * on the main thread.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1

class UnconfirmViewModel: ViewModel() {
    val unConfirmUpdate:MutableLiveData<List<AppDetails1>> = MutableLiveData()
    fun setUnConfirmUpdate(unConfirmModel: List<AppDetails1>){
        unConfirmUpdate.value = unConfirmModel

    }

}
