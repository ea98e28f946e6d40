/*
 * Counts how many installed apps have a newer version on an update server and posts one
 * notification about the result. doWork blocks on checkUpdates, which first collects package names
 * into appPackages. It then starts one coroutine per package that fetches the server's version and
 * compares it with the installed one. Each coroutine adds one to confirmedUpdate or
 * unConfirmedUpdate under a lock on the worker instance. Once every coroutine has finished,
 * showNotification posts either the count or a generic prompt, and posts nothing if the
 * notification permission is denied.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.workManager

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.softwareUpdate.apiCall.ApiService1
import com.quavotix.appupate.wbstatus.softwareUpdate.apiCall.MainRepositry
import com.quavotix.appupate.wbstatus.splash.SplashActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.await
import com.quavotix.appupate.wbstatus.utils.AppUtils
import kotlinx.coroutines.runBlocking

class UpdateCheckWorkManager(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    /**
     * Written from parallel coroutines only inside synchronized blocks, and read by doWork only
     * after awaitAll has returned.
     */
    var confirmedUpdate=0
    /**
     * Counts packages whose server version is not newer or whose check threw. Nothing else in this
     * class reads it.
     */
    var unConfirmedUpdate=0
    /**
     * Built once per worker instance from the update_server_url resource and shared by every
     * per-package request.
     */
    val retrofitService: ApiService1 = ApiService1.getInstance(appContext.getString(R.string.update_server_url))
    /**
     * Each entry produces exactly one server request in checkUpdates.
     */
    var appPackages= arrayListOf<String>()


    companion object {
        // The channel is created and the builder is set up with this same ID, so the two must stay
        // equal.
        private const val CHANNEL_ID = "update_channel"
        // Because the ID is fixed, a later run replaces the earlier notification instead of adding
        // a second one.
        private const val NOTIFICATION_ID = 1
    }

    /**
     * Returns success whenever checkUpdates returns, even if every package check failed.
     */
    override fun doWork(): Result {
        Log.d("UpdateCheckWorker", "UpdateCheckWorker started")
        // The notification is posted only after checkUpdates returns, so both counters are final by
        // then. doWork waits for both, so the work ends only once the notification is out.
        runBlocking(Dispatchers.IO) {
            checkUpdates()
            // For example, if two of five packages come back newer, the title is "2 update
            // available". If none do, the generic prompt is shown.
            if(confirmedUpdate>0) {
                showNotification("$confirmedUpdate update available")
            }else{
                showNotification("Tap here for checking apps update")

            }
        }


        return Result.success()
    }

    private suspend fun checkUpdates() {
        try {
            // Flag 0 asks for the basic ApplicationInfo of each installed package visible to this
            // app.
            val packages = applicationContext.packageManager.getInstalledApplications(0)
            for (packageInfo in packages) {
                // System apps (also updated ones) are only listed when they carry a class name
                if (packageInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0) {
                    if(packageInfo.name != null) {
                        appPackages.add(packageInfo.packageName)
                    }
                } else {
                    appPackages.add(packageInfo.packageName)
                }
            }

            // coroutineScope returns only when all children finish. Each async catches its own
            // exceptions, so one failed package does not cancel the others.
            coroutineScope {
                val jobList = appPackages.map { item ->
                    async(Dispatchers.IO) {
                        try {
                            // await suspends until the Retrofit call completes. A network or HTTP
                            // failure throws and ends up in the catch below.
                            val updateCheckModel = MainRepositry(retrofitService, item).getAppDetails().await()
                            val storeVersion = updateCheckModel?.appVersion
                            // A missing response or a missing appVersion counts as a confirmed
                            // update. Otherwise the returned version is compared with the installed
                            // one part by part, as the pending-updates screen does.
                            val installedVersion = applicationContext.packageManager.getPackageInfo(item, 0).versionName.toString()
                            // If compareVersions returns a positive value, as for a store version
                            // of "2.1" against an installed "2.0", the package counts as
                            // confirmed.
                            if (storeVersion==null||AppUtils.compareVersions(storeVersion, installedVersion) > 0) {
                                // The jobs may run on different IO threads, and ++ is not atomic,
                                // so the worker instance is used as the lock.
                                synchronized(this@UpdateCheckWorkManager) {
                                    confirmedUpdate++
                                }
                            } else {
                                synchronized(this@UpdateCheckWorkManager) {
                                    unConfirmedUpdate++
                                }
                            }
                        } catch (e: Exception) {
                            println("Error processing item: $item, message: ${e.message}")
                            synchronized(this@UpdateCheckWorkManager) {
                                unConfirmedUpdate++
                            }
                        }
                    }
                }

                jobList.awaitAll() // Wait for all jobs to complete
            }
        }finally {
            withContext(Dispatchers.Main){
            }
        }
    }
    private fun createNotificationChannel() {
        // Notification channels exist only from Android O. Creating one again with the same ID
        // does not produce a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "Update Channel"
            val channelDescription = "Channel for update notifications"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, channelName, importance).apply {
                description = channelDescription
            }
            val notificationManager: NotificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun showNotification(message:String) {
        val intent = Intent(applicationContext, SplashActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a non-Activity context. CLEAR_TASK
            // relaunches the app's task at the splash screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // FLAG_IMMUTABLE is required on newer Android versions. UPDATE_CURRENT reuses and updates
        // any existing PendingIntent with request code 0.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // On Android O and later, the channel must exist before notify is called, or the
        // notification is not shown.
        createNotificationChannel()
        val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(message)
            .setContentText("There are updates available for your installed apps.")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(applicationContext)) {
            // When this permission is denied, the method returns quietly without posting anything.
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            notify(NOTIFICATION_ID, builder.build())
        }
    }
}
