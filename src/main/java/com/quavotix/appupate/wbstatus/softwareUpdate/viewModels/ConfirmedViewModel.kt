package com.quavotix.appupate.wbstatus.softwareUpdate.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1
import com.quavotix.appupate.wbstatus.softwareUpdate.model.PendingModel

class ConfirmedViewModel : ViewModel() {
    val confirmUpdate: MutableLiveData<List<AppDetails1>> = MutableLiveData()
    val pendingCounts: MutableLiveData<PendingModel> = MutableLiveData()
    /**
     * Call on the main thread, since setValue throws elsewhere. Observers of confirmUpdate fire
     * before pendingCounts changes.
     */
    fun setConfirmUpdate(confirmList: List<AppDetails1>, counts: PendingModel) {
        confirmUpdate.value = confirmList
        pendingCounts.value = counts
    }

}
