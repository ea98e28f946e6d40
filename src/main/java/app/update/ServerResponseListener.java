/*
 * Routes both outcomes of a Volley request into one ServerCallBack.onSuccess call, where the
 * boolean tells success from failure.
 */
package app.update;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavotix.appupate.wbstatus.utils.AppUtils;

public final class ServerResponseListener implements Response.Listener, Response.ErrorListener {
    public final AppUtils.ServerCallBack callback;

    public ServerResponseListener(AppUtils.ServerCallBack serverCallBack) {
        this.callback = serverCallBack;
    }

    @Override
    public final void onResponse(Object obj) {
        // The response is cast to String, so a request that delivers any other type throws
        // ClassCastException here.
        this.callback.onSuccess(true, (String) obj);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.callback.onSuccess(false, AppUtils.INSTANCE.getVolleyError(volleyError));
    }
}
