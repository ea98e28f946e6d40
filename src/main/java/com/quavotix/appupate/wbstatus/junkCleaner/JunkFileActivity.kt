/*
 * Keeps two pieces of state, groups (the four lists from the last scan) and selected (the files to
 * delete); the adapter, the totals and clean all read them. onCreate wires the buttons and calls
 * scanIfAllowed, which toggles the permission prompt and scans only when all-files access is held.
 * The scan runs findJunk on the IO dispatcher inside lifecycleScope, then on the main thread
 * refills groups, preselects, stops the spinners and refreshes. Every checkbox click edits
 * selected, then calls showTotals and notifyDataSetChanged so labels and checks stay in step.
 */
package com.quavotix.appupate.wbstatus.junkCleaner

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.ActivityJunkfileBinding
import com.quavotix.appupate.wbstatus.databinding.CleanConfirmPopUpBinding
import com.quavotix.appupate.wbstatus.databinding.ItemJunkBinding
import com.quavotix.appupate.wbstatus.databinding.ItemJunkHeaderBinding
import com.quavotix.appupate.wbstatus.databinding.JunkCleanerPopUpBinding
import com.quavotix.appupate.wbstatus.junkCleaner.utils.Utils
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Scans external storage for junk in four groups (obsolete APKs, cache files, downloads, large
 * files), lets the user pick files and deletes the picked ones.
 */
class JunkFileActivity : AppCompatActivity() {

    /**
     * A titled list of files. findJunk returns four of these in a fixed order that scan relies on.
     */
    class JunkGroup(val title: String, val files: ArrayList<File> = ArrayList())

    lateinit var binding: ActivityJunkfileBinding
    /**
     * Order: APKs, cache, downloads, large files. scan preselects by position, so this order
     * matters.
     */
    val groups = ArrayList<JunkGroup>()
    /**
     * Holds each picked file at most once, even if both its header and its row are clicked.
     * Membership goes by File equality, which compares paths.
     */
    val selected = HashSet<File>()
    /**
     * Being an inner class, the adapter reads this activity's groups and selected directly. Rows
     * show whatever those hold when notifyDataSetChanged runs.
     */
    private val adapter = JunkAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJunkfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutPadding.tvToolbar.text = getString(R.string.junk_files)
        binding.layoutPadding.imBackToolbar.setOnClickListener { finish() }
        binding.recyclerView.setAdapter(adapter)
        SMAdUtils.showAdaptiveAds(this, binding.banner)
        binding.btnAllow.setOnClickListener {
            startActivityForResult(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:$packageName")), REQUEST_ALL_FILES)
        }
        binding.btnCleanUp.setOnClickListener {
            // With nothing selected, a toast is shown instead, so the confirm dialog never opens
            // on an empty set.
            if (selected.isEmpty()) Toast.makeText(this, R.string.selcet_file_to_clean, Toast.LENGTH_SHORT).show()
            else confirmClean()
        }
        scanIfAllowed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked. If access was granted a fresh scan starts; otherwise the
        // prompt stays visible.
        if (requestCode == REQUEST_ALL_FILES) scanIfAllowed()
    }

    private fun scanIfAllowed() {
        val allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
        val prompt = if (allowed) View.GONE else View.VISIBLE
        listOf(binding.ivPermtDupFile, binding.tv1Dup, binding.tv2Dup, binding.btnAllow).forEach { it.visibility = prompt }
        // The main panel shows only once access is held, and the permission prompt otherwise.
        binding.mainBar.visibility = if (allowed) View.VISIBLE else View.GONE
        if (allowed) scan()
    }

    /**
     * The four spinners, one per group. scan starts them all and stops them all together.
     */
    private fun loaders() = listOf(binding.rotateloadingApks, binding.rotateloadingCache,
        binding.rotateloadingDownload, binding.rotateloadingLargeFiles)

    private fun scan() {
        binding.viewLoading.visibility = View.VISIBLE
        binding.tvCalculating.text = getString(R.string.Calculating)
        loaders().forEach { it.start() }
        lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) { findJunk(Environment.getExternalStorageDirectory()) }
            // Back on the main thread, groups and selected are replaced together, so no file from
            // an earlier scan stays selected.
            groups.clear(); groups.addAll(found)
            selected.clear()
            // obsolete APKs and cache files are junk by nature; downloads and large files stay the user's pick
            groups.take(2).forEach { selected.addAll(it.files) }
            loaders().forEach { it.stop() }
            binding.viewLoading.visibility = View.GONE
            showTotals()
            adapter.notifyDataSetChanged()
        }
    }

    /** Each file goes to the first group it fits. */
    fun findJunk(root: File): List<JunkGroup> {
        val apks = JunkGroup(getString(R.string.obsolete_apk))
        val cache = JunkGroup(getString(R.string.system_cache))
        val downloads = JunkGroup(getString(R.string.downloader_files))
        val large = JunkGroup(getString(R.string.large_files))
        val downloadDir = File(root, Environment.DIRECTORY_DOWNLOADS).absolutePath
        // Every file under root is visited. The when has no else, so a file matching none of the
        // four rules is not listed at all.
        root.walkTopDown().filter { it.isFile }.forEach { f ->
            when {
                // Rules are tested in this order and the first match wins. An .apk inside Download
                // counts as an APK, and a large .tmp file counts as cache.
                f.name.endsWith(".apk", true) -> apks.files.add(f)
                // A file is cache if it ends in .tmp or sits directly in a folder named cache or
                // .cache, in any case. Files deeper inside such a folder are not caught by this
                // rule.
                f.name.endsWith(".tmp", true) || f.parentFile?.name.equals("cache", true) ||
                        f.parentFile?.name.equals(".cache", true) -> cache.files.add(f)
                // The trailing slash keeps a sibling folder such as Download2 from matching the
                // Download folder.
                f.absolutePath.startsWith("$downloadDir/") -> downloads.files.add(f)
                // LARGE_FILE_BYTES is 10 MiB, so a 10485760-byte file that matched none of the
                // earlier rules counts as large.
                f.length() >= LARGE_FILE_BYTES -> large.files.add(f)
            }
        }
        return listOf(apks, cache, downloads, large)
    }

    private fun showTotals() {
        // The headline total adds every listed file, picked or not. The button label below adds
        // only the selected ones.
        val total = groups.sumOf { g -> g.files.sumOf { it.length() } }
        binding.tvTotalCache.text = Utils.formatSize(total)
        binding.tvType.text = getString(R.string.junk_files)
        // The no-junk message shows only when all four groups are empty.
        binding.tvNoJunk.visibility = if (groups.all { it.files.isEmpty() }) View.VISIBLE else View.GONE
        binding.btnCleanUp.text = "${getString(R.string.clean)} ${Utils.formatSize(selected.sumOf { it.length() })}"
    }

    private fun confirmClean() {
        val dialog = Dialog(this)
        val confirm = CleanConfirmPopUpBinding.inflate(layoutInflater)
        dialog.setContentView(confirm.root)
        confirm.tvNo.setOnClickListener { dialog.dismiss() }
        confirm.tvYes.setOnClickListener { dialog.dismiss(); clean() }
        dialog.show()
    }

    /** Deletes the selected files and shows what was freed. */
    fun clean() {
        var freed = 0L
        // Each size is read before its delete, and only deletes that return true add to freed.
        selected.forEach { f -> val size = f.length(); if (f.delete()) freed += size }
        // A failed delete leaves its file listed, while deleted files drop out. selected is
        // cleared either way, so files that failed to delete reappear unpicked.
        groups.forEach { g -> g.files.removeAll { !it.exists() } }
        selected.clear()
        showTotals()
        adapter.notifyDataSetChanged()
        val dialog = Dialog(this)
        val result = JunkCleanerPopUpBinding.inflate(layoutInflater)
        result.btnJunkPopUp.text = "${getString(R.string.clean_result)} ${Utils.formatSize(freed)}"
        result.btnJunkPopUp.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(result.root)
        dialog.show()
    }

    inner class JunkAdapter : BaseExpandableListAdapter() {
        override fun getGroupCount() = groups.size
        override fun getChildrenCount(groupPosition: Int) = groups[groupPosition].files.size
        override fun getGroup(groupPosition: Int) = groups[groupPosition]
        override fun getChild(groupPosition: Int, childPosition: Int) = groups[groupPosition].files[childPosition]
        /**
         * Ids are plain positions and hasStableIds is false, so the list does not track rows
         * across refreshes.
         */
        override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
        override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
        override fun hasStableIds() = false
        override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

        /**
         * A new header row is inflated on every call, and convertView is not reused.
         */
        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
            val row = ItemJunkHeaderBinding.inflate(layoutInflater, parent, false)
            val group = groups[groupPosition]
            row.itemHeaderName.text = group.title
            row.tvHeaderSize.text = Utils.formatSize(group.files.sumOf { it.length() })
            // containsAll on an empty list is true, so the isNotEmpty check keeps an empty group's
            // header unchecked.
            row.ckHeader.isChecked = group.files.isNotEmpty() && selected.containsAll(group.files)
            row.ckHeader.setOnClickListener {
                // The CheckBox has already toggled when the click listener runs, so isChecked is
                // the new state. Checking adds the whole group, and unchecking removes it.
                if (row.ckHeader.isChecked) selected.addAll(group.files) else selected.removeAll(group.files.toSet())
                // Redrawing every row keeps child checks and the header check in step with
                // selected.
                showTotals(); notifyDataSetChanged()
            }
            return row.root
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            val row = ItemJunkBinding.inflate(layoutInflater, parent, false)
            val file = groups[groupPosition].files[childPosition]
            row.tvName.text = file.name
            row.tvSize.text = Utils.formatSize(file.length())
            // A row is checked if its file is in selected, whether it got there from the scan, the
            // header or the row itself.
            row.ckItem.isChecked = file in selected
            row.ckItem.setOnClickListener {
                if (row.ckItem.isChecked) selected.add(file) else selected.remove(file)
                showTotals(); notifyDataSetChanged()
            }
            return row.root
        }
    }

    companion object {
        const val REQUEST_ALL_FILES = 130
        /**
         * 10 × 1024 × 1024 = 10485760 bytes.
         */
        const val LARGE_FILE_BYTES = 10L * 1024 * 1024
    }
}
