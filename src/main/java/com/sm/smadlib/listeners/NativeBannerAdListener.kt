/*
 * Same shape as the native ad callback: a nullable view on completion, or an argument-free error.
 */
package com.sm.smadlib.listeners

import android.view.View

interface NativeBannerAdListener {
    fun onComplete(v:View?)
    fun onError()
}
