/*
 * Carries one app's package, current and available version names, display name, size and install
 * time, and passes between components as a Parcelable. The parcel constructor reads the six
 * constructor values in exactly the order writeToParcel writes them, so the two must change
 * together. Properties declared in the body are also left out of equals, hashCode and copy, and
 * they come back at their defaults after unparceling.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AppDetails1(
    var pckgName: String? = null,
    var crrVersionName: String? = null,
    var avlbVersionName: String? = null,
    var appName: String? = null,
    var appSize: Double,
    var installedDate: Long
) : Parcelable {
    // Update-list state, kept out of the constructor and the parcel.
    val version: String get() = crrVersionName.orEmpty()
    /**
     * Alias of avlbVersionName: reads and writes go straight to that property.
     */
    var avialablevrsn: String?
        get() = avlbVersionName
        set(value) { avlbVersionName = value }
    val installDate: Long get() = installedDate
    var updateDate: Long = 0L
    var isUpdated: String = ""
    /** The store's size label of the update, e.g. "25 MB"; appSize stays the installed size in MB. */
    var storeSize: String = ""

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readLong()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pckgName)
        parcel.writeString(crrVersionName)
        parcel.writeString(avlbVersionName)
        parcel.writeString(appName)
        parcel.writeDouble(appSize)
        parcel.writeLong(installedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static creator field when it unparcels an AppDetails1.
     */
    companion object CREATOR : Parcelable.Creator<AppDetails1> {
        override fun createFromParcel(parcel: Parcel): AppDetails1 {
            return AppDetails1(parcel)
        }

        override fun newArray(size: Int): Array<AppDetails1?> {
            return arrayOfNulls(size)
        }
    }
}
