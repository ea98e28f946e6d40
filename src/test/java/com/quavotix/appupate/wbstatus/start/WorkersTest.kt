/*
 * Robolectric tests of the app's background work: which jobs its start-up enqueues, when the
 * update check gets scheduled, and what the update and cache workers post as a notification.
 * WorkerTestBase gives each test class the running application, its WorkManager and helpers that
 * read unique work, run a request until it succeeds and read back the first posted notification.
 * The tests rely on the application's own start-up having already run before the test body, as
 * Robolectric does, and they only read or drive the WorkManager it set up.
 */
package com.quavotix.appupate.wbstatus.start

// Each class runs in its own JVM, so WorkManager (a process-wide object) starts with that test's app.

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.quavotix.appupate.wbstatus.appController.MyApp
import com.quavotix.appupate.wbstatus.idleUntil
import com.quavotix.appupate.wbstatus.installApp
import com.quavotix.appupate.wbstatus.junkCleaner.UidStorageStats
import com.quavotix.appupate.wbstatus.softwareUpdate.workManager.CacheCheckWorker
import com.quavotix.appupate.wbstatus.softwareUpdate.workManager.InitialDelayWorker
import com.quavotix.appupate.wbstatus.softwareUpdate.workManager.UpdateCheckWorkManager
import com.quavotix.appupate.wbstatus.startServer
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import com.quavotix.appupate.wbstatus.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app, its WorkManager and the notification it posts. */
abstract class WorkerTestBase {
    /**
     * The cast holds only while the manifest's application class is MyApp, since Robolectric
     * creates that class and runs its onCreate before each test.
     */
    protected val app = RuntimeEnvironment.getApplication() as MyApp
    protected val work = WorkManager.getInstance(app)
    /**
     * Blocks on the future; an empty list means no work of that unique name was ever enqueued.
     */
    protected fun unique(name: String) = work.getWorkInfosForUniqueWork(name).get()
    /** Runs the work to its end; what it posts is out by then. */
    protected fun finished(request: androidx.work.WorkRequest) {
        work.enqueue(request)
        // Waits for SUCCEEDED only, so a worker that ends FAILED or keeps retrying leaves this
        // inside idleUntil.
        idleUntil { work.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED }
    }
    /**
     * Joins the first notification's title and text with " / ". A missing extra shows up as the
     * word null, and no notification at all gives null, which the tests' !! turns into an
     * exception.
     */
    protected fun notificationText(): String? = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .firstOrNull()?.extras?.let { it.getString(Notification.EXTRA_TITLE) + " / " + it.getString(Notification.EXTRA_TEXT) }
}

@RunWith(RobolectricTestRunner::class)
class FirstStartTest : WorkerTestBase() {
    @Test fun firstStartSchedulesTheCacheCheckAndTheInitialDelay() {
        // Nothing has been set up before these checks, so they see only what the app's own
        // start-up enqueued on a fresh install.
        assertEquals(WorkInfo.State.ENQUEUED, unique("CacheCheckWork").single().state)
        // WorkManager tags every request with its worker's class name, so counting by that tag
        // finds the initial-delay request whatever name it was enqueued under.
        assertEquals(1, work.getWorkInfosByTag(InitialDelayWorker::class.java.name).get().size)
        assertTrue(unique("UpdateCheckWork").isEmpty())
    }
}

@RunWith(RobolectricTestRunner::class)
class LaterStartTest : WorkerTestBase() {
    @Test fun aLaterStartAndTheInitialDelayWorkerScheduleTheUpdateCheck() {
        val prefs = app.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE)
        // 5 * 60_000 ms is 300,000 ms, an install time five minutes back; commit writes it before
        // onCreate reads it.
        prefs.edit().putLong(AppUtils.INSTALL_TIME_KEY, System.currentTimeMillis() - 5 * 60_000).commit()
        app.onCreate()          // five minutes in: still the initial delay
        assertTrue(unique("UpdateCheckWork").isEmpty())
        // Eleven minutes back (660,000 ms) is past the delay, so the cutoff the code uses lies
        // somewhere between five and eleven minutes.
        prefs.edit().putLong(AppUtils.INSTALL_TIME_KEY, System.currentTimeMillis() - 11 * 60_000).commit()
        // The worker is enqueued by hand rather than waiting for the one the start-up scheduled,
        // and the wait ends as soon as the unique update check appears.
        work.enqueue(OneTimeWorkRequestBuilder<InitialDelayWorker>().build())
        idleUntil { unique("UpdateCheckWork").isNotEmpty() }
        assertEquals(WorkInfo.State.ENQUEUED, unique("UpdateCheckWork").single().state)
    }
}

@RunWith(RobolectricTestRunner::class)
class UpdateWorkerTest : WorkerTestBase() {
    @Test fun updateWorkerCountsOnlyNewerStoreVersions() {
        // Against the installed versions, com.ex.newer (1.0 to 2.0) and com.ex.newer2 (1.9 to
        // 1.10) are newer; com.ex.same and com.ex.older are not, so the expected count is 2.
        val server = startServer("""{"apps": {"com.ex.newer": {"appVersion": "2.0"}, "com.ex.newer2": {"appVersion": "1.10"},
            "com.ex.same": {"appVersion": "1.0"}, "com.ex.older": {"appVersion": "0.9"}}}""")
        // The server is stopped in finally so a failed assertion does not leave it running.
        try {
            // The notification permission is granted up front so the worker can post its result.
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            listOf("com.ex.newer", "com.ex.same", "com.ex.older").forEach { installApp(it, it, "1.0") }
            // 1.9 against the store's 1.10 checks that versions compare part by part as numbers:
            // 10 beats 9, while a plain string or decimal comparison would rank 1.10 below 1.9.
            installApp("com.ex.newer2", "com.ex.newer2", "1.9")
            finished(OneTimeWorkRequestBuilder<UpdateCheckWorkManager>().build())
            assertTrue(notificationText()!!, notificationText()!!.startsWith("2 update available"))
        } finally { server.first.stop() }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UidStorageStats::class])
class CacheWorkerTest : WorkerTestBase() {
    @Test fun cacheWorkerNotifiesTheSummedCache() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val a = installApp("com.ex.a"); val b = installApp("com.ex.b")
        // UidStorageStats is the shadow named in @Config, and its cacheByUid map gives each uid's
        // cache size: 3 MiB here and 2 MiB below.
        UidStorageStats.cacheByUid[a.applicationInfo!!.uid] = 3L * 1024 * 1024
        UidStorageStats.cacheByUid[b.applicationInfo!!.uid] = 2L * 1024 * 1024
        // The package list is set to just these two packages, so the expected total is 3 + 2 = 5
        // MB, the figure the notification text must start with.
        AppSinglton.allAppList = arrayListOf("com.ex.a", "com.ex.b")
        finished(OneTimeWorkRequestBuilder<CacheCheckWorker>().build())
        assertTrue(notificationText()!!, notificationText()!!.startsWith("5 MB cache available"))
    }

}

