package com.quavotix.appupate.wbstatus.statusSaver.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadCastReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent2) {
        // Starts the check service on any broadcast this receiver gets; the incoming intent is
        // ignored.
        Intent intent1 = new Intent(context,WhatsappStatusCheckService.class);
        context.startService(intent1);

    }
}
