package com.quavotix.appupate.wbstatus.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1

import java.util.ArrayList

object InstalledAppUpdateList {

    var installedAppUpdateList: ArrayList<AppDetails1>? = null
    var systemAppUpdateList: ArrayList<AppDetails1>? = null

    fun isPackageExist(context: Context, target: String): Boolean {
        val pm: PackageManager = context.packageManager
        // Walks every installed application, so the cost grows with the number of installed apps.
        val packages: List<ApplicationInfo> = pm.getInstalledApplications(0)
        for (packageInfo in packages) {
            if (packageInfo.packageName == target) return true
        }
        return false
    }

    fun removeInstalledApp(packageName: String) { // Rebuilds the list without the given package
        // Nothing to remove until the installed-apps screen has filled the list.
        if (installedAppUpdateList == null) return
        val list = ArrayList<AppDetails1>()
        for (i in installedAppUpdateList!!.indices) {
            val appDetails = installedAppUpdateList!![i]
            if (appDetails.pckgName != packageName) { // Check if the package name doesn't match
                // The same AppDetails1 objects are kept, unlike ConfirmUnconfirmSingleton, which
                // builds copies.
                list.add(appDetails)
            }
        }
        installedAppUpdateList = list
    }
}
