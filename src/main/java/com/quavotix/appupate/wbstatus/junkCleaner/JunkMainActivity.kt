/*
 * Shows device storage and app cache totals, and leads the user to the junk cleaning screens once
 * the needed permissions are in place. On create, if usage access is granted, three background
 * reads start: per-app cache bytes summed into totalCache, total storage and free storage. Each
 * read posts its result to the views on the main thread; without usage access, the usage access
 * settings screen opens and onActivityResult repeats the reads or shows the permission prompt
 * views. The free storage read awaits the total storage Deferred, because its percentages divide
 * by totalStorage. Several navigations wait for an interstitial ad and start the next screen from
 * its completion callback, and the storage permission flow takes a different branch from API 33
 * on.
 */
package com.quavotix.appupate.wbstatus.junkCleaner

import android.Manifest
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sm.smadlib.listeners.FullAdListener
import com.quavotix.appupate.wbstatus.databinding.ActivityJunkMainctivityBinding
import com.quavotix.appupate.wbstatus.junkCleaner.utils.Utils
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import com.quavotix.appupate.wbstatus.utils.AppUtils
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import java.io.IOException
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class JunkMainActivity : AppCompatActivity() {

    /**
     * Request code for the usage access settings screen; onActivityResult matches it to rerun the
     * reads and switch between the cards and the permission prompt views.
     */
    private val REQUEST_CODE_APP_CACHES = 122

    /**
     * The permission checked and requested below API 33.
     */
    private val writeExternal: String = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * Media permissions added at API 33; they are only checked and requested on that level and
     * above.
     */
    private val readVideo: String = Manifest.permission.READ_MEDIA_VIDEO
    private val readImages: String = Manifest.permission.READ_MEDIA_IMAGES

    /**
     * Holds only the media pair; writeExternal is checked on its own in the lower API branches.
     */
    private val permissions = arrayOf(readVideo, readImages)

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts, which the Activity Result API requires. requestPermissions
     * launches it with only the media permissions that are still missing.
     */
    private val videoImagesPermission = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean>? ->
        // Any denied permission leads to the settings dialog; otherwise continue to the junk files screen
        if (permissions!!.any { !it.value }) {
            showStorageSettingDialog()
        } else {
            // The callback ignores isAdDisplay and adNetwork, so it opens the junk files screen
            // the same way for either outcome of the ad step.
            SMAdUtils.showInterstitialAds(this, object : FullAdListener {
                override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                    startActivity(Intent(this@JunkMainActivity, JunkFileActivity::class.java))
                }
            })
        }
    }

    /**
     * Shown after a denial: OK opens this app's system details page, addressed by a package: URI,
     * where the user can grant storage access by hand. Cancel only closes the dialog.
     */
    private fun showStorageSettingDialog() {
        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Material3).setTitle("Storage Permission").setMessage("Permission is required for finding junk files, Please storage permission from setting").setPositiveButton("Ok", DialogInterface.OnClickListener { dialogInterface: DialogInterface, which: Int ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + packageName)
            startActivity(intent)
        }).setNegativeButton("Cancel", null).show()
    }

    /**
     * Assigned in onCreate; the click listeners and the main-thread updates of the background
     * reads use it, so none of them may run before onCreate inflates the layout.
     */
    lateinit var binding: ActivityJunkMainctivityBinding

    /**
     * Request code for JunkNewActivity; when that screen returns, only the cache total is
     * reloaded.
     */
    val JUNK_NEW_ACTIVITY_REQUEST_CODE = 1001

    /**
     * Cache bytes summed over the packages in AppSinglton.allAppList; it is reset to 0 when each
     * load starts and replaced on the main thread when the load ends.
     */
    var totalCache: Long = 0L

    /**
     * Sizes in gigabytes of the chosen base, 0.0 until the reads finish; they are written from IO
     * threads and read on the main thread.
     */
    var totalStorage = 0.0
    var freeStorage = 0.0
    // The free and used percentages need the total, so they wait for its read.
    private var totalStorageRead: Deferred<*>? = null
    /**
     * Reads the total bytes of the volume holding the data directory and stores the Deferred so
     * getFreeStorageSize can wait for it. It must run before getFreeStorageSize, as it does in
     * onCreate and onActivityResult; otherwise the await there finds null and skips the wait.
     */
    private fun getTotalStorageSize(context: Context) {

        totalStorageRead = CoroutineScope(Dispatchers.IO).async {
            val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val sizeInBytes: Long
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                try {
                    val storageStatsManager =
                        context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                    // getUuidForPath and getTotalBytes can throw IOException, which the catch
                    // below absorbs.
                    val uuid = storageManager.getUuidForPath(Environment.getDataDirectory())
                    sizeInBytes = storageStatsManager.getTotalBytes(uuid)
                    val factor =
                        StorageUtil.getStorageSizeRepresentation(sizeInBytes).base
                    // 1024 cubed is 1073741824 and 1000 cubed is 1000000000, both within Int
                    // range, so the product cannot overflow before the conversion to Double. For
                    // example, 137438953472 bytes over base 1024 gives 128.0.
                    // On IOException the field keeps its previous value, which starts at 0.0.
                    totalStorage = sizeInBytes / (factor * factor * factor).toDouble()
                } catch (e: IOException) {
                }

            } else {
                TODO("Implementation for devices that work on lower versions")
            }
            // The label is updated on the main thread because this block runs on an IO thread; it
            // shows the raw Double, without rounding.
            CoroutineScope(Dispatchers.Main).launch {
                binding.tvTotalStorageSize.setText(resources.getString(com.quavotix.appupate.wbstatus.R.string.total_32_gb) + "\n" + totalStorage.toString() + "\nGB")
            }

        }
    }

    /**
     * Works like getTotalStorageSize but reads free bytes. After its own read it awaits
     * totalStorageRead, so the percentages below divide by the finished total rather than the
     * initial 0.0.
     */
    private fun getFreeStorageSize(context: Context) {
        CoroutineScope(Dispatchers.IO).async {
            val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val sizeInBytes: Long
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                try {
                    val storageStatsManager =
                        context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                    val uuid = storageManager.getUuidForPath(Environment.getDataDirectory())
                    sizeInBytes = storageStatsManager.getFreeBytes(uuid)
                    val factor =
                        StorageUtil.getStorageSizeRepresentation(sizeInBytes).base
                    freeStorage = sizeInBytes / (factor * factor * factor).toDouble()

                } catch (e: IOException) {
                }

            } else {
                TODO("Implementation for devices that work on lower versions")
            }
            // await suspends without blocking the IO thread; when totalStorageRead is null, the
            // safe call skips the wait and the current totalStorage is used.
            totalStorageRead?.await()
            CoroutineScope(Dispatchers.Main).launch {
                binding.tvAvailableStoragePer.setText("${roundOfDouble(freeStorage)} GB (${calculatePercentage(totalStorage, freeStorage)}%)")
                // Used space is total minus free, rounded before its percentage is taken; for a
                // total of 128.0 and 32.0 free, the labels read 32.0 GB (25.0%) and 96.0 GB
                // (75.0%).
                val usedSizePer = roundOfDouble(totalStorage - freeStorage)
                binding.tvUsedStoragePer.setText(
                    "$usedSizePer GB (${calculatePercentage(
                        totalStorage,
                        usedSizePer
                    )}%)"
                )
            }
        }
    }

    /**
     * Sums cacheBytes from StorageStatsManager.queryStatsForUid for each package in
     * AppSinglton.allAppList, which must be non-null here because !! throws otherwise. Packages
     * are only queried on API 27 and above; a package whose lookup or query throws, such as one no
     * longer installed, is logged and left out of the sum.
     */
    private fun loadCacheStats(context: Context) {
        // The old total is cleared at once on the calling thread, before the new sum is ready.
        totalCache = 0
        CoroutineScope(Dispatchers.IO).async {
            // Each load sums on its own, so two loads running at once don't add into one total.
            var cacheSum = 0L
            for (appPackage in AppSinglton.allAppList!!) {
                if (Build.VERSION.SDK_INT > 26) {
                    try {
                        val applicationInfo: ApplicationInfo =
                            context.packageManager.getApplicationInfo(appPackage, 0)
                        val storageStatsManager =
                            context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                        val storageStats = storageStatsManager.queryStatsForUid(
                            applicationInfo.storageUuid, applicationInfo.uid
                        )

                        cacheSum += storageStats.cacheBytes
                        println("totalCache$cacheSum")

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The sum is stored on the main thread together with the label update, so the field
            // changes on the same thread that shows it.
            CoroutineScope(Dispatchers.Main).launch {
                totalCache = cacheSum
                binding.tvUsedCachePer.text = Utils.formatSize(totalCache)
            }
        }
    }

    /**
     * Gives number2 as a percentage of number1, rounded by roundOfDouble; 32.0 of 128.0 gives
     * 25.0.
     */
    fun calculatePercentage(number1: Double, number2: Double): Double {
        val result = (number2 / number1) * 100
        return roundOfDouble(result)
    }

    fun roundOfDouble(number: Double): Double {
        var number = number
        number = String.format(Locale.US, "%.3f", number).toDouble()
        number = String.format(Locale.US, "%.2f", number).toDouble()
        number = String.format(Locale.US, "%.1f", number).toDouble()
        return number
    }

    /**
     * Picks the unit base that the storage reads cube to turn byte counts into gigabytes.
     */
    object StorageUtil {
        /**
         * Returns the size representation of the specified [storageSizeInBytes] in Binary or Decimal unit.
         */
        fun getStorageSizeRepresentation(storageSizeInBytes: Long): SizeRepresentation {
            val binaryUnit = 1024
            val storageSizeInGiB =
                storageSizeInBytes.toDouble() / binaryUnit.toDouble().pow(3.0)
            // roundToInt returns an Int, so its remainder by 1.0 is 0.0 and Binary is returned;
            // for 137438953472 bytes the GiB value is 128.0 and the base is 1024.
            return if (storageSizeInGiB.roundToInt() % 1.0 == 0.0) SizeRepresentation.Binary else SizeRepresentation.Decimal
        }
    }

    /**
     * base is the per-step divisor; callers multiply it by itself three times to reach gigabytes.
     */
    enum class SizeRepresentation(val base: Int) {
        Binary(1024), Decimal(1000)
    }

    /**
     * Wires the two feature cards and the usage access button; onCreate calls it once, after the
     * binding exists.
     */
    private fun buttonClick() {
        binding.card1.setOnClickListener {
            // Opens JunkNewActivity only above API 26, the same level from which loadCacheStats
            // queries cache stats; the request code makes its return reload the cache total.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                SMAdUtils.showInterstitialAds(this, object : FullAdListener {
                    override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                        startActivityForResult(Intent(this@JunkMainActivity, JunkNewActivity::class.java), JUNK_NEW_ACTIVITY_REQUEST_CODE)
                    }
                })
            } else {
                Toast.makeText(this, "Your device is not supported", Toast.LENGTH_SHORT).show()
            }
        }

        // Opens JunkFileActivity once storage access is granted; otherwise it hands over to
        // requestPermissions, which checks again and chooses between the explanation dialog and
        // the system prompt.
        binding.card2.setOnClickListener {
            val listPermissionNeeded = ArrayList<String>()
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionNeeded.add(permission)
                }
            }
            // On API 33 and above the media pair is checked; below that, only writeExternal is
            // checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (listPermissionNeeded.isNotEmpty()) {
                    requestPermissions()
                } else {
                    SMAdUtils.showInterstitialAds(this, object : FullAdListener {
                        override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                            startActivity(Intent(this@JunkMainActivity, JunkFileActivity::class.java))
                        }
                    })
                }
            } else {
                if (ContextCompat.checkSelfPermission(this, writeExternal) == PackageManager.PERMISSION_GRANTED) {
                    SMAdUtils.showInterstitialAds(this, object : FullAdListener {
                        override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                            startActivity(Intent(this@JunkMainActivity, JunkFileActivity::class.java))
                        }
                    })
                } else {
                    requestPermissions()
                }
            }
        }
        // Reopens usage access settings under REQUEST_CODE_APP_CACHES, so returning from there
        // runs the same check as the request started from onCreate.
        binding.btnAllow.setOnClickListener {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                data = Uri.fromParts("package", packageName, null)
            }
            startActivityForResult(intent, REQUEST_CODE_APP_CACHES)
        }

    }

    /**
     * From API 33 it requests only the missing media permissions, first showing an explanation
     * dialog when the system reports a rationale for any of them. Below API 33 it handles
     * writeExternal the same way, and when that permission is already granted it goes straight to
     * the ad and JunkFileActivity.
     */
    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val listPermissionNeeded = ArrayList<String>()
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    listPermissionNeeded.add(permission)
                }
            }
            if (listPermissionNeeded.isNotEmpty()) {

                if (listPermissionNeeded.any {
                        shouldShowRequestPermissionRationale(
                            it
                        )
                    }) {
                    AlertDialog.Builder(this).setTitle("Storage Permission")
                        .setMessage("Storage permission is needed in order to find junk files."
                        ).setNegativeButton("Cancel", object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface, which: Int) {
                                Toast.makeText(this@JunkMainActivity, "Read media storage permission denied!", Toast.LENGTH_SHORT).show()
                                dialogInterface.dismiss()
                            }
                        }).setPositiveButton("OK",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                    videoImagesPermission.launch(
                                        listPermissionNeeded.toTypedArray()
                                    )
                                }
                            }).show()
                    // Returning here leaves the launch to the dialog's OK button, so the system
                    // prompt does not appear together with the dialog.
                    return
                }
                videoImagesPermission.launch(listPermissionNeeded.toTypedArray())
            } else {
                // Reached only when every media permission is already granted; it shows a toast
                // and opens no screen.
                Toast.makeText(
                    this,
                    "Read media storage permission granted",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    writeExternal
                ) == (PackageManager.PERMISSION_GRANTED)
            ) {
                SMAdUtils.showInterstitialAds(this, object : FullAdListener {
                    override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                        startActivity(Intent(this@JunkMainActivity, JunkFileActivity::class.java))
                    }
                })

            } else if (shouldShowRequestPermissionRationale(writeExternal)) {
                AlertDialog.Builder(this).setTitle("Storage Permission")
                    .setMessage("Storage permission is needed in order to find junk files")
                    .setNegativeButton(
                        "Cancel", object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface, which: Int) {
                                Toast.makeText(this@JunkMainActivity, "Read external storage permission denied!", Toast.LENGTH_SHORT).show()
                                dialogInterface.dismiss()
                            }
                        }).setPositiveButton(
                        "OK",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                writeExternalPermission.launch(writeExternal)
                            }
                        }).show()
            } else {
                writeExternalPermission.launch(writeExternal)
            }
        }
    }

    /**
     * Registered at construction like videoImagesPermission; a grant opens JunkFileActivity
     * directly, and a denial shows the settings dialog.
     */
    private val writeExternalPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startActivity(Intent(this, JunkFileActivity::class.java))
            } else {
                showStorageSettingDialog()
            }
        }

    /**
     * Inflates the layout before anything reads binding, then starts the three reads only when
     * usage access is granted; otherwise it opens usage access settings and leaves the reads to
     * onActivityResult.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJunkMainctivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setNavigationBarColor(
            getColor(
                com.quavotix.appupate.wbstatus.R.color.card_bg
            )
        )

        if (AppUtils.checkUsageStatsPermission(this@JunkMainActivity)) {
            loadCacheStats(this@JunkMainActivity)
            // The total read starts before the free read, so totalStorageRead is already set when
            // the free read awaits it.
            getTotalStorageSize(this@JunkMainActivity)
            getFreeStorageSize(this@JunkMainActivity)
        } else {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                data = Uri.fromParts("package", packageName, null)
            }
            startActivityForResult(intent, REQUEST_CODE_APP_CACHES)
        }

        SMAdUtils.showAdaptiveAds(this, binding.junkMainAd)

        buttonClick()
        binding.junkMainToolBar.setNavigationOnClickListener {
            finish()
        }

    }

    /**
     * For the usage access request it checks the permission again. When granted, it reruns the
     * reads and shows the cards; when not, it hides the cards and shows the permission prompt
     * views and the Allow button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_APP_CACHES) {
            if (AppUtils.checkUsageStatsPermission(this@JunkMainActivity)) {
                loadCacheStats(this@JunkMainActivity)
                getTotalStorageSize(this@JunkMainActivity)
                getFreeStorageSize(this@JunkMainActivity)
                binding.ivPermt.visibility = View.GONE
                binding.tv1.visibility = View.GONE
                binding.tv2.visibility = View.GONE
                binding.btnAllow.visibility = View.GONE
                binding.card1.visibility = View.VISIBLE
                binding.card2.visibility = View.VISIBLE
                binding.cardJunkMain.visibility = View.VISIBLE
            } else {
                binding.ivPermt.visibility = View.VISIBLE
                binding.tv1.visibility = View.VISIBLE
                binding.tv2.visibility = View.VISIBLE
                binding.btnAllow.visibility = View.VISIBLE
                binding.card1.visibility = View.GONE
                binding.card2.visibility = View.GONE
                binding.cardJunkMain.visibility = View.GONE
            }
        } else if (requestCode == JUNK_NEW_ACTIVITY_REQUEST_CODE) {
            // Returning from JunkNewActivity
            loadCacheStats(this@JunkMainActivity)
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Delegates to Utils.formatSize, the same formatter that fills the cache label.
     */
    fun formatSize(size: Long): String = Utils.formatSize(size)
}
