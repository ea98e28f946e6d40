/*
 * Callback reporting whether an initialization finished successfully.
 */
package com.sm.smadlib.listeners

interface OnInitComplete {
    fun onComplete(isSuccess: Boolean)
}
