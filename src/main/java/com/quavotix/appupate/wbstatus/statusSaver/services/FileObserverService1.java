/*
 * Runs a started service that watches a status media folder on primary external storage and shows
 * a short toast when a file there is closed after writing. Each start command stops any earlier
 * FileObserver and builds a new one over the path from getWhatsupFolder. Destroying the service
 * stops that observer. FileObserver delivers events on its own thread, so each toast is posted to
 * a main-looper Handler. The service returns START_STICKY so the system may recreate it after
 * killing it, and it does not support binding.
 */
package com.quavotix.appupate.wbstatus.statusSaver.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.io.File;

public class FileObserverService1 extends Service {
    private static final String TAG = "FileObserverService";

    /**
     * Only one observer is held at a time; each start command replaces it.
     */
    private FileObserver fileObserver;


    private void startFileObserver() {
        // A restart replaces the observer, so the one before it stops watching first.
        stopFileObserver();
        // The folder name is percent-encoded and relative to the primary volume.
        String path = Environment.getExternalStorageDirectory() + File.separator + Uri.decode(getWhatsupFolder());
        // The ALL_EVENTS mask reports every kind of change, and onEvent picks which ones to act
        // on.
        fileObserver = new FileObserver(path, FileObserver.ALL_EVENTS) {
            @Override
            public void onEvent(int event, String path) {
                // Handle the file event here.
                if (path == null) {
                    // A null path means the event concerns the watched directory itself rather
                    // than a file inside it; that still shows the toast.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(), "one status is found", Toast.LENGTH_SHORT).show());
                } else if (event == FileObserver.CLOSE_WRITE) {
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(), "one status is found", Toast.LENGTH_SHORT).show());
                }
            }
        };
        // No events arrive until startWatching is called.
        fileObserver.startWatching();
    }

    private void stopFileObserver() {
        // The observer is null before the first start command, so onDestroy can run without one.
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }
    }


    /**
     * Picks the newer location under Android/media when that directory exists, and otherwise the
     * older folder at the storage root. For example, when the Android/media path is a directory,
     * startFileObserver decodes the result back to "Android/media/.../Media/.Statuses".
     */
    public String getWhatsupFolder() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media" + File.separator + ".Statuses");
        if (file.isDirectory()) {
            return "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        }
        return "WhatsApp%2FMedia%2F.Statuses";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Toast.makeText(getApplicationContext(), "service created", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopFileObserver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start running the service when it's started.
        startFileObserver();
        // START_STICKY lets the system recreate the service after killing it, and that calls
        // onStartCommand again, which rebuilds the observer.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The onBind() method is not used for this service.
        return null;
    }
}
