package com.quavotix.appupate.wbstatus

import android.view.Display
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDisplay

/**
 * The host's part: on a device an activity's context is tied to its display; Robolectric's is not,
 * and Activity.getDisplay() (the adaptive banner's width) throws. Registered in robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class VisualContextShadow : ShadowContextImpl() {
    @Implementation
    protected fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
}
