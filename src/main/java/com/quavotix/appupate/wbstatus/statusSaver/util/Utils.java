/*
 * Static helpers for the status saver: a package-installed check, a non-cancelable loading dialog,
 * the folder saved statuses go to, and a copy of a status document into that folder. download
 * takes the file name from the document URI, makes sure saveFolder exists, then streams the bytes
 * across, returning false when the name, the folder or the copy fails.
 */
package com.quavotix.appupate.wbstatus.statusSaver.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.quavotix.appupate.wbstatus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class Utils {
    private Utils() {
    }

    /**
     * Only NameNotFoundException yields false; flags 0 asks for no extra package details.
     */
    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A non-cancelable loading dialog; the caller shows and dismisses it. */
    public static AlertDialog loadingPopup(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setView(activity.getLayoutInflater().inflate(R.layout.dialog_loader, null))
                .setCancelable(false)
                .create();
    }

    /** Where saved statuses go: Pictures/<app name> of the app's external files. */
    public static File saveFolder(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
    }

    /** Copies the status document into the save folder; false when it can't be read or written. */
    public static boolean download(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        // The saved file takes the document's display name, so saving a status with the same name
        // again overwrites the earlier copy.
        String name = DocumentFile.fromSingleUri(context, uri).getName();
        File folder = saveFolder(context);
        // A null name, or a folder that neither exists nor can be made, ends the call before any
        // stream opens.
        if (name == null || (!folder.isDirectory() && !folder.mkdirs())) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(new File(folder, name))) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which stops the loop; each pass writes
            // only the n bytes just read, so a short last read writes no stale buffer bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
