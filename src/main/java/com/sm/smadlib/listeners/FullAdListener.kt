/*
 * Callback reporting whether an ad was displayed, with a network name string.
 */
package com.sm.smadlib.listeners

interface FullAdListener {

    fun onComplete(isAdDisplay: Boolean, adNetwork: String)
}
