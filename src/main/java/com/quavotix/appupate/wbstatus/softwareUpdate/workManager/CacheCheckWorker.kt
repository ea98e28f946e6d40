/*
 * Adds up the cache bytes of every package name in AppSinglton.allAppList and posts one
 * notification that opens SplashActivity. doWork calls loadCacheStats, which blocks on an IO
 * coroutine that adds each app's StorageStats cacheBytes into the totalCache field. It then
 * switches to the main thread to pick a message and hand it to showNotification. showNotification
 * creates the channel and the tap intent, then builds and posts the notification, but only when
 * the notification permission is granted.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.workManager

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.junkCleaner.utils.Utils
import com.quavotix.appupate.wbstatus.splash.SplashActivity
import com.quavotix.appupate.wbstatus.utils.AppSinglton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class CacheCheckWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    companion object {
        /**
         * A fixed ID, so each run's notification replaces the previous one instead of stacking.
         */
        private const val NOTIFICATION_ID = 1
        private const val CHANNEL_ID = "cache_channel"
    }

    internal var totalCache = 0L

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on, and recreating one with the same ID on each
            // call does not add a second channel.
            val channel = NotificationChannel(CHANNEL_ID, "Cache check", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "Notifies to clear cache daily"

            }
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            Log.d("CacheCheckWorker", "Notification channel created")
        }
    }

    private fun loadCacheStats(context: Context) {
        // Reset so the sum covers only this run.
        totalCache = 0
        // This blocks the worker's thread until the count and its notification are done, so doWork
        // reports success only after them.
        runBlocking(Dispatchers.IO) {
            // allAppList must already be filled in; if it is null, the !! throws and the work
            // fails.
            val packages = AppSinglton.allAppList!!
            // Only counted from O on, where StorageStatsManager exists; otherwise the total stays 0
            // and the fallback text shows.
            packages.forEach { pkgName ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        // A package that cannot be looked up or queried throws here and the catch
                        // skips it, so two apps with 3,000 and 0 cache bytes plus one unknown name
                        // give a total of 3,000.
                        val appInfo = context.packageManager.getApplicationInfo(pkgName, 0)
                        val storageStatsManager =
                            context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                        val storageStats = storageStatsManager.queryStatsForUid(
                            appInfo.storageUuid, appInfo.uid
                        )
                        totalCache += storageStats.cacheBytes
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // Zero covers both an empty list and devices below O, which get the generic prompt
                // instead of a size.
                if (totalCache > 0L) {
                    val cacheSize = Utils.formatSize(totalCache)
                    Log.d(
                        "CacheCheckWorker",
                        "Cache size: $cacheSize"
                    ) // Log the cache size
                    showNotification(cacheSize + " cache available")
                } else {
                    Log.d("CacheCheckWorker", "No cache available") // Log when no cache is found
                    showNotification("Tap here for checking cache")
                }

            }

        }


    }

    internal fun showNotification(msg: String) {
        val intent = Intent(applicationContext, SplashActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK
        // replaces any existing task with the splash screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs;
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        createNotificationChannel()

        val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(msg)
            .setContentText("Tap here to clear cache.")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Without the notification permission nothing is shown
            return
        }
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    /**
     * Success is returned whenever loadCacheStats returns, including when nothing was counted or
     * the notification was withheld, so WorkManager does not retry those cases.
     */
    override fun doWork(): Result {
        Log.d("CacheCheckWorker", "CacheCheckWorker started")
        loadCacheStats(applicationContext)
        return Result.success()
    }
}
