/*
 * Keeps shared app lists for the whole process: records in appList, and package names in the other
 * three lists. Each remove method builds a new list without the given package and swaps it in, so
 * earlier references stay unchanged.
 */
package com.quavotix.appupate.wbstatus.utils

import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1

object AppSinglton {

    var appList: ArrayList<AppDetails1>? = null

    var installedAppList: ArrayList<String>? = null

    var systemAppList: ArrayList<String>? = null

    var allAppList: ArrayList<String>? = null


    fun removeInstalledApp(packageName: String) {
        val newList = ArrayList<String>()
        for (app in installedAppList!!) {
            if (app != packageName) {
                newList.add(app)
            }
        }
        installedAppList = newList
    }

    fun removeAppList(packageName: String) {
        val newList = ArrayList<AppDetails1>()
        for (app in appList!!) {
            if (app.pckgName != packageName) {
                // Each kept record is copied field by field rather than reused.
                newList.add(AppDetails1(app.pckgName,app.crrVersionName,app.avlbVersionName,app.appName,app.appSize,app.installedDate))
            }
        }
       appList = newList
    }
}
