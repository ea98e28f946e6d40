/*
 * Forwards an ad's completion to the wrapped listener, then dismisses the loading dialog shown
 * during the ad. Dismissal is posted 100 ms later on the main looper, only if the dialog is still
 * showing, and any exception from it is printed.
 */
package com.sm.smadlib.handlers

import android.app.Dialog
import android.os.Handler
import android.os.Looper

import com.sm.smadlib.listeners.FullAdListener

internal class DialogAdListener(
    private val listener: FullAdListener,
    private val dialog: Dialog,
) : FullAdListener {
    override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
        listener.onComplete(isAdDisplay, adNetwork)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                dismissDialog(dialog)
            }, 100
        )
    }

    companion object {
        private fun dismissDialog(dialog: Dialog) {
            try {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
