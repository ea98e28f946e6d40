/*
 * Serves as the home screen hub: it shows counts of found apps and sends each card tap to a
 * feature screen. Almost every navigation goes through an ad helper, and the next activity is
 * started in its completion callback. On create it shows a data-policy dialog until the user
 * accepts it, and either button then leads to a notification permission request. The
 * update-related cards need the stored policy flag and a network connection, and the
 * duplicate-files card first goes through storage or media permission checks. The permission
 * result launchers are registered as fields, and they either open the duplicate finder or point
 * the user to app settings.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.activities

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.sm.smadlib.listeners.FullAdListener
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.ActivityMain2Binding
import com.quavotix.appupate.wbstatus.databinding.ChangeLanguagePopUpBinding
import com.quavotix.appupate.wbstatus.databinding.ExitDialogBinding
import com.quavotix.appupate.wbstatus.databinding.UserDataPolicyLayoutBinding
import com.quavotix.appupate.wbstatus.duplicatefileremover.MainActivity
import com.quavotix.appupate.wbstatus.junkCleaner.JunkMainActivity
import com.quavotix.appupate.wbstatus.language.LanguageActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.UpdateActivity
import com.quavotix.appupate.wbstatus.splash.SplashActivity
import com.quavotix.appupate.wbstatus.statusSaver.util.SharedPrefs
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import com.quavotix.appupate.wbstatus.utils.AppUtils
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Main2Activity : AppCompatActivity() {
    private lateinit var binding: ActivityMain2Binding
    /**
     * Sent to PendingUpdateActivity as the "confirmedUpdate" extra, together with
     * unConfirmedUpdate; no code in this class assigns either field, so they are sent as they
     * stand, starting at 0.
     */
    var confirmedUpdate: Int = 0
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Holds the latest notification permission outcome: set from the launcher result, or set to
     * true below API 33 where no runtime request exists.
     */
    private var hasNotificationPermissionGranted = false
    /**
     * Read from the launching intent under "newInstalledApps" (default 0) and passed back under
     * the same key to LanguageActivity.
     */
    var installedSize: Int = 0
    lateinit var mProgressDialog: ProgressDialog
    /**
     * Read from the "newSystemApps" extra (default 0); it is the number shown on the system apps
     * card and is also forwarded to LanguageActivity.
     */
    var systemSize: Int = 0
    var unConfirmedUpdate: Int = 0

    /**
     * Plain permission name strings; each is only checked on the SDK branch that matches it.
     */
    private val writeExternal: String = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val readVideo: String = Manifest.permission.READ_MEDIA_VIDEO
    private val readImages: String = Manifest.permission.READ_MEDIA_IMAGES
    /**
     * The permissions array holds only the API 33+ media permissions. Older versions use
     * writeExternal instead.
     */
    private val permissions: Array<String> = arrayOf(this.readVideo, this.readImages)

    /**
     * These three lists are attached as string-list extras to the UpdateActivity intent on the
     * system apps path.
     */
    private var systemApps: ArrayList<String> = ArrayList()
    var newSystemApps: ArrayList<String> = ArrayList()
    var newInstalledApps: ArrayList<String> = ArrayList()

    /**
     * Registered at construction time because registerForActivityResult must run before the
     * activity is started. On denial the handler chooses between two dialogs: if the platform
     * still allows an explanation, the rationale dialog offers a re-request; otherwise only the
     * settings screen can grant it.
     */
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        hasNotificationPermissionGranted = isGranted
        if (!isGranted) {
            // The rationale check is done only on API 33+, the level where POST_NOTIFICATIONS is a
            // runtime permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    showNotificationPermissionRationale()
                } else {
                    showNotificationSettingDialog()
                }
            }
        } else {
            Toast.makeText(applicationContext, "notification permission granted", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The result maps each requested permission to its grant. A single denial shows the settings
     * dialog and leaves before the ad: {VIDEO=true, IMAGES=false} leads to the dialog and no
     * navigation. An empty map skips the loop and falls through to the ad and the duplicate
     * finder.
     */
    private val videoImagesPermission = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.isNotEmpty()) {
            for ((_, isGranted) in result) {
                if (!isGranted) {
                    showStorageSettingDialog()
                    return@registerForActivityResult
                }
            }
        }
        // Reached when every requested media permission was granted, or when the result map was
        // empty.
        SMAdUtils.showFullAdOnMainActivity(this, object : FullAdListener {
            override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                startActivity(Intent(this@Main2Activity, MainActivity::class.java))
            }
        })
    }

    /**
     * Used only on the pre-API 33 path; a grant opens the duplicate finder at once, with no ad
     * step in between.
     */
    private val writeExternalPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            startActivity(Intent(this@Main2Activity, MainActivity::class.java))
        } else {
            showStorageSettingDialog()
        }
    }

    /**
     * super is not called, so Back never finishes this screen directly; the exit dialog appears
     * once the ad helper reports completion.
     */
    override fun onBackPressed() {
        SMAdUtils.showFullAdOnMainActivity(this, object : FullAdListener {
            override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                exitDialog()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMain2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        window.navigationBarColor = getColor(R.color.card_bg)

        // The stored flag defaults to false, so the dialog appears on every create until Accept is
        // tapped; Deny does not store anything.
        if (!SharedPrefs.getUserDataPolicy(this, false)) {
            userDataPolicy()
        }

        // Loads the banner into the llAd container of the freshly inflated layout, so it must come
        // after setContentView.
        SMAdUtils.showAdaptiveAds(this, binding.llAd)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // These keys must match the extras put by whoever starts this activity, including the
        // LanguageActivity path in onOptionsItemSelected.
        installedSize = intent.getIntExtra("newInstalledApps", 0)
        systemSize = intent.getIntExtra("newSystemApps", 0)

        // Only the system count is fixed here; the installed-apps text is set in onResume from the
        // shared list instead.
        binding.tvSystemApp1.text = "${systemSize} ${resources.getString(R.string.system_apps_found)}"

        setSupportActionBar(binding.mainToolBar)
        // The toolbar navigation icon opens DrawerActivity after the interstitial completes.
        binding.mainToolBar.setNavigationOnClickListener {
            SMAdUtils.showInterstitialAds(this, object : FullAdListener {
                override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                    startActivity(Intent(this@Main2Activity, DrawerActivity::class.java))
                }
            })
        }

        // Wires all card listeners; it must run after binding is assigned.
        buttonClick()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.change_lang_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The language item opens LanguageActivity after an interstitial and hands over both
        // counts, so the same numbers can reach this screen again through its extras.
        if (item.itemId == R.id.language) {
            val activity = this
            // Launched on Dispatchers.Main, so the ad helper and startActivity run on the UI
            // thread.
            CoroutineScope(Dispatchers.Main).launch {
                SMAdUtils.showInterstitialAds(activity, object : FullAdListener {
                    override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                        val intent = Intent(activity, LanguageActivity::class.java).apply {
                            putExtra("newSystemApps", systemSize)
                            putExtra("newInstalledApps", installedSize)
                        }
                        startActivity(intent)
                    }
                })
            }
        }
        // The super result is returned even when the language item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so the count follows changes to the shared installedAppList;
        // when that list is null, the string template prints the word null before the label.
        binding.tvInstalledApps.text = "${AppSinglton.installedAppList?.size} ${resources.getString(R.string.downloaded_apps_found)}"
    }

    private fun buttonClick() {
        // One Intent object is shared by the installed and system app cards. Extras put on it stay
        // there across taps: after a system-app tap, a later installed-app tap overwrites "type"
        // but still carries the list extras.
        val updateIntent = Intent(this, UpdateActivity::class.java)

        binding.card2.setOnClickListener {
            val params = Bundle()
            params.putString("status_saver", "status_saver_button")
            // The analytics event name and the bundle key differ ("status_button" vs
            // "status_saver"); dashboards depend on these exact strings.
            firebaseAnalytics.logEvent("status_button", params)

            SMAdUtils.showFullAdOnMainActivity(this, object : FullAdListener {
                override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                    // Fully qualified because the imported MainActivity is the duplicate file
                    // remover, not the status saver.
                    startActivity(Intent(this@Main2Activity, com.quavotix.appupate.wbstatus.statusSaver.MainActivity::class.java))
                }
            })
        }
        binding.clJunkCleaner.setOnClickListener {
            SMAdUtils.showFullAdOnMainActivity(this, object : FullAdListener {
                override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                    startActivity(Intent(this@Main2Activity, JunkMainActivity::class.java))
                }
            })
        }
        binding.card3.setOnClickListener {
            onDuplicateFilesClick()
        }
        binding.card4.setOnClickListener {
            onAppUsageClick()
        }
        binding.clInstalledApp.setOnClickListener {
            onInstalledAppsClick(updateIntent)
        }
        binding.clPendingApp.setOnClickListener {
            onPendingUpdateClick()
        }
        binding.card1.setOnClickListener {
            onBatchUninstallClick()
        }
        binding.clSystemApp.setOnClickListener {
            onSystemAppsClick(updateIntent)
        }
    }
    /**
     * Each radio choice stores its language code through setAppLocale, closes the dialog and
     * restarts from the splash screen. A checked id that matches none of the four buttons does
     * nothing.
     */
    private fun changeLanguagePopUp() {
        val builder = AlertDialog.Builder(this)
        val popUpBinding = ChangeLanguagePopUpBinding.inflate(layoutInflater)
        builder.setView(popUpBinding.root)
        val dialog = builder.create()
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCancelable(true)
        dialog.show()
        popUpBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbHindi) {
                setAppLocale(
                    this@Main2Activity,
                    "hi"
                )
                dialog.dismiss()
                restartActivity()
            } else if (checkedId == R.id.rbEnglish) {
                setAppLocale(
                    this@Main2Activity,
                    "en"
                )
                dialog.dismiss()
                restartActivity()
            } else if (checkedId == R.id.rbArabic) {
                setAppLocale(
                    this@Main2Activity,
                    "ar"
                )
                dialog.dismiss()
                restartActivity()
            } else if (checkedId == R.id.rbSpanish) {
                setAppLocale(
                    this@Main2Activity,
                    "es"
                )
                dialog.dismiss()
                restartActivity()
            }
        }
    }
    /**
     * Nothing happens when the permission is already granted. Below API 33 the flag is just set to
     * true, because only API 33+ has a runtime request for it.
     */
    private fun checkNotifyPermission() {
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                hasNotificationPermissionGranted = true
            }
        }
    }
    /**
     * A fresh Dialog is built on every call, and its local binding shadows the activity's binding
     * field. Exit calls finishAffinity, which finishes every activity in this task, and Cancel
     * only dismisses the dialog.
     */
    private fun exitDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val binding = ExitDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.show()
        // The native ad is loaded into the dialog's exitAd container after show, so the container
        // is already attached.
        SMAdUtils.showNativeAd(this, binding.exitAd)
        binding.ivExitBtn.setOnClickListener {
            finishAffinity()
        }
        binding.ivExitBtnCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvRateApp.setOnClickListener {
            AppUtils.rateUs(this)
        }
        binding.tvMoreApp.setOnClickListener {
            AppUtils.moreApps(this)
        }
    }
    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and that exception is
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
    /**
     * On API 33+ only the media permissions still missing are requested. If any of them needs a
     * rationale, one dialog covers the whole list and the method returns, so the direct launch
     * below never fires a second request.
     */
    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only missing permissions are kept: with images granted and video missing, the list
            // is [READ_MEDIA_VIDEO], and only that is requested.
            val permissionList = permissions.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
            if (permissionList.isNotEmpty()) {
                for (permission in permissionList) {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        AlertDialog.Builder(this).setTitle("Storage Permission")
                            .setMessage("Storage permission is needed in order to show images and videos")
                            .setNegativeButton("Cancel") { dialogInterface, _ ->
                                Toast.makeText(this, "Read media storage permission denied!", Toast.LENGTH_SHORT).show()
                                dialogInterface.dismiss()
                            }
                            .setPositiveButton("OK") { _, _ ->
                                videoImagesPermission.launch(permissionList.toTypedArray())
                            }.show()
                        return
                    }
                }
                videoImagesPermission.launch(permissionList.toTypedArray())
            } else {
                // Reached when nothing is missing; it only shows a toast and does not navigate.
                Toast.makeText(this, "Read media storage permission granted", Toast.LENGTH_SHORT).show()
            }
        } else if (ContextCompat.checkSelfPermission(this, writeExternal) == PackageManager.PERMISSION_GRANTED) {
            // Below API 33 with write access already granted, the path goes straight to the ad and
            // then to the duplicate finder.
            SMAdUtils.showFullAdOnMainActivity(this, object : FullAdListener {
                override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                    startActivity(Intent(this@Main2Activity, MainActivity::class.java))
                }
            })
        } else {
            // When a rationale is due, OK launches the single-permission request and Cancel only
            // shows a toast; otherwise the request is launched directly.
            if (shouldShowRequestPermissionRationale(writeExternal)) {
                AlertDialog.Builder(this).setTitle("Storage Permission")
                    .setMessage("Storage permission is needed in order to show images and video")
                    .setNegativeButton("Cancel") { dialogInterface, _ ->
                        Toast.makeText(this, "Read external storage permission denied!", Toast.LENGTH_SHORT).show()
                        dialogInterface.dismiss()
                    }
                    .setPositiveButton("OK") { _, _ ->
                        writeExternalPermission.launch(writeExternal)
                    }.show()
            } else {
                writeExternalPermission.launch(writeExternal)
            }
        }
    }

    /**
     * CLEAR_TOP with NEW_TASK starts the splash screen so the screens are rebuilt under the new
     * locale, and finish removes this instance from the stack.
     */
    private fun restartActivity() {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Sets the JVM default locale and updates the shared resources configuration in place, so
     * strings loaded afterwards come from the chosen language. The code is then stored through
     * SharedPrefs.
     */
    private fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        // Stored through this activity as the context, whatever context was passed in.
        SharedPrefs.setLanguage(this@Main2Activity,language)
    }
    /**
     * OK re-launches the same launcher, so its result callback can bring this dialog back on
     * another denial. Cancel passes a null listener and only closes the dialog.
     */
    private fun showNotificationPermissionRationale() {
        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3)
            .setTitle("Alert").setMessage("Notification permission is required, to show notification")
            .setPositiveButton("Ok") { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            .setNegativeButton("Cancel", null).show()
    }
    /**
     * Opens this app's details page in system settings, using a package: URI built from
     * packageName.
     */
    private fun showNotificationSettingDialog() {
        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3)
            .setTitle("Notification Permission")
            .setMessage("Notification permission is required, Please allow notification permission from setting")
            .setPositiveButton("Ok") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
            .setNegativeButton("Cancel", null).show()
    }
    /**
     * Used by both storage launchers after a denial; like the notification dialog, it sends the
     * user to this app's settings page.
     */
    private fun showStorageSettingDialog() {
        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3)
            .setTitle("Storage Permission")
            .setMessage("Permission is required for finding duplicate file, Please allow Photos & Videos permission from setting")
            .setPositiveButton("Ok") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
            .setNegativeButton("Cancel", null).show()
    }

  /**
   * Accept stores the policy flag and Deny does not, but both buttons dismiss the dialog and then
   * ask for the notification permission. Closing the dialog by tapping outside, which
   * setCancelable allows, skips the permission request.
   */
  private fun userDataPolicy() {
      AlertDialog.Builder(this).let { builder ->
          val binding = UserDataPolicyLayoutBinding.inflate(layoutInflater)
          builder.setView(binding.root)

          val dialog = builder.create()
          dialog.setCancelable(true)
          dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

          dialog.show()

          binding.btnAccept.setOnClickListener {
            SharedPrefs.setUserDataPolicy(this, true)
            dialog.dismiss()
            checkNotifyPermission()
          }

          binding.btnDeny.setOnClickListener {
              dialog.dismiss()
              checkNotifyPermission()
          }
      }
  }

    /**
     * Tests the FLAG_SYSTEM bit of the package's flags: with flags 0x81 and FLAG_SYSTEM 0x1, the
     * AND gives 1, so the result is true. An unknown package gives false.
     */
    fun isSystemApp(packageName: String): Boolean {
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * With the policy flag already stored, it goes to checkInternet. Otherwise it shows the policy
     * dialog, whose Accept repeats checkInternet's steps inline.
     */
    private fun onPendingUpdateClick() {
        if (SharedPrefs.getUserDataPolicy(this,false)){
            checkInternet()
        }else{
            AlertDialog.Builder(this).let { builder ->
                val binding = UserDataPolicyLayoutBinding.inflate(layoutInflater)
                builder.setView(binding.root)

                val dialog = builder.create()
                dialog.setCancelable(true)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialog.show()

                binding.btnAccept.setOnClickListener {
                    // The flag is saved before the connectivity check, so an offline Accept still
                    // records consent; the dialog then stays open with a toast, and the user can
                    // tap Accept again.
                    SharedPrefs.setUserDataPolicy(this, true)
                    if (AppUtils.checkForInternet(this)) {
                        val params = Bundle()
                        params.putString("pending_update", "pending_update_button")
                        firebaseAnalytics.logEvent("pending_button", params)

                        val intent = Intent(this, PendingUpdateActivity::class.java)
                        intent.putExtra("confirmedUpdate", confirmedUpdate)
                        intent.putExtra("unConfirmedUpdate", unConfirmedUpdate)

                        SMAdUtils.showFullAdOnMainActivity(this, object : FullAdListener {
                            override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                                startActivity(intent)
                            }
                        })
                        // The dialog is dismissed right after the ad request, while the ad helper
                        // decides when startActivity runs.
                        dialog.dismiss()
                    } else {
                        Toast.makeText(
                            this,
                            "Please check your internet connection...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                binding.btnDeny.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Logs the pending-update event and builds the intent with both update counts.
     * PendingUpdateActivity starts only from the ad completion callback; when offline, only a
     * toast is shown.
     */
    private fun checkInternet(){
        if (AppUtils.checkForInternet(this)){
            val params = Bundle()
            params.putString("pending_update", "pending_update_button")
            firebaseAnalytics.logEvent("pending_button", params)

            val intent = Intent(this, PendingUpdateActivity::class.java)
            intent.putExtra("confirmedUpdate", confirmedUpdate)
            intent.putExtra("unConfirmedUpdate", unConfirmedUpdate)

            SMAdUtils.showFullAdOnMainActivity(this, object : FullAdListener{
                override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                    startActivity(intent)
                }

            })
        } else{
            Toast.makeText(
                this,
                "Please turn or your internet connection...",
                Toast.LENGTH_SHORT
            ).show()
        }

    }
    /**
     * Logs the event, then opens BatchUninstallerActivity after the full-screen ad; no permission
     * or policy check is made.
     */
    private fun onBatchUninstallClick() {
        val params = Bundle()
        params.putString("batch_uninstaller", "batch_uninstaller_button")
        firebaseAnalytics.logEvent("uninstall_button", params)

        val intent = Intent(this, BatchUninstallerActivity::class.java)
        SMAdUtils.showFullAdOnMainActivity(this, object : FullAdListener {
            override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                startActivity(intent)
            }
        })
    }

    private fun onDuplicateFilesClick() {
        // Computed on every version but read only on the API 33+ branch, because these media
        // permissions apply only there.
        val notGrantedPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) != PackageManager.PERMISSION_GRANTED
        }
        // On API 33+ any missing media permission goes to requestPermissions; the launcher result
        // then decides whether the duplicate finder opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (notGrantedPermissions.isNotEmpty()) {
                requestPermissions()
            } else {
                val params = Bundle()
                params.putString("duplicate_files", "duplicate_files_button")
                firebaseAnalytics.logEvent("duplicate_button", params)

                SMAdUtils.showFullAdOnMainActivity(this, object : FullAdListener{
                    override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                        startActivity(Intent(this@Main2Activity, MainActivity::class.java))
                    }
                })
            }
        } else {
            // Below API 33 the check is for WRITE_EXTERNAL_STORAGE; without it requestPermissions
            // takes its legacy branch.
            if (ContextCompat.checkSelfPermission(
                    this,
                    writeExternal
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val params = Bundle()
                params.putString("duplicate_files", "duplicate_files_button")
                firebaseAnalytics.logEvent("duplicate_button", params)

                SMAdUtils.showFullAdOnMainActivity(this, object : FullAdListener{
                    override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                        startActivity(Intent(this@Main2Activity, MainActivity::class.java))
                    }
                })
            } else {
                requestPermissions()
            }
        }
    }

    /**
     * Logs the usage event and opens AppUsageActivity after the full-screen ad, with no permission
     * check here.
     */
    private fun onAppUsageClick() {
        val params = Bundle()
        params.putString("app_usage", "app_usage_button")
        firebaseAnalytics.logEvent("usage_button", params)

        SMAdUtils.showFullAdOnMainActivity(this, object : FullAdListener {
            override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                startActivity(Intent(this@Main2Activity, AppUsageActivity::class.java))
            }
        })
    }

    /**
     * Same gate as the pending-update card: a stored policy flag plus a connection goes straight
     * on. Otherwise the policy dialog appears, and its Accept saves the flag before checking the
     * connection.
     */
    private fun onInstalledAppsClick(updateIntent: Intent) {
        if (SharedPrefs.getUserDataPolicy(this, false)) {
            if (AppUtils.checkForInternet(this)) {
                val params = Bundle()
                params.putString("installed_app", "installed_app_button")
                firebaseAnalytics.logEvent("installedApp_button", params)

                // Sets "type" to "installedApp" on the shared intent; list extras from an earlier
                // system-app tap remain attached.
                updateIntent.putExtra("type", "installedApp")

                SMAdUtils.showFullAdOnMainActivity(
                    this,
                    object : FullAdListener {
                        override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {

                            startActivity(updateIntent)
                        }
                    })
            } else {
                Toast.makeText(
                    this,
                    "Please turn or your internet connection...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // The dialog's Accept repeats the online path, and it closes only after the ad
            // request; when offline, it stays open with a toast.
            AlertDialog.Builder(this).let { builder ->
                val binding = UserDataPolicyLayoutBinding.inflate(layoutInflater)
                builder.setView(binding.root)

                val dialog = builder.create()
                dialog.setCancelable(true)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialog.show()

                binding.btnAccept.setOnClickListener {
                    SharedPrefs.setUserDataPolicy(this, true)
                    if (AppUtils.checkForInternet(this)) {
                        val params = Bundle()
                        params.putString("installed_app", "installed_app_button")
                        firebaseAnalytics.logEvent("installedApp_button", params)

                        updateIntent.putExtra("type", "installedApp")

                        SMAdUtils.showFullAdOnMainActivity(
                            this,
                            object : FullAdListener {
                                override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {

                                    startActivity(updateIntent)
                                }
                            })
                        dialog.dismiss()
                    } else {
                        Toast.makeText(
                            this,
                            "Please check your internet connection...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                binding.btnDeny.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Like the installed-apps path, but it also sets "type" to "systemApp" and attaches the three
     * list fields as string-list extras. The lists are read when the tap happens, so any later
     * changes to them are not included.
     */
    private fun onSystemAppsClick(updateIntent: Intent) {
        if (SharedPrefs.getUserDataPolicy(this, false)) {
            if (AppUtils.checkForInternet(this)) {
                val params = Bundle()
                params.putString("system_update", "system_update_button")
                firebaseAnalytics.logEvent("system_button", params)

                updateIntent.putExtra("type", "systemApp")
                updateIntent.putStringArrayListExtra("systList", this.systemApps)
                updateIntent.putStringArrayListExtra("newInstalledApps", this.newInstalledApps)
                updateIntent.putStringArrayListExtra("newSystemApps", this.newSystemApps)

                SMAdUtils.showFullAdOnMainActivity(
                    this,
                    object : FullAdListener {
                        override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {

                            startActivity(updateIntent)
                        }
                    })
            } else {
                Toast.makeText(
                    this,
                    "Please check your internet connection...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            AlertDialog.Builder(this).let { builder ->
                val binding = UserDataPolicyLayoutBinding.inflate(layoutInflater)
                builder.setView(binding.root)

                val dialog = builder.create()
                dialog.setCancelable(true)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialog.show()

                binding.btnAccept.setOnClickListener {
                    SharedPrefs.setUserDataPolicy(this, true)
                    // this@Main2Activity is named explicitly inside the click lambda; it refers to
                    // the same activity as the plain this used in the other branch.
                    if (AppUtils.checkForInternet(this@Main2Activity)) {
                        val params = Bundle()
                        params.putString("system_update", "system_update_button")
                        firebaseAnalytics.logEvent("system_button", params)
                        updateIntent.putExtra("type", "systemApp")
                        updateIntent.putStringArrayListExtra("systList", systemApps)
                        updateIntent.putStringArrayListExtra("newInstalledApps", newInstalledApps)
                        updateIntent.putStringArrayListExtra("newSystemApps", newSystemApps)

                        SMAdUtils.showFullAdOnMainActivity(
                            this@Main2Activity,
                            object : FullAdListener {
                                override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {

                                    startActivity(updateIntent)
                                }
                            })
                        // As in the other policy dialogs, the dialog closes only after an online
                        // Accept has asked for the ad; Deny just closes it.
                        dialog.dismiss()
                    } else {
                        Toast.makeText(
                            this@Main2Activity,
                            "Please check your internet connection...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                binding.btnDeny.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }
}
