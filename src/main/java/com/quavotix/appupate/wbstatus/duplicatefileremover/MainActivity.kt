/*
 * Rebuilds the whole screen with setContentView at each stage. showCategories shows the category
 * cards and the all-files permission prompt, showResults follows a scan, and deleteChecked ends on
 * a summary screen. The scan walks storage on the IO dispatcher inside lifecycleScope while a
 * non-cancelable dialog shows the file count. Its result replaces groups, the one piece of state
 * the later stages read. Returning from the permission settings screen rebuilds the category
 * screen, so the prompt matches the new grant.
 */
package com.quavotix.appupate.wbstatus.duplicatefileremover

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.ActivityDupicateMainBinding
import com.quavotix.appupate.wbstatus.databinding.ActivityDupicateRowBinding
import com.quavotix.appupate.wbstatus.databinding.ActivityDuplicateBinding
import com.quavotix.appupate.wbstatus.databinding.DeleteConfirmDialogBinding
import com.quavotix.appupate.wbstatus.databinding.DialogScanProcessBinding
import com.quavotix.appupate.wbstatus.duplicatefileremover.Model.Cont
import com.quavotix.appupate.wbstatus.duplicatefileremover.Model.DataModel
import com.quavotix.appupate.wbstatus.duplicatefileremover.Model.Duplicate
import com.quavotix.appupate.wbstatus.duplicatefileremover.adapter.RecyclerViewType
import com.quavotix.appupate.wbstatus.duplicatefileremover.adapter.SectionRecyclerViewAdapter
import com.quavotix.appupate.wbstatus.duplicatefileremover.utilts.Utils
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Duplicate finder: pick a category (numbered as in Cont), scan external storage for files of it,
 * group identical files (same size, then same content), review the groups and delete the checked
 * copies. One copy of each group starts unchecked, so a delete keeps it.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Reassigned each time showCategories runs and refers only to the category screen. The results
     * and summary screens use local bindings.
     */
    lateinit var binding: ActivityDupicateMainBinding
    /**
     * Replaced, not merged, after each scan. showResults gives this same list to the adapter, and
     * deleteChecked reads isChecked on these same objects, so flags changed between the two calls
     * decide what is deleted.
     */
    var groups = ArrayList<DataModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showCategories()
    }

    private fun showCategories() {
        binding = ActivityDupicateMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        SMAdUtils.showAdaptiveAds(this, binding.duplicateAd)
        // Below Android 11 (R) there is no all-files grant to ask for, so the prompt stays hidden.
        // From R on, it shows until isExternalStorageManager returns true.
        val allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
        listOf(binding.ivPermtDupFile, binding.tv1Dup, binding.tv2Dup, binding.btnAllow)
            .forEach { it.visibility = if (allowed) View.GONE else View.VISIBLE }
        binding.btnAllow.setOnClickListener {
            startActivityForResult(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:$packageName")), REQUEST_ALL_FILES)
        }
        // Each card passes its Cont value. The scan keeps only files whose categoryOf equals it,
        // so these values must match what categoryOf returns.
        listOf(binding.dupCard1 to Cont.IMAGE, binding.dupCard2 to Cont.VIDEO, binding.dupCard3 to Cont.AUDIO,
            binding.dupCard4 to Cont.DOCCUNMENT, binding.dupCard5 to Cont.OTHERFILE)
            .forEach { (card, category) -> card.setOnClickListener { scan(category) } }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked: rebuilding the screen reads the permission state again.
        if (requestCode == REQUEST_ALL_FILES) showCategories()
    }

    private fun scan(category: Int) {
        val dialog = Dialog(this)
        val progress = DialogScanProcessBinding.inflate(layoutInflater)
        dialog.setContentView(progress.root)
        // Not cancelable, so the user cannot dismiss it while the IO work runs. It closes only
        // when findDuplicates returns.
        dialog.setCancelable(false)
        dialog.show()
        lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) {
                // The callback runs on the IO thread, so the text update is posted to the UI
                // thread. findDuplicates calls it once, with the count of candidate files, before
                // any hashing.
                findDuplicates(Environment.getExternalStorageDirectory(), category) { n ->
                    runOnUiThread { progress.tvNumber1.text = n.toString() }
                }
            }
            dialog.dismiss()
            // After withContext returns, the coroutine is back on the main thread, so groups and
            // the views are changed there.
            groups = found
            showResults()
        }
    }

    /** Groups of two or more identical files of the category under root. */
    fun findDuplicates(root: File, category: Int, onProgress: (Int) -> Unit): ArrayList<DataModel> {
        // toList collects the whole tree first, so the total can be reported before grouping
        // starts.
        val files = root.walkTopDown().filter { it.isFile && categoryOf(it) == category }.toList()
        onProgress(files.size)
        val result = ArrayList<DataModel>()
        // Grouping happens in two stages: by length first, so only files sharing a size are read
        // and hashed, then by MD5 within each size group. With sizes 10, 10 and 20, the 20-byte
        // file is dropped unread. The two 10-byte files stay only if their digests match. Groups
        // of one are dropped after each stage.
        files.groupBy { it.length() }.values.filter { it.size > 1 }
            .flatMap { sameSize -> sameSize.groupBy { digest(it) }.values }
            .filter { it.size > 1 }
            .forEach { same ->
                val list = ArrayList(same.sortedBy { it.path }.mapIndexed { i, f ->
                    Duplicate().apply { file = f; setTypeFile(itemType(f)); isChecked = i > 0 }
                })
                // The title uses the first file in the unsorted group plus the group size, for
                // example "x.jpg (3)".
                result.add(DataModel().apply { titleGroup = "${same[0].name} (${same.size})"; listDuplicate = list })
            }
        return result
    }

    private fun showResults() {
        val results = ActivityDuplicateBinding.inflate(layoutInflater)
        setContentView(results.root)
        results.toolbar.setNavigationOnClickListener { showCategories() }
        // The count adds every file in every group, kept copies included, not only the checked
        // ones.
        results.tvDup.text = if (groups.isEmpty()) getString(R.string.no_file_found)
            else "${getString(R.string.duplicate_files_found)} ${groups.sumOf { it.listDuplicate.size }}"
        results.myRecyclerView.adapter = SectionRecyclerViewAdapter(this, RecyclerViewType.LINEAR_VERTICAL, groups)
        SMAdUtils.showAdaptiveAds(this, results.layoutDelAd)
        results.btnRestore.setOnClickListener {
            val dialog = Dialog(this)
            val confirm = DeleteConfirmDialogBinding.inflate(layoutInflater)
            dialog.setContentView(confirm.root)
            confirm.tvCancel.setOnClickListener { dialog.dismiss() }
            confirm.tvOk.setOnClickListener { dialog.dismiss(); deleteChecked() }
            dialog.show()
        }
    }

    /** Deletes every checked copy and shows how many files went and the space they took. */
    fun deleteChecked() {
        var count = 0
        var saved = 0L
        groups.flatMap { it.listDuplicate }.filter { it.isChecked }.forEach {
            // The size is read before deleting, because File.length gives 0 once the file is gone.
            // Only a delete that returns true adds to count and saved.
            val size = it.file.length()
            if (it.file.delete()) { count++; saved += size }
        }
        val done = ActivityDupicateRowBinding.inflate(layoutInflater)
        setContentView(done.root)
        done.toolbar.setNavigationOnClickListener { showCategories() }
        done.tvStatus.text = getString(R.string.deleted_number_format, count)
        done.tvFileSize.text = "${getString(R.string.you_saved)} ${Utils.formatSize(saved)}"
        SMAdUtils.showAdaptiveAds(this, done.adResult)
    }

    private fun digest(f: File): String {
        // The digest only tells contents apart within one size group. The file is read in 64 KiB
        // chunks, so a large file is never held whole.
        val md = MessageDigest.getInstance("MD5")
        f.inputStream().use { input ->
            val buf = ByteArray(64 * 1024)
            while (true) { val n = input.read(buf); if (n < 0) break; md.update(buf, 0, n) }
        }
        // Each of the 16 digest bytes becomes two lowercase hex digits, giving a 32-character key
        // for groupBy.
        return md.digest().joinToString("") { "%02x".format(it) }
    }

    companion object {
        /**
         * Request code for the settings screen; onActivityResult reacts only to this value.
         */
        const val REQUEST_ALL_FILES = 131
        /**
         * These sets are shared by categoryOf and itemType. They hold lowercase names only,
         * because both functions lowercase the extension before matching.
         */
        private val IMAGES = setOf("jpg", "jpeg", "png", "gif", "bmp")
        private val VIDEOS = setOf("mp4", "mkv", "3gp", "webm")
        private val AUDIO = setOf("mp3", "aac", "amr", "m4a", "flac", "ogg", "wav")
        /**
         * pdf is in DOCS, but itemType checks pdf first and gives it code 7, while categoryOf
         * still counts it as a document. Extensions in no set fall to OTHERFILE.
         */
        private val DOCS = setOf("doc", "docx", "pdf", "txt", "xlsx", "xml", "html", "css", "js", "dat")

        /** The scan category (Cont) of a file. */
        fun categoryOf(f: File): Int = when (f.extension.lowercase()) {
            in IMAGES -> Cont.IMAGE
            in VIDEOS -> Cont.VIDEO
            in AUDIO -> Cont.AUDIO
            in DOCS -> Cont.DOCCUNMENT
            else -> Cont.OTHERFILE
        }

        /** The item adapter's own type codes, which are not Cont's. */
        fun itemType(f: File): Int = when (f.extension.lowercase()) {
            in IMAGES -> 0
            in AUDIO -> 1
            in VIDEOS -> 2
            "pdf" -> 7
            in DOCS -> 3
            "apk" -> 4
            "vcf" -> 5
            "zip" -> 6
            else -> 8
        }
    }
}
