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
        AppUtils.lambda$getResponseFromServerByGet$5$AppUtils(this.callback, (String) obj);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AppUtils.lambda$getResponseFromServerByGet$6$AppUtils(this.callback, volleyError);
    }
}
