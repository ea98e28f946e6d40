/*
 * Checks that the ad handler tries its networks in the order stored under the "priority"
 * preference. The preference is written before AdsHandler is first used, because the test relies
 * on the handler reading it at that point. After one adaptive banner request, the networks it
 * tried are read back from its log in order.
 */
package com.sm.smadlib

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.handlers.AdsHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = LibApplication::class)
class AdPriorityTest {
    @Test fun priorityMapFollowsTheStoredPriority() {
        // stored before the handler is first touched (this class runs in its own JVM)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("priority", """{"Fb":0,"Admob":1}""").commit()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AdsHandler.showAdaptiveBannerAd(activity, LinearLayout(activity))
        repeat(5) { ShadowLooper.idleMainLooper() }
        // Each log line reads "ads loop <index> <network>"; the text after "ads loop " and before
        // the "@" of the object's default toString leaves, for example, "0
        // com.sm.smadlib.networks.FBAds".
        val walked = ShadowLog.getLogsForTag("morgan adaptive banner").map { it.msg.substringAfter("ads loop ").substringBefore("@") }
        // Priority 0 for Fb and 1 for Admob means FBAds is tried first and AdMob second.
        assertEquals(listOf("0 com.sm.smadlib.networks.FBAds", "1 com.sm.smadlib.networks.AdMob"), walked)
    }
}
