/*
 * Callback that delivers a native ad view, which may be null, or signals an error without details.
 */
package com.sm.smadlib.listeners

import android.view.View

interface NativeAdListener {
    fun onComplete(v:View?)
    fun onError()
}
