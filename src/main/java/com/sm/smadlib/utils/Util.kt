package com.sm.smadlib.utils

import android.content.Context
import android.view.ViewGroup
import com.sm.smadlib.R

object Util {


    /**
     * Removes all child views, then sizes the container from two dimension resource ids.
     */
    private fun getContainer(container: ViewGroup, width: Int, height: Int) {
        container.removeAllViews()
        val layoutParams = container.layoutParams
        layoutParams.width = getDimen(container.context, width)
        layoutParams.height = getDimen(container.context, height)
        // Assigning the params back makes the view request a new layout. Changing the fields alone
        // would not.
        container.layoutParams = layoutParams
    }

    /**
     * getDimension returns density-scaled pixels as a float. toInt drops the fraction, so 49.9
     * becomes 49.
     */
    private fun getDimen(ctx: Context, i: Int): Int {
        return ctx.resources.getDimension(i).toInt()
    }



    fun prepareABContainer(container: ViewGroup) {
        getContainer(container, container.width, R.dimen.banner_height)
    }

    fun prepareBContainer(container: ViewGroup) {
        getContainer(container, R.dimen.banner_width, R.dimen.banner_height)
    }

    fun prepareLBContainer(container: ViewGroup) {
        getContainer(container, R.dimen.large_banner_width, R.dimen.large_banner_height)
    }

    fun prepareMBContainer(container: ViewGroup) {
        getContainer(container, R.dimen.m_rect_banner_width, R.dimen.m_rect_banner_height)
    }

    fun prepareNBContainer(container: ViewGroup) {
        getContainer(container, R.dimen.native_banner_width, R.dimen.native_banner_height)
    }

    fun prepareNContainer(container: ViewGroup) {
        getContainer(container, R.dimen.native_width, R.dimen.native_height)
    }

    fun readlog() {
    }
}
