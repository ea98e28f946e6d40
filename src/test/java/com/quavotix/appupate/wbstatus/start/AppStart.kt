package com.quavotix.appupate.wbstatus.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.installApp
import com.quavotix.appupate.wbstatus.startServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start (README): plays the host's part and no more. It starts the replacement server with
 * stubs/stubserver/data.json, gives the host a few installed packages, creates the launcher activity
 * the manifest names (the Application is created by Robolectric from the manifest), lets the splash's
 * delay pass, presses Next on the language screen as a new user would, and prints each screen that
 * opens with its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity) {
        ShadowLooper.idleMainLooper()
        println("== screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("   $it") }
        (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing && it.ownerActivity !== null || it.isShowing }?.let { d ->
            println("   -- dialog: " + texts(d.window!!.decorView).joinToString(" | "))
        }
    }

    private fun open(intent: Intent): Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test fun start() {
        val data = File("stubs/stubserver/data.json").readText()
        val server = startServer(data)
        try {
            val app = RuntimeEnvironment.getApplication()
            println("== application: ${app.javaClass.name}")
            installApp("com.whatsapp", "WhatsApp", "2.23.0"); installApp("com.example.notes", "Notes", "3.0.0")
            installApp("com.android.chrome", "Chrome", "119.0", system = true)

            val launcher = app.packageManager.queryIntentActivities(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0).single()
            val splash = open(Intent().setClassName(app, launcher.activityInfo.name))
            show(splash)
            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)

            val language = open(shadowOf(splash).nextStartedActivity)
            show(language)
            shadowOf(language).clickMenuItem(R.id.next)
            ShadowLooper.idleMainLooper()
            println("== pressed Next")

            val home = open(shadowOf(language).nextStartedActivity)
            show(home)
            assertEquals("com.quavotix.appupate.wbstatus.softwareUpdate.activities.Main2Activity", home.javaClass.name)
        } finally {
            server.first.stop()
        }
    }
}
