/*
 * Checks a list of apps against an update server and shows the ones with a newer store version in
 * a list the user can sort. onCreate shows a progress dialog the user cannot close and picks the
 * installed or the system flow from the "type" extra. It then either reuses a result cached in
 * InstalledAppUpdateList or starts checkInstalledApps or checkSystemApps on IO. Each check sends
 * one request per app at the same time, updates the dialog on Main and collects matching apps in
 * finalAppList under a Mutex. Its finally block calls setAdapter, then showApps, then caches the
 * list. The sort popup sets checkedSort and reorders the same list; a row tap opens
 * InstalledPrvwActivity, whose OK result reloads the cached installed list.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.ActivityUpdateBinding
import com.quavotix.appupate.wbstatus.databinding.SortPopUpBinding
import com.quavotix.appupate.wbstatus.databinding.UpdateProgressDialogBinding
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.InstalledPrvwActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.adapter.HomeAdapter
import com.quavotix.appupate.wbstatus.softwareUpdate.apiCall.ApiService1
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppUpdateCheckModel
import com.quavotix.appupate.wbstatus.utils.AppDetailsSingelton
import com.quavotix.appupate.wbstatus.utils.InstalledAppUpdateList
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.withContext

/**
 * Screen that lists apps with an available update, for either installed apps or system apps
 * depending on the "type" extra. A non-cancelable progress dialog stays up while checks run and is
 * dismissed in showApps.
 */
class UpdateActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate. rvMain, updateTool and llUpdateAd are read through it, so nothing may
     * use it before onCreate assigns it.
     */
    private lateinit var binding: ActivityUpdateBinding
    /**
     * Progress dialog built and shown in onCreate. The check methods change its tvCount and
     * milestone labels from Main, and showApps dismisses it. As a lateinit field, any use before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    /**
     * Replaced on every setAdapter call. showApps and sortApps read it, so setAdapter must have
     * run at least once before either of them, or the lateinit access throws.
     */
    lateinit var homeAdapter: HomeAdapter
    var updateFlag:Boolean=false
    /**
     * Content of the progress dialog. Its llUpdateAd hosts the native ad loaded in onCreate and
     * again in checkSystemApps.
     */
    lateinit var updateProgressDialogBinding: UpdateProgressDialogBinding
    /**
     * Set from the "type" extra in onCreate. "installedApp" selects the installed flow. Any other
     * value selects the system flow, including the text "null" that toString gives for a missing
     * extra. It is also forwarded to InstalledPrvwActivity.
     */
    var type: String =""
    /**
     * Apps found to have an update within the size limit. The check coroutines fill it under their
     * mutex, or it is replaced by a cached list, after which both names refer to the same list
     * object. Every display path sorts a copy of it, so the field itself keeps insertion order.
     */
    var finalAppList=ArrayList<AppDetails1>()
    /**
     * Current sort key. The same strings are compared in showApps, loadPopUp and sortApps, so
     * they must stay in sync. Empty or "rbUpdateAsc" means newest updateDate first.
     */
    var checkedSort:String = ""
    /**
     * Source list for checkInstalledApps, taken from AppDetailsSingelton in onCreate. Its size
     * sets the progress milestones and the percentage.
     */
    var appList =ArrayList<AppDetails1>()
    /**
     * Tags the InstalledPrvwActivity launch in setAdapter so that onActivityResult can recognise
     * the result it returns.
     */
    val REQUEST_CODE_INSTALLED_PRVW = 123

    /**
     * Shows finalAppList in the order named by checkedSort, dismisses the progress dialog and
     * loads the adaptive ad. It launches onto Main by itself, so callers on any thread may use it,
     * but homeAdapter must already exist. Each branch sorts a new list, then distinctBy keeps the
     * first entry per pckgName in that order. Under the default sort, two entries for one package
     * with updateDate 5 and 9 leave only the one with 9.
     */
    fun showApps(){
        // The block is queued on Main rather than run right away, even when the caller is already
        // on Main. Code placed after a showApps call therefore runs before the dialog is
        // dismissed.
        CoroutineScope(Dispatchers.Main).launch {

            if(checkedSort=="nameAsc"){

                    homeAdapter.setAppList(finalAppList.sortedBy { it.appName }.distinctBy { it.pckgName })

            }else if(checkedSort=="nameDsc"){

                    homeAdapter.setAppList(finalAppList.sortedByDescending { it.appName }.distinctBy { it.pckgName })

            }
            else if(checkedSort=="sizeAsc"){

                    homeAdapter.setAppList(finalAppList.sortedBy { it.appSize }.distinctBy { it.pckgName })

            }

            else if(checkedSort=="sizeDsc"){

                    homeAdapter.setAppList(finalAppList.sortedByDescending { it.appSize }.distinctBy { it.pckgName })

            }
            else if(checkedSort=="dateAsc"){

                    homeAdapter.setAppList(finalAppList.sortedBy { it.installDate }.distinctBy { it.pckgName })

            }
            else if(checkedSort=="dateDsc"){

                    homeAdapter.setAppList(finalAppList.sortedByDescending { it.installDate }.distinctBy { it.pckgName })

            }
            else{
                    // Reached for an empty key, for "rbUpdateAsc" and for any unknown key: newest
                    // updateDate first.
                    homeAdapter.setAppList(finalAppList.sortedByDescending { it.updateDate }.distinctBy { it.pckgName })
            }

            // Setting the adapter again makes rvMain rebind every row from the new list.
            binding.rvMain.adapter=homeAdapter
            // Closes the dialog shown in onCreate. This also happens on the cached paths, where no
            // check ran.
            dialog.dismiss()
            SMAdUtils.showAdaptiveAds(this@UpdateActivity,binding.llUpdateAd)
        }
    }
  /**
   * Sends one update request per appList entry, each in its own IO coroutine, and coroutineScope
   * waits for all of them. Apps whose answer says updated and whose size is given in megabytes, at
   * most 200, join finalAppList. Errors for single apps are caught inside each coroutine, so one
   * failure does not stop the others. The finally block then builds the adapter, shows the list,
   * caches it and switches the dialog layout.
   */
  suspend  fun checkInstalledApps(){
        // One client serves every request in this run. It is built from the server URL string
        // resource.
        val service= ApiService1.getInstance(getString(R.string.update_server_url))
        try {
            // Shared progress counter. Each coroutine raises it by one under the mutex because the
            // coroutines run on several IO threads.
            var count=0
            val mutex = Mutex()
            coroutineScope {
                // map starts one async per app at once, and deferredList keeps them for awaitAll.
                // An empty appList starts nothing and goes straight to the finally block.
                val deferredList = appList.map { model ->
                    async(Dispatchers.IO) {
                        try {

                            mutex.withLock { count++ }
                            withContext(Dispatchers.Main) {
                                // Milestones use integer division. With 40 apps the quarter label
                                // shows at count 10 and the half label at 20. The third label
                                // shows at (40 / 1.3).toInt() = 30. With fewer than 4 apps,
                                // appList.size / 4 is 0, which count never equals after its
                                // increment.
                                if (count == (appList.size / 4)) {
                                    dialog.findViewById<TextView>(R.id.tvQuater)
                                        .visibility =
                                        View.VISIBLE
                                    // delay suspends this coroutine on Main without blocking the
                                    // thread, so other coroutines' progress updates still run.
                                    // This app's own request waits until the label is hidden
                                    // again.
                                    delay(1000)
                                    dialog.findViewById<TextView>(R.id.tvQuater)
                                        .visibility =
                                        View.GONE
                                } else if (count == (appList.size / 2)) {
                                    dialog.findViewById<TextView>(R.id.tvHalf)
                                        .visibility =
                                        View.VISIBLE
                                    delay(1000)
                                    dialog.findViewById<TextView>(R.id.tvHalf)
                                        .visibility =
                                        View.GONE
                                } else if (count == (appList.size / 1.3).toInt()) {

                                    dialog.findViewById<TextView>(R.id.tvThreeQuater)
                                        .visibility =
                                        View.VISIBLE
                                    delay(1000)
                                    dialog.findViewById<TextView>(R.id.tvThreeQuater)
                                        .visibility =
                                        View.GONE
                                }

                                dialog.findViewById<TextView>(R.id.tvCount)
                                    .visibility =
                                    View.VISIBLE

                                // Counts apps started, not apps answered, because count rises
                                // before the request. With 40 apps, count 10 gives 10.0 / 40 * 100
                                // = 25.
                                val intPer = (count.toDouble() / appList.size * 100).toInt()

                                dialog.findViewById<TextView>(R.id.tvCount).text =
                                    "Checking for Apps updates $intPer%"
                            }



                            // Letters and underscores are removed from the version before sending.
                            // For example, "2.3.1_beta" becomes "2.3.1" and "5.0-rc2" becomes
                            // "5.0-2".
                            val response = service.checkForAppUpdate(
                                AppUpdateCheckModel(
                                    model.pckgName,
                                    model.version.replace(Regex("[a-zA-Z_]+"), "")
                                )
                            )

                            // Only an updated answer can add the app to the list. isUpdated holds
                            // the text "true" or "false", not a Boolean.
                            if (response.data.updated) {
                                model.isUpdated = "true"
                                model.avialablevrsn = response.data.playStoreVersion
                                mutex.withLock { model.storeSize = response.data.size }
                                val expectedSize = 200000000
                                mutex.withLock {
                                    if (model.storeSize.contains("M")) {
                                        val size = model.storeSize.replace("M", "").toDouble()
                                        if ((size * 1000000) <= (expectedSize)) {

                                            model.storeSize =
                                                SMAdUtils.formatFileSize(model.storeSize)

                                            // The add stays under the mutex because several IO
                                            // threads append to this one ArrayList.
                                            finalAppList.add(model)
                                        }
                                    }
                                    else{
                                        // Sizes not given in megabytes are shown as a zero size.
                                        model.storeSize = SMAdUtils.formatFileSize("0K")
                                    }

                                }
                            }
                            else{
                                model.isUpdated = "false"
                                mutex.withLock {
                                    model.storeSize = SMAdUtils.formatFileSize("0K")

                                }
                            }


                        }
                        catch (e: Exception) {
                            // Any exception thrown for one app, by the request or by the size
                            // parsing, ends up here and is dropped. That app is simply missing
                            // from the result, and the other coroutines continue.
                            withContext(Dispatchers.Main) {
                            }
                        }
                    }
                }
                // Suspends until every per-app coroutine has finished.
                deferredList.awaitAll()
            }

        }finally{

            // The UI steps below must run on Main. Order matters: setAdapter has to come first,
            // because showApps reads homeAdapter.
            withContext(Dispatchers.Main) {
                // setAdapter must run before showApps, because showApps reads homeAdapter.
                setAdapter()
                showApps()
                // Caches the result so later visits skip the check. The cache then refers to the
                // same list object as finalAppList, so later changes to one show in the other.
                InstalledAppUpdateList.installedAppUpdateList= finalAppList
                // Swaps the dialog from its progress layout to its finished layout. showApps only
                // queued its dismiss, so this swap happens first.
                dialog.findViewById<LinearLayout>(R.id.layout2).visibility= View.GONE
                dialog.findViewById<LinearLayout>(R.id.layout3).visibility= View.VISIBLE

            }
        }
    }

  /**
   * Same update check as checkInstalledApps, but across systemAppList, playStoreAppsList and allappList.
   * All three share one counter, one mutex and finalAppList, so their results merge into a single
   * list.
   */
  suspend  fun checkSystemApps(){
      // Loads a native ad into the progress dialog, as onCreate already did for this same layout.
      SMAdUtils.showNativeAd(this@UpdateActivity,updateProgressDialogBinding.llUpdateAd)
      try {
      var count=0
      val mutex = Mutex()

          // coroutineScope returns only after every async started in the three maps below has
          // finished, even though their Deferred results are not kept.
          coroutineScope {
          val service= ApiService1.getInstance(getString(R.string.update_server_url))
          // Starts as the combined size of the three lists and drops by one per app, so it counts
          // the apps not yet started. If any of the three lists is null, !! throws before any
          // request is sent, and the finally block still runs with an empty result.
          var systemAppsSize =
              AppDetailsSingelton.systemAppList!!.size+AppDetailsSingelton.playStoreAppsList!!.size+AppDetailsSingelton.allappList!!.size


          AppDetailsSingelton.systemAppList!!.map { model ->

              async(Dispatchers.IO) {
                      try {

                          // Each app bumps count and lowers the remaining total by one, under the
                          // mutex as the apps run on several threads, before
                          // deciding how to update the dialog.
                          mutex.withLock { count++; systemAppsSize-- }
                          // Milestones compare count with the remaining total, which shrinks as
                          // count grows. With 100 apps and no other app changing the values in
                          // between: the quarter label shows at count 20, since 80 / 4 = 20. The
                          // half label shows at 33, since 67 / 2 = 33, and the third label at 43,
                          // since (57 / 1.3).toInt() = 43. The tvComplate label needs count equal
                          // to remaining minus 5. That is met for 101 apps at count 48, with 53
                          // left, but for no count with 100 apps.
                          if (systemAppsSize>=0) {
                              withContext(Dispatchers.Main) {
                                  if (count == (systemAppsSize / 4)) {
                                      dialog.findViewById<TextView>(R.id.tvQuater)
                                          .visibility =
                                          View.VISIBLE
                                      delay(1000)
                                      dialog.findViewById<TextView>(R.id.tvQuater)
                                          .visibility =
                                          View.GONE
                                  } else if (count == (systemAppsSize / 2)) {
                                      dialog.findViewById<TextView>(R.id.tvHalf)
                                          .visibility =
                                          View.VISIBLE
                                      delay(1000)
                                      dialog.findViewById<TextView>(R.id.tvHalf)
                                          .visibility =
                                          View.GONE
                                  } else if (count == (systemAppsSize / 1.3).toInt()) {
                                      dialog.findViewById<TextView>(R.id.tvThreeQuater)
                                          .visibility =
                                          View.VISIBLE
                                      delay(1000)
                                      dialog.findViewById<TextView>(R.id.tvThreeQuater)
                                          .visibility =
                                          View.GONE
                                  } else if (count == (systemAppsSize - 5)) {

                                      dialog.findViewById<TextView>(R.id.tvComplate)
                                          .visibility =
                                          View.VISIBLE
                                      delay(1000)
                                      dialog.findViewById<TextView>(R.id.tvComplate)
                                          .visibility =
                                          View.GONE
                                  }

                                  dialog.findViewById<TextView>(R.id.tvCount)
                                      .visibility =
                                      View.VISIBLE

                                  // count plus the remaining total is the whole list.
                                  val intPer = (count.toDouble() / (count + systemAppsSize) * 100).toInt()

                                  dialog.findViewById<TextView>(R.id.tvCount).text =
                                      "Checking for Apps updates $intPer%"


                              }


                          }
                          else{
                              withContext(Dispatchers.Main) {
                                  dialog.dismiss()
                              }
                          }


                          // The request starts only after this coroutine's dialog update is done,
                          // including any one-second delay.
                          val response = service.checkForAppUpdate(
                              AppUpdateCheckModel(
                                  model.pckgName,
                                  model.version.replace(Regex("[a-zA-Z_]+"), "")
                              )
                          )


                          // The same "M" size rule as in checkInstalledApps, with a limit of 200M
                          // inclusive.
                          if (response.data.updated) {
                              model.isUpdated = "true"
                              model.avialablevrsn = response.data.playStoreVersion
                              mutex.withLock { model.storeSize = response.data.size }

                              val expectedSize = 200000000
                              mutex.withLock {
                                  if (model.storeSize.contains("M")) {
                                      val size = model.storeSize.replace("M", "").toDouble()
                                      if ((size * 1000000) <= (expectedSize)) {

                                          model.storeSize =
                                              SMAdUtils.formatFileSize(model.storeSize)

                                          finalAppList.add(model)
                                      }
                                  }
                              }
                          } else {
                              model.isUpdated = "false"
                              // A size that is not in megabytes is left as the server sent it
                              // here. Only a not-updated answer resets it to zero.
                              model.storeSize = SMAdUtils.formatFileSize("0K")

                          }



                      }
                      catch (e: Exception) {
                          withContext(Dispatchers.Main) {
                          }
                      }
              }
          }

          // Same per-app work for the Play Store list. It runs at the same time as the other two
          // lists, so all three update the same counter, dialog labels and finalAppList.
          AppDetailsSingelton.playStoreAppsList!!.map { model ->

              async(Dispatchers.IO) {
                      try {

                          mutex.withLock { count++; systemAppsSize-- }
                          if (systemAppsSize>=0) {
                              withContext(Dispatchers.Main) {
                                  if (count == (systemAppsSize / 4)) {
                                      dialog.findViewById<TextView>(R.id.tvQuater)
                                          .visibility =
                                          View.VISIBLE
                                      delay(1000)
                                      dialog.findViewById<TextView>(R.id.tvQuater)
                                          .visibility =
                                          View.GONE
                                  } else if (count == (systemAppsSize / 2)) {
                                      dialog.findViewById<TextView>(R.id.tvHalf)
                                          .visibility =
                                          View.VISIBLE
                                      delay(1000)
                                      dialog.findViewById<TextView>(R.id.tvHalf)
                                          .visibility =
                                          View.GONE
                                  } else if (count == (systemAppsSize / 1.3).toInt()) {
                                      dialog.findViewById<TextView>(R.id.tvThreeQuater)
                                          .visibility =
                                          View.VISIBLE
                                      delay(1000)
                                      dialog.findViewById<TextView>(R.id.tvThreeQuater)
                                          .visibility =
                                          View.GONE
                                  } else if (count == (systemAppsSize - 5)) {

                                      dialog.findViewById<TextView>(R.id.tvComplate)
                                          .visibility =
                                          View.VISIBLE
                                      delay(1000)
                                      dialog.findViewById<TextView>(R.id.tvComplate)
                                          .visibility =
                                          View.GONE
                                  }

                                  dialog.findViewById<TextView>(R.id.tvCount)
                                      .visibility =
                                      View.VISIBLE

                                  // count plus the remaining total is the whole list.
                                  val intPer = (count.toDouble() / (count + systemAppsSize) * 100).toInt()

                                  dialog.findViewById<TextView>(R.id.tvCount).text =
                                      "Checking for Apps updates $intPer%"


                              }


                          }
                          else{
                              withContext(Dispatchers.Main) {
                                  dialog.dismiss()
                              }
                          }

                          val response = service.checkForAppUpdate(
                              AppUpdateCheckModel(
                                  model.pckgName,
                                  model.version.replace(Regex("[a-zA-Z_]+"), "")
                              )
                          )
                          if (response.data.updated) {
                              model.isUpdated = "true"
                              model.avialablevrsn = response.data.playStoreVersion
                              mutex.withLock { model.storeSize = response.data.size }

                              val expectedSize = 200000000
                              mutex.withLock {
                                  if (model.storeSize.contains("M")) {
                                      val size = model.storeSize.replace("M", "").toDouble()
                                      if ((size * 1000000) <= (expectedSize)) {

                                          model.storeSize =
                                              SMAdUtils.formatFileSize(model.storeSize)

                                          finalAppList.add(model)
                                      }
                                  }
                              }
                          } else {
                              model.isUpdated = "false"
                              model.storeSize = SMAdUtils.formatFileSize("0K")
                          }



                      }
                      catch (e: Exception) {
                          withContext(Dispatchers.Main) {

                          }
                      }
              }}

          // Same per-app work for allappList. An app present in more than one list is checked once
          // per list and may be added twice; the display paths later keep one entry per pckgName.
          AppDetailsSingelton.allappList!!.map { model ->

              async(Dispatchers.IO) {
                      try {


                          mutex.withLock { count++; systemAppsSize-- }
                          if (systemAppsSize>=0) {
                              withContext(Dispatchers.Main) {
                                  if (count == (systemAppsSize / 4)) {
                                      dialog.findViewById<TextView>(R.id.tvQuater)
                                          .visibility =
                                          View.VISIBLE
                                      delay(1000)
                                      dialog.findViewById<TextView>(R.id.tvQuater)
                                          .visibility =
                                          View.GONE
                                  } else if (count == (systemAppsSize / 2)) {
                                      dialog.findViewById<TextView>(R.id.tvHalf)
                                          .visibility =
                                          View.VISIBLE
                                      delay(1000)
                                      dialog.findViewById<TextView>(R.id.tvHalf)
                                          .visibility =
                                          View.GONE
                                  } else if (count == (systemAppsSize / 1.3).toInt()) {
                                      dialog.findViewById<TextView>(R.id.tvThreeQuater)
                                          .visibility =
                                          View.VISIBLE
                                      delay(1000)
                                      dialog.findViewById<TextView>(R.id.tvThreeQuater)
                                          .visibility =
                                          View.GONE
                                  } else if (count == (systemAppsSize - 5)) {

                                      dialog.findViewById<TextView>(R.id.tvComplate)
                                          .visibility =
                                          View.VISIBLE
                                      delay(1000)
                                      dialog.findViewById<TextView>(R.id.tvComplate)
                                          .visibility =
                                          View.GONE
                                  }

                                  dialog.findViewById<TextView>(R.id.tvCount)
                                      .visibility =
                                      View.VISIBLE

                                  // count plus the remaining total is the whole list.
                                  val intPer = (count.toDouble() / (count + systemAppsSize) * 100).toInt()

                                  dialog.findViewById<TextView>(R.id.tvCount).text =
                                      "Checking for Apps updates $intPer%"


                              }


                          }
                          else{
                              withContext(Dispatchers.Main) {
                                  dialog.dismiss()
                              }
                          }

                          val response = service.checkForAppUpdate(
                              AppUpdateCheckModel(
                                  model.pckgName,
                                  model.version.replace(Regex("[a-zA-Z_]+"), "")
                              )
                          )
                          if (response.data.updated) {
                              model.isUpdated = "true"
                              model.avialablevrsn = response.data.playStoreVersion
                              mutex.withLock { model.storeSize = response.data.size }

                              val expectedSize = 200000000
                              mutex.withLock {
                                  if (model.storeSize.contains("M")) {
                                      val size = model.storeSize.replace("M", "").toDouble()
                                      if ((size * 1000000) <= (expectedSize)) {

                                          model.storeSize =
                                              SMAdUtils.formatFileSize(model.storeSize)

                                          finalAppList.add(model)
                                      }
                                  }
                              }
                          } else {
                              model.isUpdated = "false"
                              model.storeSize = SMAdUtils.formatFileSize("0K")
                          }



                      }
                      catch (e: Exception) {
                          withContext(Dispatchers.Main) {
                          }
                      }
              }
          }

          systemAppsSize
          }

      }finally{

          // Like checkInstalledApps's finally, but the result is cached as systemAppUpdateList, and the
          // dialog layouts are not switched.
          withContext(Dispatchers.Main) {
              // As in checkInstalledApps, setAdapter must come before showApps, which reads
              // homeAdapter.
              setAdapter()
              showApps()
              InstalledAppUpdateList.systemAppUpdateList= finalAppList
          }
      }
    }

    /**
     * Opens a sort popup the user can cancel, with the current checkedSort option preselected.
     * Choosing an option saves the key and calls sortApps, which closes the popup and redraws the
     * list.
     */
    private fun loadPopUp() {


        val dialogBuilder = AlertDialog.Builder(this)
        val popUp = SortPopUpBinding.inflate(layoutInflater)
        dialogBuilder.setView(popUp.root)

        val alertDialog = dialogBuilder.create()
        // A transparent window background lets only the popup layout's own shape show.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog.setCancelable(true)
        alertDialog.show()
        SMAdUtils.showAdaptiveAds(this,popUp.llSortPopUpAds)

        // The option is preselected before the listener is attached, so this preselection does not
        // trigger a sort.
        if(checkedSort=="nameAsc"){
            popUp.rbNameAsc.isChecked=true

        }
        else if(checkedSort=="nameDsc"){
            popUp.rbNameDsc.isChecked=true
        }
        else if(checkedSort=="sizeAsc"){
            popUp.rbsizeAsc.isChecked=true
        }
        else if(checkedSort=="sizeDsc"){
            popUp.rbsizeDsc.isChecked=true
        }
        else if(checkedSort=="dateAsc"){
            popUp.rbdateAsc.isChecked=true
        }
        else if(checkedSort=="dateDsc"){
            popUp.rbdateDsc.isChecked=true
        }
        else if(checkedSort=="rbUpdateAsc"){
            popUp.rbUpdateAsc.isChecked=true
        }
        else{
            // An empty or unknown key preselects the update-date option, matching showApps's
            // default.
            popUp.rbUpdateAsc.isChecked=true
        }

        // Each choice stores the key first, so later calls to showApps keep the same order.
        popUp.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbNameAsc -> {
                    checkedSort = "nameAsc"

                    sortApps(alertDialog, "nameAsc")

                }
                R.id.rbNameDsc -> {
                    checkedSort = "nameDsc"
                    sortApps(alertDialog, "nameDsc")

                }
                R.id.rbsizeAsc->{
                    checkedSort = "sizeAsc"
                    sortApps(alertDialog, "sizeAsc")

                }
                R.id.rbsizeDsc->{
                    checkedSort = "sizeDsc"
                    sortApps(alertDialog, "sizeDsc")
                }
                R.id.rbdateAsc->{
                    checkedSort = "dateAsc"
                    sortApps(alertDialog, "dateAsc")

                }
                R.id.rbdateDsc->{
                    checkedSort = "dateDsc"
                    sortApps(alertDialog, "dateDsc")

                }
                R.id.rbUpdateAsc->{
                    checkedSort = "rbUpdateAsc"
                    sortApps(alertDialog, "rbUpdateAsc")

                }
            }
        }
    }

    /**
     * Closes the popup and shows finalAppList in the chosen order, one entry per pckgName as in
     * showApps. The "rbUpdateAsc" case does not set rvMain's adapter again; the other cases do. An
     * unknown key only closes the popup. The progress dialog is not touched.
     */
    private fun sortApps(alertDialog: AlertDialog, sortBy: String) {
        alertDialog.dismiss()
        when (sortBy) {
            "rbUpdateAsc" -> {
                homeAdapter.setAppList(finalAppList.sortedByDescending { it.updateDate }.distinctBy { it.pckgName })
            }
            "dateAsc" -> {
                homeAdapter.setAppList(finalAppList.sortedBy { it.installDate }.distinctBy { it.pckgName })
                binding.rvMain.adapter=homeAdapter
            }
            "dateDsc" -> {
                homeAdapter.setAppList(finalAppList.sortedByDescending { it.installDate }.distinctBy { it.pckgName })
                binding.rvMain.adapter=homeAdapter
            }
            "nameAsc" -> {
                homeAdapter.setAppList(finalAppList.sortedBy { it.appName }.distinctBy { it.pckgName })
                binding.rvMain.adapter=homeAdapter
            }
            "nameDsc" -> {
                homeAdapter.setAppList(finalAppList.sortedByDescending { it.appName }.distinctBy { it.pckgName })
                binding.rvMain.adapter=homeAdapter
            }
            "sizeAsc" -> {
                homeAdapter.setAppList(finalAppList.sortedBy { it.appSize }.distinctBy { it.pckgName })
                binding.rvMain.adapter=homeAdapter
            }
            "sizeDsc" -> {
                homeAdapter.setAppList(finalAppList.sortedByDescending { it.appSize }.distinctBy { it.pckgName })
                binding.rvMain.adapter=homeAdapter
            }

        }
    }
    /**
     * Builds a new HomeAdapter whose row callback fills an intent for InstalledPrvwActivity with
     * the package, both versions and type. The activity is started from the callback passed to
     * showInterstitialAds. Each call replaces the previous adapter, so showApps or sortApps must
     * follow to give it a list.
     */
    fun setAdapter(){
        homeAdapter=HomeAdapter { _, packageName, version, availableVersion->
            val intent = Intent(this, InstalledPrvwActivity::class.java)
            intent.putExtra("packg", packageName)
            intent.putExtra("vrsn",version)
            intent.putExtra("avlableVrsn",availableVersion)
            intent.putExtra("type",type)

            SMAdUtils.showInterstitialAds(
                this
            ) {
                // startActivityForResult with REQUEST_CODE_INSTALLED_PRVW lets onActivityResult
                // match the return.
                startActivityForResult(intent, REQUEST_CODE_INSTALLED_PRVW)
            }
        }
        homeAdapter.setContext(this)
    }

    /**
     * When InstalledPrvwActivity returns RESULT_OK in the installed flow, finalAppList is reloaded
     * from the cached installed list and redrawn with a new adapter. The system flow, other
     * request codes and other result codes leave the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Check if the request code matches the one used to launch InstalledPrvwActivity
        if (requestCode == REQUEST_CODE_INSTALLED_PRVW) {
            if (resultCode == RESULT_OK) {
                if (type == "installedApp"){
                    // !! throws if the cache is still null, since only the finally block of
                    // checkInstalledApps fills it.
                    finalAppList=InstalledAppUpdateList.installedAppUpdateList!!
                    setAdapter()
                    showApps()
                }

            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Colors the navigation bar. Context.getColor(int) requires API 23 or later.
        window.navigationBarColor =
            getColor(R.color.card_bg)

        updateProgressDialogBinding = UpdateProgressDialogBinding.inflate(layoutInflater)
        dialog = Dialog(this)
        dialog.setContentView(updateProgressDialogBinding.root)
        // The dialog cannot be dismissed by the user. showApps closes it once the list is ready.
        dialog.setCancelable(false)
        // The dialog is shown before any check starts, so its progress views exist when the first
        // coroutine writes to them.
        dialog.show()
        SMAdUtils.showNativeAd(this,updateProgressDialogBinding.llUpdateAd)

        type = intent.getStringExtra("type").toString()
        if (type == "installedApp"){
            // !! throws NullPointerException here if AppDetailsSingelton has not been filled
            // before this screen opens.
            appList=AppDetailsSingelton.installedAppList!!

            if (InstalledAppUpdateList.installedAppUpdateList==null) {
                // With no cached result, the check runs off the main thread, in the screen's scope,
                // so leaving the screen ends it. checkInstalledApps switches to Main for every UI change.
                lifecycleScope.launch(Dispatchers.IO) {
                    checkInstalledApps()

                }
            }else{

                // Cached path: this coroutine moves to IO only to switch straight back to Main, so
                // the list is shown after onCreate returns.
                lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        finalAppList=InstalledAppUpdateList.installedAppUpdateList!!
                        setAdapter()
                        showApps()
                    }

                }
            }
        }
        else{
            binding.updateTool.title = resources.getString(R.string.system_apps)
            // appList is also set in the system flow, but checkSystemApps reads its three
            // AppDetailsSingelton lists directly.
            appList=AppDetailsSingelton.systemAppList!!
            if (InstalledAppUpdateList.systemAppUpdateList==null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    checkSystemApps()

                }

            }else{

                // The cached system result is assigned within onCreate. showApps still queues its
                // work on Main, which runs after onCreate has finished.
                finalAppList=InstalledAppUpdateList.systemAppUpdateList!!
                setAdapter()
                showApps()
            }
        }

        setSupportActionBar(binding.updateTool)
        // The navigation icon closes the screen with finish(). The activity is then destroyed and
        // lifecycleScope is cancelled, which stops a check still in progress.
        binding.updateTool.setNavigationOnClickListener {
            finish()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the filter item that opens the sort popup.
        menuInflater.inflate(R.menu.filter_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // Opens the sort popup. The super call after it runs for every item, including this
            // one.
            R.id.filter->{loadPopUp()}
        }
        return super.onOptionsItemSelected(item)
    }
}
