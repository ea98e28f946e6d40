/*
 * Shows a blocking progress dialog, then works out which installed apps have a newer version on
 * the update server and hands the confirmed and unconfirmed lists to two view models. When a
 * previous run left both lists in ConfirmUnconfirmSingleton, onCreate reuses them, dropping apps
 * no longer installed, and skips the network. Otherwise checkUpdates queries the server for every
 * app in parallel on IO threads and updates the dialog on Main after each reply. Its finally block
 * dismisses the dialog, stores the lists in the singleton and publishes them along with the
 * counts.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.activities

import android.app.Dialog
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.ActivityPendingUpdatectivityBinding
import com.quavotix.appupate.wbstatus.databinding.UpdateProgressDialogBinding
import com.quavotix.appupate.wbstatus.softwareUpdate.apiCall.ApiService1
import com.quavotix.appupate.wbstatus.softwareUpdate.apiCall.MainRepositry
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1
import com.quavotix.appupate.wbstatus.softwareUpdate.model.PendingModel
import com.quavotix.appupate.wbstatus.softwareUpdate.viewModels.ConfirmedViewModel
import com.quavotix.appupate.wbstatus.softwareUpdate.viewModels.UnconfirmViewModel
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import com.quavotix.appupate.wbstatus.utils.ConfirmUnconfirmSingleton
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.await
import androidx.lifecycle.lifecycleScope
import com.quavotix.appupate.wbstatus.utils.AppUtils

class PendingUpdateActivity : AppCompatActivity() {

    /**
     * Replaced in onCreate by the shared list from AppSinglton; checkUpdates goes through this
     * list.
     */
    var allAppDetails = java.util.ArrayList<AppDetails1>()
    /**
     * Filled by record from parallel coroutines, so it is only changed while the mutex is held; it
     * is published and cached once checkUpdates ends.
     */
    var confirmList = ArrayList<AppDetails1>()
    var unConfirmList = ArrayList<AppDetails1>()

    private lateinit var binding: ActivityPendingUpdatectivityBinding
    private lateinit var dialog: Dialog
    private lateinit var updateProgressDialogBinding: UpdateProgressDialogBinding
    lateinit var mProgressDialog: ProgressDialog
    /**
     * Used only on the cached path in onCreate, holding copies of still-installed entries from the
     * singleton lists.
     */
    var cachedConfirmList = ArrayList<AppDetails1>()
    var cachedUnConfirmList = ArrayList<AppDetails1>()

    /**
     * Counts every app checked, installed or not, so on the fresh path these totals can be larger
     * than the list sizes.
     */
    var confirmedUpdate = 0
    var unConfirmedUpdate = 0


    /**
     * Starts one IO coroutine per app, waits for all of them, and always ends in the finally
     * block, which publishes whatever was collected.
     */
    private suspend fun checkUpdates() {

        val retrofitService = ApiService1.getInstance(getString(R.string.update_server_url))
        var counter = 0
        // Serves two roles: record uses it as a plain lock object, and the progress counter uses
        // it as a coroutine Mutex.
        val mutex = Mutex()

        // Counts the app as confirmed or unconfirmed and keeps it if it is still installed.
        suspend fun record(scope: CoroutineScope, details: AppDetails1, version: String?, confirmed: Boolean) {
            // The lists and counts are shared by all the parallel checks, so each update happens
            // under this lock.
            synchronized(mutex) {
                if (confirmed) {
                    confirmedUpdate += 1
                } else {
                    unConfirmedUpdate += 1
                }
                if (isAppInstalled(details.pckgName!!)) {
                    if (confirmed) {
                        confirmList.add(
                            AppDetails1(
                                details.pckgName,
                                details.crrVersionName,
                                version,
                                details.appName,
                                details.appSize,
                                details.installedDate
                            )
                        )
                    } else {
                        unConfirmList.add(
                            AppDetails1(
                                details.pckgName,
                                details.crrVersionName,
                                version,
                                details.appName,
                                details.appSize,
                                details.installedDate
                            )
                        )
                    }
                }
            }
        }

        try {
            // coroutineScope does not return until every async below has finished. Each item
            // catches its own exceptions, so a single failing app does not cancel the others.
            coroutineScope {
                allAppDetails.map { details ->
                    async(Dispatchers.IO) {

                        try {
                            // An app with no package name gets a null model, so it takes the
                            // no-version branch below.
                            val model = details.pckgName?.let {
                                MainRepositry(retrofitService, it).getAppDetails().await()
                            }
                            val version = model?.appVersion

                            if (version != null) {
                                // Compares the two version names part by part, numbers as
                                // numbers: "1.10" is above "1.9". Only a strictly greater remote
                                // version counts as confirmed.
                                if (AppUtils.compareVersions(version, details.crrVersionName.toString()) > 0) {
                                    record(this, details, version, true)
                                } else {
                                    record(this, details, version, false)
                                }
                            } else {
                                // If the server returns no version, the app still counts as
                                // confirmed and its installed version is used as the available
                                // one. For example, 2.3 installed with no remote version is
                                // recorded as 2.3 → 2.3.
                                record(this, details, details.crrVersionName, true)
                            }
                        } catch (e: Exception) {
                            println("Error processing item: ${details.pckgName}, message: ${e.message}")
                            // Any network or parsing failure puts the app on the unconfirmed list
                            // with its installed version.
                            record(this, details, details.crrVersionName, false)
                        }

                        // Each finished check increments the counter exactly once. The view
                        // changes are posted to Main because views may only be touched on the main
                        // thread.
                        mutex.withLock {
                            counter++
                            GlobalScope.launch(Dispatchers.Main) {
                                // An app removed meanwhile shows no icon.
                                updateProgressDialogBinding.ivAppIcon.setImageDrawable(details.pckgName?.let {
                                    runCatching { packageManager.getApplicationIcon(it) }.getOrNull()
                                })
                                // With 12 apps and 3 checks finished, this reads "Checking Update
                                // 3/12".
                                updateProgressDialogBinding.tvCheckingUpdate.setText("Checking Update $counter/${allAppDetails.size}")
                                updateProgressDialogBinding.tvAppName.setText(details.appName)
                            }
                        }
                    }
                }.awaitAll()
            }
        } finally {
            // The dialog and the view models are touched here, so this block runs on Main.
            withContext(Dispatchers.Main) {
                dialog.dismiss()
                // Storing the lists here lets a later onCreate take the cached branch instead of
                // checking again.
                ConfirmUnconfirmSingleton.unConfirmAppList = unConfirmList
                ConfirmUnconfirmSingleton.confirmAppList = confirmList
                ViewModelProvider(this@PendingUpdateActivity).get(ConfirmedViewModel::class.java).setConfirmUpdate(confirmList, PendingModel(confirmedUpdate, unConfirmedUpdate))
                ViewModelProvider(this@PendingUpdateActivity).get(UnconfirmViewModel::class.java).setUnConfirmUpdate(unConfirmList)
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * turned into false.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingUpdatectivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setNavigationBarColor(getColor(R.color.card_bg))

        updateProgressDialogBinding = UpdateProgressDialogBinding.inflate(layoutInflater)
        // The dialog cannot be cancelled, so it stays up until the cached branch or the finally
        // block in checkUpdates dismisses it.
        dialog = Dialog(this).also {
            it.setContentView(updateProgressDialogBinding.root)
            it.setCancelable(false)
        }
        dialog.show()

        SMAdUtils.showNativeAd(this, updateProgressDialogBinding.llUpdateAd)

        // AppSinglton.appList must already be set before this screen starts.
        allAppDetails = AppSinglton.appList!!

        // The cache is used only when both lists are present; if either one is null, a full check
        // runs.
        if (ConfirmUnconfirmSingleton.confirmAppList != null && ConfirmUnconfirmSingleton.unConfirmAppList != null) {

            for (model in ConfirmUnconfirmSingleton.confirmAppList!!) {
                // Entries for apps uninstalled since the last check are dropped. The copies keep
                // the available version that was stored before.
                if (model.pckgName?.let { isAppInstalled(it) } == true) {
                    cachedConfirmList.add(AppDetails1(model.pckgName, model.crrVersionName, model.avlbVersionName, model.appName, model.appSize, model.installedDate))
                }
            }

            for (model in ConfirmUnconfirmSingleton.unConfirmAppList!!) {
                if (model.pckgName?.let { isAppInstalled(it) } == true) {
                    cachedUnConfirmList.add(AppDetails1(model.pckgName, model.crrVersionName, model.avlbVersionName, model.appName, model.appSize, model.installedDate))
                }
            }

            // On this path the counts come from the filtered list sizes, so uninstalled apps are
            // not counted here.
            ViewModelProvider(this).get(ConfirmedViewModel::class.java).setConfirmUpdate(cachedConfirmList, PendingModel(cachedConfirmList.size, cachedUnConfirmList.size))
            ViewModelProvider(this).get(UnconfirmViewModel::class.java).setUnConfirmUpdate(cachedUnConfirmList)
            dialog.dismiss()
        } else {
            // The checks start off the main thread. checkUpdates switches to Main for every UI
            // change.
            // In the screen's scope, so leaving the screen ends the checks.
            lifecycleScope.launch(Dispatchers.IO) {
                checkUpdates()
            }
        }

        setSupportActionBar(binding.pendingToolBar)

        // Closing the screen also ends any checks still running, because they run in
        // lifecycleScope.
        binding.pendingToolBar.setNavigationOnClickListener {
            finish()
        }

    }

}
