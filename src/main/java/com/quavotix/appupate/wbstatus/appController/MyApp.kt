/*
 * Initializes Firebase and OneSignal at start-up and schedules background work through
 * WorkManager. The cache check is enqueued as unique periodic work on every launch. The three-day
 * update check is gated by an install time kept in shared preferences: the first launch records it
 * and enqueues a delayed one-time InitialDelayWorker, and later launches enqueue the update check
 * directly once the threshold has passed.
 */
package com.quavotix.appupate.wbstatus.appController

import android.util.Log
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.sm.smadlib.app.LibApplication
import com.quavotix.appupate.wbstatus.softwareUpdate.workManager.CacheCheckWorker
import com.quavotix.appupate.wbstatus.softwareUpdate.workManager.InitialDelayWorker
import com.quavotix.appupate.wbstatus.softwareUpdate.workManager.UpdateCheckWorkManager
import com.quavotix.appupate.wbstatus.utils.AppUtils
import java.util.concurrent.TimeUnit

class MyApp : LibApplication(), Configuration.Provider {
    private val ONESIGNAL_APP_ID: String = "YOUR_ONESIGNAL_APP_ID"
    /**
     * Returns the milliseconds left until the stored install time is
     * AppUtils.TEN_MINUTES_IN_MILLIS old, clamped at 0. For example, with a threshold of 600000 ms
     * and an install 240000 ms ago, the result is 360000. A missing key reads as -1, which makes
     * the elapsed time huge, so the result is 0.
     */
    private fun calculateInitialDelay(): Long {
        val sharedPreferences =
            getSharedPreferences(AppUtils.PREFS_NAME, MODE_PRIVATE)
        val installTime = sharedPreferences.getLong(AppUtils.INSTALL_TIME_KEY, -1)
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - installTime
        val remainingTime = AppUtils.TEN_MINUTES_IN_MILLIS - elapsedTime
        return if (remainingTime > 0) remainingTime else 0
    }

    private fun scheduleInitialDelay() {
        val initialDelay = calculateInitialDelay()
        // This is a plain enqueue rather than unique work, so each call adds another one-time
        // request.
        val workRequest = OneTimeWorkRequestBuilder<InitialDelayWorker>()
            .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
            .build()

        WorkManager.getInstance(applicationContext).enqueue(workRequest)
    }


    private fun scheduleCacheCheckWork() {
        Log.d("CacheCheckWorker", "scheduleCacheCheckWork called")
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // 15 minutes is the smallest interval WorkManager accepts for periodic work. CONNECTED
        // holds each run until a network is available.
        val cacheCheckWorkRequest = PeriodicWorkRequestBuilder<CacheCheckWorker>(15, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()

        // KEEP leaves an already scheduled CacheCheckWork as it is, so calling this on every
        // launch does not restart its period.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            "CacheCheckWork",
            ExistingPeriodicWorkPolicy.KEEP,
            cacheCheckWorkRequest
        )
    }

    /** WorkManager starts on demand with this configuration (no start-up initializer). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        OneSignal.Debug.logLevel = LogLevel.VERBOSE
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID)
        scheduleCacheCheckWork()
        val sharedPreferences =
            getSharedPreferences(AppUtils.PREFS_NAME, MODE_PRIVATE)
        val installTime = sharedPreferences.getLong(AppUtils.INSTALL_TIME_KEY, -1)
        // -1 is the default for a missing key, so this branch runs only while no install time has
        // been saved.
        if (installTime == -1L) {
            sharedPreferences.edit()
                .putLong(AppUtils.INSTALL_TIME_KEY, System.currentTimeMillis())
                .apply()
            scheduleInitialDelay()
        } else {
            val elapsedTime = System.currentTimeMillis() - installTime
            if (elapsedTime >= AppUtils.TEN_MINUTES_IN_MILLIS) {
                scheduleWork()
            } else {
                scheduleInitialDelay()
            }
        }
    }

    /**
     * Enqueues UpdateCheckWorkManager every 3 days under the unique name UpdateCheckWork, only
     * when connected. Because of KEEP, repeated calls keep the existing schedule.
     */
    fun scheduleWork() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val updateCheckWorkRequest = PeriodicWorkRequestBuilder<UpdateCheckWorkManager>(
            3,
            TimeUnit.DAYS
        )
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            "UpdateCheckWork",
            ExistingPeriodicWorkPolicy.KEEP,
            updateCheckWorkRequest
        )
    }


}
