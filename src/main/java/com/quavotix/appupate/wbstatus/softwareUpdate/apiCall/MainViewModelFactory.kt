/*
 * Lets ViewModelProvider build a MainViewModel that holds the given repository. A request for any
 * other class throws IllegalArgumentException.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.apiCall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MainViewModelFactory(private val repositry: MainRepositry) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MainViewModel::class.java)){
            // The unchecked cast holds because the check above confirmed that T accepts a
            // MainViewModel.
            return MainViewModel(repositry) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
