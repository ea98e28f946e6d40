/*
 * Shows one app's installed version against an available version, and lets the user update it
 * through the Play Store, launch it, uninstall it or list the permissions it requests. onCreate
 * reads the package name, versions and a type tag from the launching Intent and fills the header,
 * then buttonClick wires the four cards. An uninstall starts the system delete screen, and
 * onActivityResult then checks the package manager directly. When the package is gone, it is
 * removed from the shared singleton lists, RESULT_OK is set and the screen closes.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.sm.smadlib.handlers.AdsHandler
import com.sm.smadlib.listeners.FullAdListener
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.ActivityInstalledPrvwBinding
import com.quavotix.appupate.wbstatus.databinding.PermissionListPopUpBinding
import com.quavotix.appupate.wbstatus.softwareUpdate.adapter.PermissionListAdapter
import com.quavotix.appupate.wbstatus.utils.AppDetailsSingelton
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import com.quavotix.appupate.wbstatus.utils.AppUtils
import com.quavotix.appupate.wbstatus.utils.ConfirmUnconfirmSingleton
import com.quavotix.appupate.wbstatus.utils.InstalledAppUpdateList
import com.quavotix.appupate.wbstatus.utils.SMAdUtils

class InstalledPrvwActivity : AppCompatActivity() {

    /**
     * Set from the "packg" extra in onCreate before any listener is registered; every card action
     * and the uninstall check use it.
     */
    var packg:String = ""
    var vrsn:String = ""
    var avlableVrsn:String = ""
    /**
     * Chooses which confirm/unconfirm list onActivityResult also clears: "confirm", "unconfirmed",
     * or any other value for neither.
     */
    var type:String = ""
    /**
     * Filled only on a permission-card click and handed to the adapter; it stays empty until then.
     */
    var permissionList = ArrayList<String>()
    private lateinit var binding: ActivityInstalledPrvwBinding

    private lateinit var permissionListAdapter:PermissionListAdapter

    private val BATCH_UNINSTALL_REQUEST_CODE = 1

    companion object {
        const val UNINSTALL_REQUEST_CODE = 1
    }

    private fun buttonClick() {
        binding.cardViewUpdate.setOnClickListener {
            // The Play Store opens in onComplete whether or not an ad was actually displayed, so
            // the update path waits for the ad flow to finish.
            SMAdUtils.showInterstitialAds(this,object: FullAdListener{
                override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                    AppUtils.openPlayStoreApp(packg, this@InstalledPrvwActivity)
                }
            })
        }
        binding.cardLaunchApp.setOnClickListener {
            // This is null for packages with no launcher activity, and then the click does
            // nothing.
            val launchIntent = packageManager.getLaunchIntentForPackage(packg)
            if (launchIntent != null) {
                startActivity(launchIntent)
            }
        }
        binding.cardUninstallApp.setOnClickListener {
            uninstallApp(packg)
        }
        binding.cardChckprmsnApp.setOnClickListener {
            println("packg"+packg)
            // A null result means either the package is missing or it requests no permissions,
            // because requestedPermissions is null in both cases.
            val permissions = checkPermissions(packg, packageManager)
            // Rebuild the list so repeated clicks don't duplicate entries
            permissionList.clear()
            if (permissions != null) {
                if (permissions.isEmpty()) {
                    println("The app doesn't request any permissions.")
                } else {
                    println("Permissions requested by the app:")
                    for (permission in permissions) {
                        println("permission1"+permission)
                        permissionList.add(permission)
                    }
                }
            } else {
                println("Package not found or an error occurred.")
            }

            val builder = AlertDialog.Builder(this)
            // This local binding shadows the activity's binding, so rvPermission below is the
            // popup's list and not a view in the main layout.
            val binding = PermissionListPopUpBinding.inflate(layoutInflater)

            builder.setView(binding.root)
            val dialog = builder.create()
            dialog.setCancelable(true)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With no permissions only a toast appears and the dialog is never shown, though the
            // adapter is still given the empty list.
            if(permissionList.isEmpty()){
                Toast.makeText(this,
                    "No permission found",
                    Toast.LENGTH_SHORT).show()
            }else{
                dialog.show()
            }
            // The same adapter instance is reused across clicks and is handed the freshly rebuilt
            // list each time.
            permissionListAdapter.setPermissionList(permissionList)
            binding.rvPermission.adapter =  permissionListAdapter
        }
    }

    /**
     * Returns null on NameNotFoundException; otherwise it returns the manifest's requested
     * permissions as declared, without regard to whether they were granted.
     */
    private fun checkPermissions(packageName: String, packageManager: PackageManager): Array<String>? {
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            return packageInfo.requestedPermissions
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Flags 0 suffice because only the existence of the package matters, not any of its details.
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
        // Only this one hard-coded package is refused with a toast; any other name goes to the
        // system uninstall screen.
        if(packageName != "com.quavotix.appupate.wbstatus"){
            val intent = Intent(Intent.ACTION_DELETE)
            intent.data = Uri.parse("package:$packageName")
            startActivityForResult(intent, UNINSTALL_REQUEST_CODE)
        }else{
            Toast.makeText(this@InstalledPrvwActivity,
                "can not be deleted",
                Toast.LENGTH_SHORT).show()
        }

    }

    fun isPackageExist(context: Context, target: String): Boolean {
        val pm = context.packageManager
        val packages = pm.getInstalledApplications(0)
        return packages.any { appInfo ->
            appInfo.packageName == target
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not examined; the outcome is judged by asking the package manager, so
        // a cancelled uninstall leaves the package installed and the screen open.
        if (requestCode == UNINSTALL_REQUEST_CODE) {
            if (!isAppInstalled(packg)) {
                // The app was removed; drop it from the cached lists
                if(type == "confirm"){
                    ConfirmUnconfirmSingleton.removeConfirmInstalledApp(packg)
                    AppSinglton.removeInstalledApp(packg)
                    InstalledAppUpdateList.removeInstalledApp(packg)
                   AppSinglton.removeAppList(packg)
                   AppDetailsSingelton.removeAppInstalledApp(packg)
                    // All three branches clear the same four shared caches, then set RESULT_OK and
                    // finish, so the caller can refresh its list.
                    setResult(RESULT_OK)
                    finish()
                }
                else if(type =="unconfirmed"){
                    ConfirmUnconfirmSingleton.removeUnConfirmInstalledApp(packg)
                    AppSinglton.removeInstalledApp(packg)
                    InstalledAppUpdateList.removeInstalledApp(packg)
                   AppSinglton.removeAppList(packg)
                   AppDetailsSingelton.removeAppInstalledApp(packg)
                    setResult(RESULT_OK)
                    finish()
                }
                else{
                    AppSinglton.removeInstalledApp(packg)
                   InstalledAppUpdateList.removeInstalledApp(packg)
                   AppSinglton.removeAppList(packg)
                   AppDetailsSingelton.removeAppInstalledApp(packg)
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // The review callback is empty, and the screen closes right away without waiting for it.
        AdsHandler.launchReviewPopup(this,object:AdsHandler.ReviewCallBack{
            override fun onComplete(isSucces: Boolean) {

            }
        })
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstalledPrvwBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SMAdUtils.showAdaptiveAds(this,binding.llAdInstalled)
        window.navigationBarColor = getColor(R.color.card_bg)
         // A missing extra becomes the text "null", because toString on a null String? returns
         // that word.
         packg = intent.getStringExtra("packg").toString()
         vrsn = intent.getStringExtra("vrsn").toString()
         avlableVrsn = intent.getStringExtra("avlableVrsn").toString()
        // The label is the resource string with the raw version appended, e.g. a prefix plus
        // "3.2.1".
        binding.tvCurrVname.setText(resources.getString(R.string.current_version)+ vrsn)
        type = intent.getStringExtra("type").toString()

        // Compared part by part, numbers as numbers: "1.10" vs "1.9" is > 0 and shows the update
        // icon, while equal versions show the check icon with vrsn.
        if(AppUtils.compareVersions(avlableVrsn, vrsn) > 0){
            Glide.with(this)
                .load(R.drawable.update_new1)
                .into(binding.ivCheckUpdate)
           binding.tvAvailableVname.setText(resources.getString(R.string.available_version)+ avlableVrsn)
        }else{
            Glide.with(this)
                .load(R.drawable.check_new1)
                .into(binding.ivCheckUpdate)
            // When the comparison is zero or negative, the available label repeats vrsn, so both
            // labels show the installed number.
            binding.tvAvailableVname.setText(resources.getString(R.string.available_version)+ vrsn)
        }



        // A package that is no longer installed shows its package name.
        try {
            // GET_META_DATA is not needed for loadLabel; the label comes from the application's
            // declared label.
            val applicationInfo = packageManager.getApplicationInfo(packg,PackageManager.GET_META_DATA)
            val appName = applicationInfo.loadLabel(packageManager)
            binding.tvAppName.setText(appName)
        } catch (e: PackageManager.NameNotFoundException) {
            binding.tvAppName.setText(packg)
        }

        try {
            // Icon lookup is a separate try from the name lookup, so a failure here leaves the
            // name already set.
            val icon = packageManager.getApplicationIcon(packg)
            binding.ivPrvwIcon.setImageDrawable(icon)
        } catch (e: PackageManager.NameNotFoundException) {
            // keep the layout's default icon
        }
        // The adapter must exist before buttonClick attaches the listeners, because the permission
        // card uses it on every click.
        permissionListAdapter = PermissionListAdapter()
        buttonClick()
    }
}
