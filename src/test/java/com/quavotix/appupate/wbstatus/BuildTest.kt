/*
 * Checks under Robolectric that AppUsagePreviewActivity starts, that its layout id resolves to the
 * activity_app_usage_preview resource name, that its btn_click button exists, and that the scale
 * animation id still names its resource.
 */
package com.quavotix.appupate.wbstatus

import android.widget.Button
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.AppUsagePreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test fun activityInflatesItsLayoutThroughTheGivenId() {
        val activity = Robolectric.buildActivity(AppUsagePreviewActivity::class.java).setup().get()
        assertEquals("com.quavotix.appupate.wbstatus:layout/activity_app_usage_preview",
            activity.resources.getResourceName(R.layout.activity_app_usage_preview))
        // A null here would mean the inflated layout has no btn_click view.
        assertNotNull(activity.findViewById<Button>(R.id.btn_click))
        // R.anim ids moved by the aapt1 build still name the resource
        assertEquals("com.quavotix.appupate.wbstatus:anim/scale", activity.resources.getResourceName(R.anim.scale))
    }
}
