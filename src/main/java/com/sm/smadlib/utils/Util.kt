/*
 * Sizes ad containers from the library's dimension resources and logs process-exit history. Each
 * prepare*Container call first removes the container's children and then sets its layout size. It
 * therefore belongs before an ad view is added, not after.
 */
package com.sm.smadlib.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import com.sm.smadlib.R
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.networks.ProcessExitReasons

object Util {


    /**
     * The container must already have layout params, since they are read, changed and reassigned
     * so that the new size takes effect.
     */
    private fun sizeContainer(container: ViewGroup, width: Int, height: Int) {
        container.removeAllViews()
        val layoutParams = container.layoutParams
        layoutParams.width = getDimen(container.context, width)
        layoutParams.height = getDimen(container.context, height)
        container.layoutParams = layoutParams
    }

    /**
     * getDimension returns the resource in pixels as a float, and toInt truncates it, so 49.9 px
     * becomes 49.
     */
    private fun getDimen(ctx: Context, id: Int): Int {
        return ctx.resources.getDimension(id).toInt()
    }



    // The adaptive banner keeps the container's own width; only its height is a dimension.
    fun prepareABContainer(container: ViewGroup) {
        container.removeAllViews()
        container.layoutParams = container.layoutParams.apply { height = getDimen(container.context, R.dimen.banner_height) }
    }

    /**
     * The B, LB, MB, NB and N variants differ only in which width and height dimensions they
     * apply.
     */
    fun prepareBContainer(container: ViewGroup) {
        sizeContainer(container, R.dimen.banner_width, R.dimen.banner_height)
    }

    fun prepareLBContainer(container: ViewGroup) {
        sizeContainer(container, R.dimen.large_banner_width, R.dimen.large_banner_height)
    }

    fun prepareMBContainer(container: ViewGroup) {
        sizeContainer(container, R.dimen.m_rect_banner_width, R.dimen.m_rect_banner_height)
    }

    fun prepareNBContainer(container: ViewGroup) {
        sizeContainer(container, R.dimen.native_banner_width, R.dimen.native_banner_height)
    }

    fun prepareNContainer(container: ViewGroup) {
        sizeContainer(container, R.dimen.native_width, R.dimen.native_height)
    }

    /**
     * Logs this app's recent process-exit reasons (API 30 and higher keep them).
     */
    fun readlog() {
        // LibApplication.instance must be set before this is called, or the !! throws.
        val app = LibApplication.instance!!
        // On versions below R the method logs nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            ProcessExitReasons.getHistoricalExitReasons(am, app.packageName).forEach {
                Log.i("readlog", it.toString())
            }
        }
    }
}
