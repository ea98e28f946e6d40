/*
 * Robolectric tests of the duplicate file remover. The scan test plants files under external
 * storage, opens MainActivity, starts the scan from the first card, and checks that only files
 * with equal content form a group, that every copy but the first is pre-ticked, and that
 * confirming the delete leaves one copy and reports the count. The other tests check the
 * extension-to-category and item-type mappings, and that a reused row hides the play mark for a
 * non-video.
 */
package com.quavotix.appupate.wbstatus.duplicatefileremover

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.duplicatefileremover.Model.Cont
import com.quavotix.appupate.wbstatus.grantAllFilesAccess
import com.quavotix.appupate.wbstatus.idleUntil
import com.quavotix.appupate.wbstatus.rowTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DuplicateFinderTest {
    private val root = Environment.getExternalStorageDirectory()
    /**
     * Makes the parent folders, writes the content and returns the file so the test can later
     * check whether it still exists.
     */
    private fun plant(path: String, content: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText(content) }

    @Test fun scanFindsOneGroupOfThreeAndDeleteKeepsOneCopy() {
        grantAllFilesAccess()
        val copies = listOf(plant("DCIM/a.jpg", "same picture"), plant("Pictures/b.jpg", "same picture"), plant("Download/c.png", "same picture"))
        // Same 12-character length as the copies, so grouping by size alone would add it; the
        // single expected group of three shows content is compared.
        plant("DCIM/d.jpg", "other pictur")           // same size, other content
        // An equal pair of mp3 files that must not show up, since the expected result is the one
        // group of image copies.
        plant("Music/x.mp3", "song"); plant("Music/y.mp3", "song")   // a pair of another category

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With all-files access granted, the allow button stays hidden.
        assertEquals(View.GONE, activity.binding.btnAllow.visibility)
        activity.binding.dupCard1.performClick()
        // The list appears only after the scan ends off the main thread, so the main looper runs
        // until it exists.
        idleUntil { activity.findViewById<RecyclerView>(R.id.my_recycler_view) != null }

        assertEquals(1, activity.groups.size)
        val group = activity.groups[0].listDuplicate
        assertEquals(copies.sortedBy { it.path }, group.map { it.file })
        // In path order the first copy is kept unticked and the other two are ticked for deletion.
        assertEquals(listOf(false, true, true), group.map { it.isChecked })
        assertEquals(0, group[0].typeFile)
        val list = activity.findViewById<RecyclerView>(R.id.my_recycler_view)
        assertEquals(1, rowTexts(list, R.id.section_label).size)

        // btnRestore opens a confirmation dialog whose tv_ok deletes the ticked copies.
        activity.findViewById<View>(R.id.btnRestore).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(1, copies.count { it.exists() })
        // Sorted paths put DCIM/a.jpg before Download/c.png and Pictures/b.jpg, so the survivor
        // must be DCIM/a.jpg, the unticked entry.
        assertFalse(copies.sortedBy { it.path }.drop(1).any { it.exists() })
        assertEquals(activity.getString(R.string.deleted_number_format, 2), activity.findViewById<TextView>(R.id.tvStatus).text.toString())
    }

    @Test fun categoriesFollowTheExtensionAndItemTypesAreTheAdaptersOwn() {
        assertEquals(Cont.VIDEO, MainActivity.categoryOf(File("a.MP4")))
        assertEquals(Cont.OTHERFILE, MainActivity.categoryOf(File("a.apk")))
        // For these extensions the types run 0 to 4, then pdf maps to 7 and the unknown .bin to 8.
        assertEquals(listOf(0, 1, 2, 3, 4, 7, 8), listOf("a.png", "a.mp3", "a.mkv", "a.docx", "a.apk", "a.pdf", "a.bin").map { MainActivity.itemType(File(it)) })
    }

    @Test fun aReusedRowShowsThePlayMarkOnlyForVideos() {
        grantAllFilesAccess()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val items = arrayListOf(plant("v.mp4", "v"), plant("p.png", "p")).map { f ->
            com.quavotix.appupate.wbstatus.duplicatefileremover.Model.Duplicate().apply { file = f; setTypeFile(MainActivity.itemType(f)) }
        }
        val adapter = com.quavotix.appupate.wbstatus.duplicatefileremover.adapter.ItemRecyclerViewAdapter(activity, ArrayList(items))
        // A bare FrameLayout is enough as parent; binding position 0 then 1 into the same holder
        // checks the play mark is reset rather than left over from the video.
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.play).visibility)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.play).visibility)
    }
}
