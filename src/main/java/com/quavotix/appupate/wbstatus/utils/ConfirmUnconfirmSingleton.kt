/*
 * Keeps two shared, nullable lists of app entries in one process-wide object and lets callers drop
 * entries by package name. Each removal walks the current list, copies every entry with a
 * different package into a new AppDetails1, and then swaps in the new list. Code still holding the
 * old list reference keeps its old contents. A list must be assigned before its removal method is
 * called.
 */
package com.quavotix.appupate.wbstatus.utils

import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1

import java.util.ArrayList

object ConfirmUnconfirmSingleton {

    var confirmAppList: ArrayList<AppDetails1>? = null
    var unConfirmAppList: ArrayList<AppDetails1>? = null


    fun removeConfirmInstalledApp(packageName: String) { // Rebuilds the list without the given package
        val list = ArrayList<AppDetails1>()
        for (i in confirmAppList!!.indices) {
            val appDetails = confirmAppList!![i]
            if (appDetails.pckgName != packageName) { // Check if the package name doesn't match
                list.add(
                    AppDetails1(
                        appDetails.pckgName,
                        appDetails.crrVersionName,
                        appDetails.avlbVersionName,
                        appDetails.appName,
                        appDetails.appSize,
                        appDetails.installedDate
                    )
                )
            }
        }
        // Every entry with a matching package is left out, not just the first, so duplicates go
        // together.
        confirmAppList = list
    }

    /**
     * Does the same as removeConfirmInstalledApp, but for the unconfirmed list.
     */
    fun removeUnConfirmInstalledApp(packageName: String) {
        val list = ArrayList<AppDetails1>()
        for (i in unConfirmAppList!!.indices) {
            val appDetails = unConfirmAppList!![i]
            if (appDetails.pckgName != packageName) { // Check if the package name doesn't match
                list.add(
                    AppDetails1(
                        appDetails.pckgName,
                        appDetails.crrVersionName,
                        appDetails.avlbVersionName,
                        appDetails.appName,
                        appDetails.appSize,
                        appDetails.installedDate
                    )
                )
            }
        }
        unConfirmAppList = list
    }

}
