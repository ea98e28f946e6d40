/*
 * Runs a foreground service that counts the files in a folder granted through a saved
 * document-tree URI and posts a notification when the count has grown. The last count is kept in
 * SharedPrefs, so it outlives the service. Each check reads the stored count, lists the folder,
 * notifies with the difference and stores the new count. A check runs on each start command and
 * then every second on a main-looper Handler started in onCreate. On destroy the service cancels
 * that Handler's work and sends an app-scoped broadcast. It sends the same broadcast whenever the
 * count rises.
 */
package com.quavotix.appupate.wbstatus.statusSaver.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.quavotix.appupate.wbstatus.R;
import com.quavotix.appupate.wbstatus.splash.SplashActivity;
import com.quavotix.appupate.wbstatus.statusSaver.util.SharedPrefs;

public class WhatsappStatusCheckService extends Service {
    /**
     * This ID differs from FOREGROUND_ID, so a status notification never replaces the ongoing
     * foreground one.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final int FOREGROUND_ID = 2;
    /**
     * The value is in milliseconds, as postDelayed expects.
     */
    final private int CHECK_INTERVAL = 1000;
    /**
     * The value is reloaded from SharedPrefs at each check, so it holds the last stored count
     * rather than a running total.
     */
    public int statusCount = 0;
    /**
     * The Handler is created in onCreate, and onDestroy relies on it being set.
     */
    private Handler handler;

    @Override
    public void onCreate() {
        Toast.makeText(this, " MyService Created ", Toast.LENGTH_LONG).show();
        System.out.println("appservice created");
        // From API 26 a notification needs an existing channel, so the channel is made before any
        // check or startForeground can post one.
        createNotificationChannel();
        handler = new Handler(Looper.getMainLooper());
        startStatusCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Toast.makeText(this, "Service is destroyed ", Toast.LENGTH_LONG).show();
        System.out.println("appservice destroy");
        // The periodic check belongs to this instance and ends with it.
        handler.removeCallbacksAndMessages(null);
        // setPackage limits delivery to this app's own receivers; from API 26, implicit broadcasts
        // without a package are not delivered to most manifest-declared receivers.
        Intent startIntent = new Intent("com.quavotix.appupate.wbstatus.START_SERVICE").setPackage(getPackageName());
        sendBroadcast(startIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("appservice running");
        // The receiver may start this service from the background, which needs it in the foreground.
        startForeground(FOREGROUND_ID, buildNotification());
        checkAndNotify();
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }




    /**
     * The "channelId" literal must match the channel created in createNotificationChannel.
     */
    private Notification buildNotification() {
        // Build and return the notification for the foreground service
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channelId")
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle("My Foreground Service")
                .setContentText("Service is running")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        return builder.build();
    }

    private void checkAndNotify() {

        // The default is 0 when nothing is stored, so the first check that sees files notifies for
        // all of them.
        statusCount = SharedPrefs.getStatusSize(getApplicationContext(), 0);

        DocumentFile[] allStatuses = getFromSdcard();
        // Example: with 5 stored and 8 files listed, the notification says 3 and 8 is saved. If a
        // later listing shows 4, the else branch saves 4 without notifying, so later growth counts
        // from 4. A null listing leaves the stored count unchanged.
        if (allStatuses != null && allStatuses.length > statusCount) {
            Toast.makeText(this,"statusSize"+allStatuses.length,Toast.LENGTH_SHORT).show();
            showNotification(allStatuses.length-statusCount);
            Intent startIntent = new Intent("com.quavotix.appupate.wbstatus.START_SERVICE").setPackage(getPackageName());
            sendBroadcast(startIntent);
            SharedPrefs.setStatusSize(getApplicationContext(), allStatuses.length);
        } else if (allStatuses != null) {
            SharedPrefs.setStatusSize(getApplicationContext(), allStatuses.length);
        }

    }

    /**
     * Below API 26 there are no channels, and the builder's channel ID is ignored.
     */
    private void createNotificationChannel() {
        // Create a notification channel if the API level is 26 or higher
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channelId", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    private DocumentFile[] getFromSdcard() {
        String treeUri = SharedPrefs.getWATree(getApplicationContext());
        // An empty stored URI returns null, and checkAndNotify then leaves the saved count alone.
        if (treeUri.isEmpty()) return null;
        DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse(treeUri));
        // The tree must exist, be a readable and writable directory, and still be granted.
        // listFiles counts every child, including subfolders.
        if (file != null && file.exists() && file.isDirectory() && file.canRead() && file.canWrite()) {
            return file.listFiles();
        }
        return null;
    }

    private void showNotification(int size) {

        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE is required when targeting API 31 or higher, and FLAG_UPDATE_CURRENT
        // reuses the one PendingIntent with request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channelId")
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle("My Background Service")
                .setContentText(" " + size +" status is available click to save")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(false)
                .setContentIntent(pendingIntent);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

        // When the runtime permission is missing, nothing is posted, but the caller still saves
        // the new count, so that increase is never reported later.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The fixed NOTIFICATION_ID makes each new count replace the previous notification instead
        // of stacking.
        notificationManagerCompat.notify(NOTIFICATION_ID, builder.build());

    }


    private void startStatusCheck() {
        // Start a recurring timer to check for new statuses and show notifications
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAndNotify();
                // The runnable reposts itself, so checks repeat every CHECK_INTERVAL until
                // onDestroy removes the Handler's callbacks. The first check comes one interval
                // after onCreate.
                handler.postDelayed(this, CHECK_INTERVAL);
            }
        }, CHECK_INTERVAL);
    }
}
