/*
 * Lazily creates one Volley queue shared by the process and adds tagged requests to it, so
 * cancelPendingRequests can drop them by tag. The three-argument add sets a 20-second timeout with
 * Volley's default retry count and backoff multiplier. The two-argument add keeps the request's
 * own retry policy and always uses the default tag.
 */
package com.quavotix.appupate.wbstatus.utils

import android.content.Context
import android.text.TextUtils

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.Volley

object ServerRequest {

    private var mRequestQueue: RequestQueue? = null

    private val TAG = "ServerRequest"

    private fun getRequestQueue(ctx: Context): RequestQueue {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(ctx)
        }
        return mRequestQueue!!
    }

    fun <T> addToRequestQueue(ctx: Context, req: Request<T>, tag: String?) {
        // A null or empty tag falls back to "ServerRequest".
        req.tag = if (TextUtils.isEmpty(tag)) TAG else tag
        val socketTimeout = 20000
        val policy: RetryPolicy = DefaultRetryPolicy(
            socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        req.retryPolicy = policy
        val volleyQueue = getRequestQueue(ctx)
        volleyQueue.add(req)
    }

    fun cancelPendingRequests(tag: Any?) {
        // If no queue has been created yet, nothing has been queued, so there is nothing to
        // cancel.
        if (mRequestQueue != null) {
            mRequestQueue!!.cancelAll(tag)
        }
    }

    fun <T> addToRequestQueue(ctx: Context, req: Request<T>) {
        req.tag = TAG
        getRequestQueue(ctx).add(req)
    }
}
