/*
 * Reads the stored install time and calls MyApp.scheduleWork once at least
 * AppUtils.TEN_MINUTES_IN_MILLIS has passed since then. A missing install time reads as -1 and
 * skips the check, and the result is success either way.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.workManager

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.quavotix.appupate.wbstatus.appController.MyApp
import com.quavotix.appupate.wbstatus.utils.AppUtils

class InitialDelayWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val context =applicationContext
        val sharedPref = context.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE)
        val installTime = sharedPref.getLong(AppUtils.INSTALL_TIME_KEY, -1L)

        if (installTime != -1L) {
            val currentTime = System.currentTimeMillis()
            // The application context must be MyApp, or the cast below throws.
            if (currentTime - installTime >= AppUtils.TEN_MINUTES_IN_MILLIS) {
                (context as MyApp).scheduleWork()
            }
        }

        return Result.success()
    }
}
