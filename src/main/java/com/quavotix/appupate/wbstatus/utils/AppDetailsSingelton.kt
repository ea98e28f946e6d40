/*
 * Holds shared lists of app records in one process-wide object. removeAppInstalledApp swaps in a
 * filtered copy, so older references still hold the removed app.
 */
package com.quavotix.appupate.wbstatus.utils

import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1

object AppDetailsSingelton {


    var installedAppList: ArrayList<AppDetails1>? = null

    var systemAppList: ArrayList<AppDetails1>? = null

    // Further lists the system-apps check walks; nothing fills them yet.
    var playStoreAppsList: ArrayList<AppDetails1>? = ArrayList()

    var allappList: ArrayList<AppDetails1>? = ArrayList()

    fun removeAppInstalledApp(packageName:String){
        val newList=ArrayList<AppDetails1>()
        // Throws NullPointerException if installedAppList was never set.
        for (app in installedAppList!!){
            if (app.pckgName!=packageName){
                newList.add(app)
            }
        }
        installedAppList=newList
    }


}
