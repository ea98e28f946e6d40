/*
 * Robolectric tests of the status saver screen and its watcher services, run against a folder on
 * emulated external storage. FolderDocumentsProvider serves that folder through the documents
 * contract under the system storage provider's authority. Each test writes files into the folder,
 * stores the tree URI with SharedPrefs when the screen should have access, and then drives
 * MainActivity's RecentWapp fragment or one of the services. The provider reads its folder from a
 * companion field that @Before sets before registering it, so the test and the provider share that
 * state. Results are checked through the grid, toasts, dialogs, notifications, the save folder and
 * the stored status count.
 */
package com.quavotix.appupate.wbstatus.statusSaver

import android.app.NotificationManager
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.content.ContentProvider
import android.content.ContentValues
import android.os.Bundle
import android.os.Environment
import android.os.FileObserver
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import android.widget.CheckBox
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.grantAllFilesAccess
import com.quavotix.appupate.wbstatus.idleUntil
import com.quavotix.appupate.wbstatus.statusSaver.fragment.RecentWapp
import com.quavotix.appupate.wbstatus.statusSaver.services.FileObserverService1
import com.quavotix.appupate.wbstatus.statusSaver.services.WhatsappStatusCheckService
import com.quavotix.appupate.wbstatus.statusSaver.util.SharedPrefs
import com.quavotix.appupate.wbstatus.statusSaver.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The statuses folder behind a provider that speaks the documents contract, as the system's
 * external-storage provider does (Robolectric's resolver can't reach DocumentsProvider's query).
 */
class FolderDocumentsProvider : ContentProvider() {
    companion object {
        /**
         * The system external-storage authority, so URIs the app builds for that provider resolve
         * here.
         */
        const val AUTHORITY = "com.android.externalstorage.documents"
        lateinit var folder: File
    }

    /**
     * Maps document ids to files: "statuses" is the folder itself and "statuses/a.jpg" is
     * folder/a.jpg; any other id is taken as a name inside the folder.
     */
    private fun file(id: String) = if (id == "statuses") folder else File(folder, id.substringAfter("statuses/"))
    private fun row(c: MatrixCursor, id: String) {
        val f = file(id)
        // MatrixCursor drops values for columns it was not built with, so only the caller's
        // projection survives. Every file reports image/jpeg, a .mp4 included, and every row
        // claims delete, create and write support.
        c.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, f.name)
            .add(Document.COLUMN_MIME_TYPE, if (f.isDirectory) Document.MIME_TYPE_DIR else "image/jpeg")
            .add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_DELETE or Document.FLAG_DIR_SUPPORTS_CREATE or Document.FLAG_SUPPORTS_WRITE)
            .add(Document.COLUMN_SIZE, f.length()).add(Document.COLUMN_LAST_MODIFIED, f.lastModified())
    }

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        // With no projection the cursor has only the document id column.
        val c = MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID))
        val id = DocumentsContract.getDocumentId(uri)
        // A children URI ends in "children": the folder's files are listed sorted by name,
        // .nomedia included, each with the id "statuses/<name>". A missing folder makes
        // listFiles() return null, and !! throws.
        if (uri.lastPathSegment == "children") file(id).listFiles()!!.sortedBy { it.name }.forEach { row(c, "statuses/${it.name}") }
        else if (file(id).exists()) row(c, id)
        // Any other URI yields one row for its document, or an empty cursor once that file is
        // gone.
        return c
    }
    /**
     * The requested mode is ignored: every file opens read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // The documents contract's delete arrives as this call with the target in the "uri" extra;
        // the file's delete result is not passed back, and an empty Bundle is returned either way.
        if (method == "android:deleteDocument") file(DocumentsContract.getDocumentId(extras!!.getParcelable<Uri>("uri")!!)).delete()
        return Bundle()
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val folder = File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").apply { mkdirs() }
    /**
     * The tree id "statuses" matches file()'s mapping of that id to the folder itself.
     */
    private val tree = DocumentsContract.buildTreeDocumentUri(FolderDocumentsProvider.AUTHORITY, "statuses")

    @Before fun provider() {
        grantAllFilesAccess()
        // The folder must be set before the provider is created and queried.
        FolderDocumentsProvider.folder = folder
        Robolectric.buildContentProvider(FolderDocumentsProvider::class.java).create(FolderDocumentsProvider.AUTHORITY)
        // The app grants itself read and write on the tree URI, as picking the folder through the
        // system picker would.
        ctx.grantUriPermission(ctx.packageName, tree, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    private fun open(): RecentWapp {
        // setup() runs create, start and resume, so the fragment in hostFragment has its view by
        // the time it is returned.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.hostFragment) as RecentWapp
    }

    private fun awaitGrid(f: RecentWapp) {
        // Waits for the background listing to finish, or for none to have started, then idles the
        // main looper for a second so results posted back from the task reach the grid.
        idleUntil { f.loadTask == null || f.loadTask.status == android.os.AsyncTask.Status.FINISHED }
        ShadowLooper.idleMainLooper(1L, java.util.concurrent.TimeUnit.SECONDS)
    }

    @Test fun withoutAccessTheScreenAsksForTheStatusesFolder() {
        val f = open()
        // With no tree stored, the access prompt shows and no statuses are listed.
        assertEquals(View.VISIBLE, f.sAccessLayout.visibility)
        assertTrue(f.statuses.isEmpty())
        // the request goes to the folder picker only when WhatsApp is there
        assertFalse(Utils.appInstalledOrNot(ctx, "com.whatsapp"))
        f.sAccessLayout.performClick()
        assertEquals("Please Install WhatsApp For Download Status!!!!!", ShadowToast.getTextOfLatestToast())
    }

    @Test fun listsSavesAndDeletesTheSelectedStatuses() {
        // The provider lists .nomedia too, so the expected list below shows that the screen leaves
        // it out.
        File(folder, "a.jpg").writeText("A"); File(folder, "b.mp4").writeText("B"); File(folder, ".nomedia").writeText("")
        // Storing the tree URI is what gives the screen access when it opens.
        SharedPrefs.setWATree(ctx, tree.toString())
        val f = open()
        awaitGrid(f)
        // A filePath holding a document URI has a last segment that decodes to an id such as
        // statuses/a.jpg, and the part after its last slash is the file name, a.jpg.
        assertEquals(listOf("a.jpg", "b.mp4"), f.statuses.map { Uri.parse(it.filePath).lastPathSegment!!.substringAfterLast('/') })
        val grid = f.gridView
        assertEquals(View.VISIBLE, grid.visibility)

        // select the first status through its row, then save it
        grid.adapter.getView(0, null, grid).findViewById<CheckBox>(R.id.checkbox).performClick()
        // Ticking a row's checkbox brings up the action layout holding the save and delete
        // buttons.
        assertEquals(View.VISIBLE, f.actionLayout.visibility)
        f.view!!.findViewById<View>(R.id.downloadIV).performClick()
        // The save finishes off the main thread, so the test waits for its result toast.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(ctx.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
        // The copy in the save folder must hold the original's content, here the single letter A.
        assertEquals("A", File(Utils.saveFolder(ctx), "a.jpg").readText())

        // select the second and delete it
        grid.adapter.getView(1, null, grid).findViewById<CheckBox>(R.id.checkbox).performClick()
        // The confirmation dialog goes ahead on its negative button, which the next line clicks.
        f.view!!.findViewById<View>(R.id.deleteIV).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == ctx.getString(R.string.delete_success) }
        // Only b.mp4 is removed, through the provider's delete call; a.jpg stays and the list
        // shrinks to one.
        assertFalse(File(folder, "b.mp4").exists())
        assertTrue(File(folder, "a.jpg").exists())
        assertEquals(1, f.statuses.size)
    }

    @Test fun aFailedStatusDoesNotStopTheRestAndLeavingMidTaskIsSafe() {
        for (name in listOf("a", "b", "c", "d")) File(folder, "$name.jpg").writeText(name)
        SharedPrefs.setWATree(ctx, tree.toString())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val f = controller.get().supportFragmentManager.findFragmentById(R.id.hostFragment) as RecentWapp
        awaitGrid(f)
        val grid = f.gridView
        // Toggles the checkbox of row i as the adapter builds it.
        fun tick(i: Int) = grid.adapter.getView(i, null, grid).findViewById<CheckBox>(R.id.checkbox).performClick()
        // a is gone when the save runs: b and c are still saved
        (0..2).forEach(::tick)
        // a.jpg is deleted after it was ticked, so copying it fails while b and c still copy.
        File(folder, "a.jpg").delete()
        f.view!!.findViewById<View>(R.id.downloadIV).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // One failed file is enough for the error toast, even though the others were saved.
        assertEquals(ctx.getString(R.string.save_error), ShadowToast.getTextOfLatestToast())
        assertTrue(File(Utils.saveFolder(ctx), "c.jpg").exists())
        // a (still ticked), b and c: b and c are still deleted
        tick(1); tick(2)
        // a.jpg no longer exists, so the delete reports delete_error, yet b.jpg and c.jpg are
        // still removed.
        f.view!!.findViewById<View>(R.id.deleteIV).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == ctx.getString(R.string.delete_error) }
        assertFalse(File(folder, "b.jpg").exists()); assertFalse(File(folder, "c.jpg").exists())

        // the user leaves while d is being saved
        tick(f.statuses.indexOfFirst { it.filePath.endsWith("d.jpg") })
        // Clearing the last toast lets the wait below see only the result of this save.
        ShadowToast.reset()
        f.view!!.findViewById<View>(R.id.downloadIV).performClick()
        // Polls until d's copy appears, so the activity is torn down while the save task is still
        // running.
        while (!File(Utils.saveFolder(ctx), "d.jpg").exists()) Thread.sleep(10)
        // pause, stop and destroy run in that order, as when the user leaves the screen.
        controller.pause().stop().destroy()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The result toast still arrives after the activity is gone, and its text is save_error.
        assertEquals(ctx.getString(R.string.save_error), ShadowToast.getTextOfLatestToast())
    }

    @Test fun watcherNotifiesNewStatusesAndStopsWhenDestroyed() {
        // The notification permission is granted so the service's notification can be posted.
        shadowOf(ctx).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        SharedPrefs.setWATree(ctx, tree.toString())
        File(folder, "a.jpg").writeText("A")
        // A stored count of 0 against one file in the folder makes that file count as new.
        SharedPrefs.setStatusSize(ctx, 0)
        val controller = Robolectric.buildService(WhatsappStatusCheckService::class.java).create()
        val nm = ctx.getSystemService(NotificationManager::class.java)
        // One second of main-looper time lets the service's first check run.
        ShadowLooper.idleMainLooper(1L, java.util.concurrent.TimeUnit.SECONDS)
        // The expected text starts with a space and carries the count 1.
        assertEquals(" 1 status is available click to save",
            shadowOf(nm).allNotifications.single().extras.getString(android.app.Notification.EXTRA_TEXT))
        // the relay reaches the receiver inside this app
        assertEquals(WhatsappStatusCheckService::class.java.name, shadowOf(ctx).nextStartedService.component!!.className)
        // Once the service is destroyed, two more files and three seconds of looper time bring no
        // notification, and the stored count stays at the 1 recorded by the first check.
        controller.destroy()
        File(folder, "b.jpg").writeText("B"); File(folder, "c.jpg").writeText("C")
        // cancelAll clears the first notification so the emptiness check below sees only new ones.
        nm.cancelAll()
        ShadowLooper.idleMainLooper(3L, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
        assertEquals(1, SharedPrefs.getStatusSize(ctx, 0))
    }

    @Test fun folderWatcherToastsAWrittenStatusFromItsOwnThread() {
        // startCommand(0, 1) passes no flags and start id 1, which sets up the service's observer.
        val service = Robolectric.buildService(FileObserverService1::class.java).create().startCommand(0, 1).get()
        // The observer is private, so it is read by reflection from the fileObserver field.
        val observer = FileObserverService1::class.java.getDeclaredField("fileObserver").apply { isAccessible = true }.get(service) as FileObserver
        // the system calls onEvent on the observer's own thread, which has no looper
        kotlin.concurrent.thread { observer.onEvent(FileObserver.CLOSE_WRITE, "a.jpg") }.join()
        // The toast appears only after the main looper runs, so the service hands it from the
        // observer thread to the main thread.
        ShadowLooper.idleMainLooper()
        assertEquals("one status is found", ShadowToast.getTextOfLatestToast())
    }

    @Test fun watcherWithNoFolderStoredDoesNotCrash() {
        // No tree URI is stored in this test.
        val controller = Robolectric.buildService(WhatsappStatusCheckService::class.java).create().startCommand(0, 1)
        // Two seconds of looper time give the service's check a chance to run with no folder.
        ShadowLooper.idleMainLooper(2L, java.util.concurrent.TimeUnit.SECONDS)
        controller.destroy()
        // The stored status count stays at its default of 0.
        assertEquals(0, SharedPrefs.getStatusSize(ctx, 0))
    }
}
