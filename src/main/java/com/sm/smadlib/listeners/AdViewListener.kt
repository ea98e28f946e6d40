/*
 * Callback contract that delivers a loaded ad view, which may be null.
 */
package com.sm.smadlib.listeners

import android.view.View

interface AdViewListener {
    fun onComplete(v:View?)
}
