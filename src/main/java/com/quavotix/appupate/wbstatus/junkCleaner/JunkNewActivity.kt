/*
 * Lists installed apps whose cache size is above zero and lets the user open each app's system
 * settings page to clear that cache. onCreate builds the adapter and shows a progress dialog that
 * cannot be cancelled. onResume starts loadCacheStats, which walks the installed packages off the
 * main thread, updates the dialog for each app, then stores the result in cachedAppList and shows
 * it largest cache first. The filter menu opens a sort pop-up whose choice is kept in checkedSort
 * and applied by sortApps to cachedAppList. Tapping a row runs showInterstitialAds with
 * openAppInfo as its callback.
 */
package com.quavotix.appupate.wbstatus.junkCleaner

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.app.usage.StorageStatsManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.ActivityJunkNewBinding
import com.quavotix.appupate.wbstatus.databinding.SortCacheBinding
import com.quavotix.appupate.wbstatus.databinding.UpdateProgressDialogBinding
import com.quavotix.appupate.wbstatus.junkCleaner.adapter.JunkAdapter
import com.quavotix.appupate.wbstatus.junkCleaner.model.CacheModel
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JunkNewActivity : AppCompatActivity() {
    lateinit var binding: ActivityJunkNewBinding
    lateinit var updateProgressDialogBinding: UpdateProgressDialogBinding
    /**
     * Holds the result of the last finished scan and is replaced as a whole, never appended to;
     * sortApps always sorts from it, so it is empty until the first scan ends.
     */
    private var cachedAppList: ArrayList<CacheModel> = ArrayList()
    lateinit var dialog: Dialog
    /**
     * Holds one of the six sort keys used by loadPopUp and sortApps; the empty string means no
     * choice has been made yet.
     */
    var checkedSort = ""
    lateinit var junkAdapter: JunkAdapter
    /**
     * Kept so the next loadCacheStats call can cancel a scan that is still running.
     */
    private var scanJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJunkNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.navigationBarColor = getColor(R.color.card_bg)

        // Must run before the scan finishes, because the scan's last step and sortApps both use
        // the lateinit junkAdapter.
        setAdapter()

        updateProgressDialogBinding = UpdateProgressDialogBinding.inflate(layoutInflater)
        dialog = Dialog(this)
        dialog.setContentView(updateProgressDialogBinding.root)
        // The user cannot close the dialog while scanning; it is dismissed only by loadCacheStats
        // when the package loop ends.
        dialog.setCancelable(false)

        dialog.show()
        SMAdUtils.showNativeAd(this, updateProgressDialogBinding.llUpdateAd)

        setSupportActionBar(binding.junkToolBar)
        binding.junkToolBar.setNavigationOnClickListener {
            finish()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.filter_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filter -> {
                loadPopUp()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        loadCacheStats(this)
        super.onResume()
    }

    private fun loadCacheStats(context: Context) {
        var counter = 0
        // This runs on every onResume, so a scan still running is cancelled and the new one fills
        // a list of its own, handed over on the main thread when it ends. Coming back from the
        // settings page rescans and shows sizes as they are after clearing.
        scanJob?.cancel()
        val scannedList = ArrayList<CacheModel>()
        // The scan runs on the IO dispatcher, in the screen's scope, so it ends when the screen is
        // destroyed. Every view update inside it switches back to Main, because views may only be
        // touched from the main thread.
        scanJob = lifecycleScope.launch(Dispatchers.IO) {
            // Packages are visited in reverse of the order the package manager returns them, and
            // counter counts every package, including ones whose lookup fails later.
            for (pkgInfo in context.packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES).reversed()) {
                counter++

                try {
                    // If a package was removed after the list was read, this throws, and the outer
                    // catch skips that package.
                    val appInfo = packageManager.getApplicationInfo(pkgInfo.packageName, 0)

                    // show the app currently being scanned in the progress dialog
                    withContext(Dispatchers.Main) {
                        updateProgressDialogBinding.ivAppIcon.setImageDrawable(packageManager.getApplicationIcon(pkgInfo.packageName))
                        // The text ends with counter and the size of AppSinglton.allAppList, for
                        // example "12/85" on the twelfth package.
                        updateProgressDialogBinding.tvCheckingUpdate.text =
                            "${resources.getString(R.string.loading_apps_please_wait)} $counter/${AppSinglton.allAppList?.size}"
                        updateProgressDialogBinding.tvAppName.text =
                            appInfo.loadLabel(packageManager).toString()
                    }


                    try {
                        // Asks the system storage stats service for this package's cache bytes on
                        // its storage volume for the current user; reading another app's stats
                        // needs usage access, and any exception is caught below so that app is
                        // simply left out.
                        val cacheSize = (getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager)
                            .queryStatsForPackage(appInfo.storageUuid, pkgInfo.packageName, Process.myUserHandle()).cacheBytes
                        // Apps reporting zero cache are not listed, so the list can end up empty.
                        if (cacheSize > 0) {
                            scannedList.add(
                                CacheModel(
                                    pckgName = pkgInfo.packageName,
                                    appName = appInfo.loadLabel(packageManager).toString(),
                                    cacheSize = cacheSize,
                                    installedDate = pkgInfo.firstInstallTime
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs after every package has been tried, so the list, dialog and adapter are touched
            // only on the main thread.
            withContext(Dispatchers.Main) {
                cachedAppList = scannedList
                dialog.dismiss()
                // distinctBy keeps the first entry per package, so after the descending sort the
                // largest entry wins: entries of 5 MB and 2 MB for one package leave only the 5 MB
                // one.
                val removeDuplicates = cachedAppList.sortedByDescending { it.cacheSize }
                        .distinctBy { it.pckgName }
                junkAdapter.setCacheData(removeDuplicates)
                // Setting the adapter again makes the RecyclerView rebind from the new data.
                binding.rvCacheNew.adapter = junkAdapter
            }

        }
    }


    /**
     * Builds the sort pop-up; the local binding and dialog hide the fields with the same names,
     * and this AlertDialog is what sortApps dismisses.
     */
    private fun loadPopUp() {
        val alertDialog = AlertDialog.Builder(this)
        val binding = SortCacheBinding.inflate(layoutInflater)

        alertDialog.setView(binding.root)

        val dialog = alertDialog.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setCancelable(true)
        dialog.show()

        // checkedSort keeps the last sort choice between pop-ups. An empty or unknown value checks
        // the first name option. The button is checked before the listener is attached, so opening
        // the pop-up does not sort.
        if (checkedSort == "nameAsc") {
            binding.rbNameAsc.isChecked = true
        } else if (checkedSort == "nameDsc") {
            binding.rbNameDsc.isChecked = true
        } else if (checkedSort == "sizeAsc") {
            binding.rbsizeAsc.isChecked = true
        } else if (checkedSort == "sizeDsc") {
            binding.rbsizeDsc.isChecked = true
        } else if (checkedSort == "dateAsc") {
            binding.rbdateAsc.isChecked = true
        } else if (checkedSort == "dateDsc") {
            binding.rbdateDsc.isChecked = true

        } else {
            binding.rbNameAsc.isChecked = true
        }

        // The listener fires only when the checked button changes, so tapping the option that is
        // already checked neither sorts nor closes the pop-up.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbNameAsc -> {
                    checkedSort="nameAsc"
                    sortApps(dialog, "nameAsc")

                }
                R.id.rbNameDsc -> {
                    checkedSort="nameDsc"
                    sortApps(dialog, "nameDsc")

                }
                R.id.rbsizeAsc -> {
                    checkedSort="sizeAsc"
                    sortApps(dialog, "sizeAsc")

                }
                R.id.rbsizeDsc -> {
                    checkedSort="sizeDsc"
                    sortApps(dialog, "sizeDsc")

                }
                R.id.rbdateAsc -> {
                    checkedSort="dateAsc"
                    sortApps(dialog, "dateAsc")

                }
                R.id.rbdateDsc -> {
                    checkedSort = "dateDsc"
                    sortApps(dialog, "dateDsc")

                }
            }
        }


    }


    // function take you to the app's details setting page form where you can clear cache
    fun openAppInfo(pkgName: String) {
        // The hint is shown before leaving, because the settings page only opens on the app's
        // details.
        Toast.makeText(
            this,
            "To clear cache click on storage and tap on clear cache",
            Toast.LENGTH_LONG
        ).show()
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:$pkgName")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
            startActivity(intent)
        }
    }

    private fun setAdapter() {
        // The adapter reports a package name that may be null; a null name is ignored, and
        // otherwise openAppInfo is passed as the callback to showInterstitialAds.
        junkAdapter =
            JunkAdapter { _, pkgName ->
                if(pkgName != null)
                    SMAdUtils.showInterstitialAds(this) { openAppInfo(pkgName) }
            }

        junkAdapter.setContext(this)
    }

    override fun onBackPressed() {
        // Marks the result as OK for the screen that started this one before it closes.
        setResult(RESULT_OK)
        super.onBackPressed()
        finish()
    }

    /**
     * Closes the pop-up first, then sorts a copy of cachedAppList by the chosen key and keeps the
     * first entry per package in that order. Name sorting uses plain String order, which is
     * case-sensitive, so "Zoom" comes before "chrome" in the ascending case. An unknown key only
     * closes the pop-up.
     */
    private fun sortApps(dialog: AlertDialog, type: String) {
        dialog.dismiss()
        when (type) {
            "nameAsc" -> {
                junkAdapter.setCacheData(
                    cachedAppList.sortedBy { it.appName }
                        .distinctBy { it.pckgName })
                binding.rvCacheNew.adapter = junkAdapter
            }
            "nameDsc" -> {
                junkAdapter.setCacheData(
                    cachedAppList.sortedByDescending { it.appName }
                        .distinctBy { it.pckgName })
                binding.rvCacheNew.adapter = junkAdapter
            }
            "sizeAsc" -> {
                junkAdapter.setCacheData(
                    cachedAppList.sortedBy { it.cacheSize }
                        .distinctBy { it.pckgName })
                binding.rvCacheNew.adapter = junkAdapter
            }
            "sizeDsc" -> {
                junkAdapter.setCacheData(
                    cachedAppList.sortedByDescending { it.cacheSize }
                        .distinctBy { it.pckgName })
                binding.rvCacheNew.adapter = junkAdapter
            }
            "dateAsc" -> {
                junkAdapter.setCacheData(
                    cachedAppList.sortedBy { it.installedDate }
                        .distinctBy { it.pckgName })
                binding.rvCacheNew.adapter = junkAdapter
            }
            "dateDsc" -> {
                junkAdapter.setCacheData(
                    cachedAppList.sortedByDescending { it.installedDate }
                        .distinctBy { it.pckgName })
                binding.rvCacheNew.adapter = junkAdapter
            }

        }
    }

}
