/*
 * Tells the rest of the app, via an in-process local broadcast "app_deleted_event", when a package
 * is uninstalled, skipping removals that are part of an update.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class UninstallReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        // An update also removes the old package first, with EXTRA_REPLACING set: that is no deletion.
        if (intent?.action == Intent.ACTION_PACKAGE_REMOVED && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // The data URI has the form "package:<name>", so its scheme-specific part is the
            // package name.
            val removedPackageName = intent.data?.encodedSchemeSpecificPart
            val deletionIntent = Intent("app_deleted_event")
            deletionIntent.putExtra("deleted_package", removedPackageName)
            // Only receivers registered in this process with LocalBroadcastManager get this.
            LocalBroadcastManager.getInstance(context!!).sendBroadcast(deletionIntent)
        }
    }

}
