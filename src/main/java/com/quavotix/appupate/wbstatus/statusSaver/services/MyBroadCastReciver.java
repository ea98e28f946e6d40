package com.quavotix.appupate.wbstatus.statusSaver.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public class MyBroadCastReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Starts the check service on any broadcast this receiver gets; the incoming intent is
        // ignored. From API 26 an app in the background may only start a foreground service, and
        // the service then puts itself in the foreground.
        Intent serviceIntent = new Intent(context, WhatsappStatusCheckService.class);
        ContextCompat.startForegroundService(context, serviceIntent);

    }
}
