/*
 * Checks the library's app-open ad manager through the messages it logs under "AppOpenManager": it
 * must try an ad when the app comes back to the foreground, but not while the library's splash
 * activity starts. The test creates the AndroidX start-up provider so the process lifecycle is
 * observed, and touches AdsHandler so the manager exists. It then starts and ends the splash
 * before starting a plain activity.
 */
package com.sm.smadlib

import androidx.appcompat.app.AppCompatActivity
import androidx.startup.InitializationProvider
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.app.LibSplashActivity
import com.sm.smadlib.handlers.AdsHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = LibApplication::class)
class AppOpenAdTest {
    /**
     * The messages logged under the manager's tag, in order.
     */
    private fun log() = ShadowLog.getLogsForTag("AppOpenManager").map { it.msg }

    @Test fun appOpenAdIsTriedWhenTheAppComesForwardButNotOverTheSplash() {
        // the host's part: on a device the start-up provider runs (and with it ProcessLifecycleInitializer)
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("com.quavotix.appupate.wbstatus.androidx-startup")
        // hashCode() makes the AdsHandler object initialise; the call itself has no other effect.
        AdsHandler.hashCode()       // the handler's AdMob network sets up the app-open manager

        // Starting the splash logs only onStart, with no attempt to show an ad.
        val splash = Robolectric.buildActivity(LibSplashActivity::class.java).setup()
        assertEquals(listOf("onStart"), log())
        splash.pause().stop().destroy()
        // ProcessLifecycleOwner reports the app stopped only after a short delay once its last
        // activity stops; a second of looper time passes that delay, so the next start counts as
        // the app coming forward.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Coming forward on a plain activity makes the manager try to show an ad and log "Can not
        // show ad." before the next onStart.
        assertEquals(listOf("onStart", "Can not show ad.", "onStart"), log())
    }
}
