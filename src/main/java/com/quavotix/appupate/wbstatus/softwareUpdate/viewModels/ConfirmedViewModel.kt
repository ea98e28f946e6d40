package com.quavotix.appupate.wbstatus.softwareUpdate.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1
import com.quavotix.appupate.wbstatus.softwareUpdate.model.PendingModel

class ConfirmedViewModel : ViewModel() {
    val confirmUpdate: MutableLiveData<List<AppDetails1>> = MutableLiveData()
    val confirmList1: MutableLiveData<PendingModel> = MutableLiveData()
    /**
     * Call on the main thread, since setValue throws elsewhere. Observers of confirmUpdate fire
     * before confirmList1 changes.
     */
    fun setConfirmUpdate(pendingModel: List<AppDetails1>, confirmList: PendingModel) {
        confirmUpdate.value = pendingModel
        confirmList1.value = confirmList
    }

}
