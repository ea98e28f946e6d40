/*
 * Shows the installed apps as a checkable list and sends each checked package to the system
 * uninstall screen. onCreate opens a progress dialog that cannot be cancelled, then setAdapter
 * reads package names from AppSinglton.installedAppList on an IO coroutine and adds a
 * SelectorModel to dataList for each one. Back on the main thread it sorts the rows by name,
 * installs the adapter and closes the dialog. The three sort buttons build a new adapter from
 * dataList each time, and every adapter's callback replaces selectedItems. The menu's uninstall
 * item sends one ACTION_DELETE per selected package, and onActivityResult then checks which ones
 * are really gone.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.activities

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.ActivityBatchUninstallerBinding
import com.quavotix.appupate.wbstatus.databinding.UpdateProgressDialogBinding
import com.quavotix.appupate.wbstatus.softwareUpdate.adapter.BatchUninstallAdapter
import com.quavotix.appupate.wbstatus.softwareUpdate.model.SelectorModel
import com.quavotix.appupate.wbstatus.statusSaver.util.SharedPrefs
import com.quavotix.appupate.wbstatus.utils.AppDetailsSingelton
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import com.quavotix.appupate.wbstatus.utils.AppUtils
import com.quavotix.appupate.wbstatus.utils.SMAdUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BatchUninstallerActivity : AppCompatActivity() {
    lateinit var dialog: Dialog
    /**
     * Sort direction flags. dateAsc and sizeAsc start empty, so the first tap on date or size
     * sorts ascending. nameAsc starts as "nameAsc" to match the initial name-ascending list, so
     * the first name tap sorts descending.
     */
    private var dateAsc = ""
    private var nameAsc = "nameAsc"
    private var sizeAsc = ""
    lateinit var binding: ActivityBatchUninstallerBinding
    lateinit var updateProgressDialogBinding: UpdateProgressDialogBinding
    /**
     * Replaced as a whole by the adapter callback, never edited in place. deleteApps and
     * onActivityResult both read it.
     */
    var selectedItems : List<SelectorModel> = mutableListOf<SelectorModel>()
    lateinit var batchUninstallAdapter: BatchUninstallAdapter
    companion object {
        private const val UNINSTALL_REQUEST_CODE: Int = 2
    }
    private var newInstalledApps: ArrayList<String> = ArrayList()
    /**
     * Filled on the IO thread by setAdapter. The sort handlers only reorder copies of it and never
     * change it.
     */
    var dataList: ArrayList<SelectorModel> = ArrayList()
    /**
     * Each handler switches between two states and rebuilds the adapter. An ascending sort shows
     * the downward arrow and a descending sort shows the upward arrow.
     */
    private fun buttonClick() {
        binding.btnDate.setOnClickListener {
            if (dateAsc == "dateAsc") {
                val sortedData = dataList.sortedByDescending { it.installedDate }
                // Sorting happens before deduplication, so the first entry for each name in sorted
                // order is kept. For example, with two apps labelled "Notes" sorted newest first,
                // the newer install stays.
                val distinctData = trackDistinctListByKey(sortedData, { it.name })
                batchUninstallAdapter = BatchUninstallAdapter(distinctData) {
                    selectedItems = it
                }
                dateAsc = "dateDsc"
                binding.btnDate.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_arrow_upward_24,
                    0
                )
            } else {
                val sortedData = dataList.sortedBy { it.installedDate }
                val distinctData = trackDistinctListByKey(sortedData, { it.name })
                batchUninstallAdapter = BatchUninstallAdapter(distinctData) {
                    selectedItems = it
                }
                dateAsc = "dateAsc"
                binding.btnDate.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_arrow_downward_24,
                    0
                )
            }
            // The adapter gets the activity before it is attached to the RecyclerView.
            batchUninstallAdapter.setadsContext(this)
            binding.rvMain.adapter = batchUninstallAdapter
        }
        binding.btnSize.setOnClickListener {
            if (sizeAsc == "sizeAsc") {
                val sortedData = dataList.sortedByDescending { it.appSize }
                val distinctData = trackDistinctListByKey(sortedData, { it.name })
                batchUninstallAdapter = BatchUninstallAdapter(distinctData) {
                    selectedItems = it
                }
                sizeAsc = "sizeDsc"
                binding.btnSize.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_arrow_upward_24,
                    0
                )
            } else {
                val sortedData = dataList.sortedBy { it.appSize }
                val distinctData = trackDistinctListByKey(sortedData, { it.name })
                batchUninstallAdapter = BatchUninstallAdapter(distinctData) {
                    selectedItems = it
                }
                sizeAsc = "sizeAsc"
                binding.btnSize.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_arrow_downward_24,
                    0
                )
            }
            batchUninstallAdapter.setadsContext(this)
            binding.rvMain.adapter = batchUninstallAdapter
        }
        binding.btnName.setOnClickListener {
            if (nameAsc == "nameAsc") {
                // Uppercasing makes the order ignore case, so "apple" and "Banana" compare as
                // "APPLE" < "BANANA". This sort removes duplicates by packageName, while the date
                // and size sorts remove them by label.
                val sortedData = dataList.sortedByDescending { it.name.uppercase() }
                val distinctData = trackDistinctListByKey(sortedData, { it.packageName })
                batchUninstallAdapter = BatchUninstallAdapter(distinctData) {
                    selectedItems = it
                }
                nameAsc = "nameDsc"
                binding.btnName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_arrow_upward_24,
                    0
                )
            } else {
                val sortedData = dataList.sortedBy { it.name.uppercase() }
                val distinctData = trackDistinctListByKey(sortedData, { it.packageName })
                batchUninstallAdapter = BatchUninstallAdapter(distinctData) {
                    selectedItems = it
                }
                nameAsc = "nameAsc"
                binding.btnName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_arrow_downward_24,
                    0
                )
            }
            batchUninstallAdapter.setadsContext(this)
            binding.rvMain.adapter = batchUninstallAdapter
        }
    }

    /**
     * If nothing is selected, a toast is shown and nothing is launched.
     */
    private fun deleteApps() {
        if (selectedItems.isEmpty()) {
            Toast.makeText(this, "Please select App to Uninstall", Toast.LENGTH_SHORT).show()
            return
        }
        else {
            for (i in selectedItems.indices) {
                // Each package has its own try block, so if one launch throws, the remaining
                // packages are still sent to the uninstaller.
                try {
                    uninstallApp(selectedItems[i].packageName)
                } catch (e: java.lang.Exception) {
                    Toast.makeText(
                        this,
                        "Uninstallation Failed or Cancelled",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and that exception
     * becomes false.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun uninstallApp(packageName: String) {
        val intent = Intent(Intent.ACTION_DELETE)
        // The "package:" URI names the app that ACTION_DELETE should remove.
        intent.setData(Uri.parse("package:$packageName"))
        // Every launch uses the same request code, so onActivityResult cannot tell which package a
        // result belongs to.
        startActivityForResult(intent, UNINSTALL_REQUEST_CODE)
    }

    /**
     * The result code is ignored. The method checks each selected package against the package
     * manager instead. A cancelled uninstall leaves the package installed, so it is skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UNINSTALL_REQUEST_CODE) {
            for (i in selectedItems.indices) {
                if (!isAppInstalled(selectedItems[i].packageName)) {
                    // Only when the data-policy preference is true are removed packages dropped
                    // from the shared singleton lists. In both cases finish() is called once any
                    // selected package is found gone. The loop keeps running after finish(), so
                    // later removed packages are cleaned up too.
                    if (SharedPrefs.getUserDataPolicy(this, false)) {
                        AppDetailsSingelton.removeAppInstalledApp(selectedItems[i].packageName)
                        AppSinglton.removeInstalledApp(selectedItems[i].packageName)
                        AppSinglton.removeAppList(selectedItems[i].packageName)
                        finish()
                    } else {
                        finish()
                    }
            }
        }
    }}

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    /**
     * The dialog is shown before setAdapter starts, and setAdapter's main-thread step dismisses
     * it. Because it cannot be cancelled, the list stays covered until loading ends.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBatchUninstallerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.navigationBarColor = getColor(R.color.card_bg)
        updateProgressDialogBinding = UpdateProgressDialogBinding.inflate(layoutInflater)
        dialog = Dialog(this)
        dialog.setContentView(updateProgressDialogBinding.root)
        dialog.setCancelable(false)
        dialog.show()
        // The native ad goes into the dialog's layout, so it is visible while the apps load.
        SMAdUtils.showNativeAd(this, updateProgressDialogBinding.llUpdateAd)
        setAdapter()
        setSupportActionBar(binding.toolUninstall)
        binding.apply {
            toolUninstall.setNavigationOnClickListener {
                finish()
            }
        }
        buttonClick()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.batch_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // deleteApps does not suspend, so this coroutine just runs it on the main thread, where
        // starting activities is allowed.
        if (item.itemId == R.id.uninstall) {
            CoroutineScope(Dispatchers.Main).launch {
                deleteApps()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Keeps the first item for each key and preserves the input order, because HashSet.add returns
     * false for a key already seen. For example, [A(x), B(y), C(x)] gives [A, B]. An empty input
     * gives an empty list.
     */
    private fun <T, K> trackDistinctListByKey(list: List<T>, keySelector: (T) -> K): MutableList<T> {
        val seen = HashSet<K>()
        val distinctList: MutableList<T> = ArrayList()

        for (item in list) {
            val key = keySelector(item)
            if (seen.add(key)) {
                distinctList.add(item)
            }
        }

        return distinctList
    }

    fun setAdapter() {
        // The Deferred that async returns is not used, so the block only serves as background work
        // off the main thread.
        CoroutineScope(Dispatchers.IO).async {
            var index = 0
            // With no list (the app restarted on this screen) nothing is loaded, and the dialog
            // still closes.
            for (packageName in AppSinglton.installedAppList.orEmpty()) {
                // The app's own package is left out of the list. A package removed since the check
                // is skipped by the catch below.
                if (isAppInstalled(packageName) && packageName != "com.quavotix.appupate.wbstatus") {
                    try {
                        // The label, icon, size and first-install time each come from a separate
                        // package manager query. If any of them throws NameNotFoundException, that
                        // package is left out.
                        val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                        val appIcon =
                            packageManager.getApplicationIcon(packageName)
                        val appsize = AppUtils.getInstalledAppSize(packageName, packageManager)
                        // The size in bytes is converted to megabytes through AppUtils before it
                        // is stored in the model, and the size sort uses that stored value.
                        val sizeinMb = AppUtils.bytesToMegabytes(appsize)
                        val packageInfo = packageManager.getPackageInfo(packageName, 0)
                        val installTime = packageInfo.firstInstallTime
                        dataList.add(
                            SelectorModel(
                                appIcon, appInfo.loadLabel(packageManager).toString(),
                                false, packageName, sizeinMb, installTime
                            )
                        )
                        // index counts only the apps actually added. The total shown comes from
                        // the full installedAppList, so the counter can end below it. For example,
                        // it shows 40/42 when this app and one removed package are skipped.
                        index++
                        GlobalScope.launch(Dispatchers.Main) {
                            updateProgressDialogBinding.ivAppIcon.setImageDrawable(appIcon)
                            updateProgressDialogBinding.tvCheckingUpdate.text =
                                resources.getString(R.string.loading_apps_please_wait) + " " + index + "/" + AppSinglton.installedAppList?.size
                            updateProgressDialogBinding.tvAppName.text =
                                appInfo.loadLabel(packageManager).toString()
                        }
                    } catch (e: PackageManager.NameNotFoundException) {

                    }
                }
            }
            // This runs only after the loop has finished, because the loop runs in order inside
            // the same coroutine. The full dataList is therefore ready to sort.
            CoroutineScope(Dispatchers.Main).launch {
                val sortedData = dataList.sortedBy { it.name.uppercase() }
                // The first list removes duplicates by label, as the date and size sorts do.
                val distinctData = trackDistinctListByKey(sortedData, { it.name })
                batchUninstallAdapter = BatchUninstallAdapter(distinctData) {
                    selectedItems = it
                }
                batchUninstallAdapter.setadsContext(this@BatchUninstallerActivity)
                binding.rvMain.adapter = batchUninstallAdapter
                // The dialog closes only after the adapter is attached, so the list is already
                // filled when it appears.
                dialog.dismiss()
                SMAdUtils.showAdaptiveAds(this@BatchUninstallerActivity, binding.llBatchAd)
            }
        }
    }
}
