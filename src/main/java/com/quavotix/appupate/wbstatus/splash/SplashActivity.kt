/*
 * Shows a splash screen with an ad, then after a fixed delay scans the device's installed packages
 * and opens either the language picker or the main screen. onCreate schedules goToMain on the main
 * looper. goToMain runs getApps synchronously, then shows an entry interstitial whose completion
 * callback calls openNextScreen. getApps splits packages into launchable system apps and
 * non-system apps, builds AppDetails1 records for each group and for the combined list, and
 * publishes them through AppSinglton and AppDetailsSingelton. openNextScreen picks the destination
 * by whether a saved language exists and passes the two group sizes as extras.
 */
package com.quavotix.appupate.wbstatus.splash

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.sm.smadlib.app.LibSplashActivity
import com.sm.smadlib.handlers.AdsHandler
import com.sm.smadlib.listeners.FullAdListener
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.ActivitySplashBinding
import com.quavotix.appupate.wbstatus.language.LanguageActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.Main2Activity
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1
import com.quavotix.appupate.wbstatus.statusSaver.util.SharedPrefs
import com.quavotix.appupate.wbstatus.utils.AppDetailsSingelton
import com.quavotix.appupate.wbstatus.utils.AppSinglton
import com.quavotix.appupate.wbstatus.utils.AppUtils
import com.quavotix.appupate.wbstatus.utils.SMAdUtils

import java.util.ArrayList
import java.util.Locale

class SplashActivity : LibSplashActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Bound to the main looper so the delayed callback runs on the UI thread, and kept as a field
     * so onDestroy can cancel it.
     */
    private val splashHandler = Handler(Looper.getMainLooper())
    /**
     * These lists are filled only by getApps and are not cleared anywhere here, so every call
     * appends to what is already present.
     */
    var newSystemApps = ArrayList<String>()
    /**
     * Holds every package without either system flag, whether or not it has a launch intent.
     */
    var newInstalledApps = ArrayList<String>()
    var appList = ArrayList<String>()
    var installedAppDetails = ArrayList<AppDetails1>()
    var allAppDetails = ArrayList<AppDetails1>()
    var systemAppList = ArrayList<AppDetails1>()

    private fun getApps() {
        // Flags of 0 ask for no extra data; only packageName and flags are read from each entry.
        val installedPackages = packageManager.getInstalledApplications(0)

        for (appInfo in installedPackages) {
            // System apps, including updated system apps
            if (appInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0) {
                // Only keep system apps that have a launch intent
                if (isPackageLaunchable(this, appInfo.packageName)) {
                    // A system package with no launch intent lands in neither list, because the
                    // else branch only takes packages without either system flag.
                    newSystemApps.add(appInfo.packageName)

                    // versionName fills both version arguments of AppDetails1, and lastUpdateTime
                    // is set afterwards as updateDate.
                    val packageInfo = this.packageManager.getPackageInfo(appInfo.packageName, 0)
                    val applicationInfo = packageManager.getApplicationInfo(packageInfo.packageName, PackageManager.GET_META_DATA)
                    val label = applicationInfo.loadLabel(packageManager).toString()
                    val versionName = packageInfo.versionName
                    // The try covers only building the record; if it throws NameNotFoundException,
                    // the app keeps its name in newSystemApps but gets no entry in systemAppList.
                    try {
                        systemAppList.add(
                            AppDetails1(
                                packageInfo.packageName,
                                versionName,
                                versionName,
                                label,
                                AppUtils.bytesToMegabytes(
                                    AppUtils.getInstalledAppSize(
                                        packageInfo.packageName,
                                        this.packageManager
                                    )
                                ),
                                this.packageManager.getPackageInfo(
                                    packageInfo.packageName,
                                    0
                                ).firstInstallTime
                            ).apply { updateDate = packageInfo.lastUpdateTime }
                        )
                    } catch (_: PackageManager.NameNotFoundException) {
                    }
                }
            } else {
                newInstalledApps.add(appInfo.packageName)
            }
        }

        // systemAppList is published here, before the detail loops below; the other two detail
        // lists are published only at the end of the method.
        AppDetailsSingelton.systemAppList = systemAppList

        AppSinglton.systemAppList = newSystemApps

        AppSinglton.installedAppList = newInstalledApps

        // appList holds system apps first, then user apps. allAppDetails is built from it, so it keeps
        // that order. For example, 3 system and 5 user apps give 8 entries with the system ones at
        // indices 0 to 2.
        newSystemApps.forEach {
            appList.add(it)
        }
        newInstalledApps.forEach {
            appList.add(it)
        }

        // installedAppDetails covers user-installed apps only. allAppDetails covers both groups.
        newInstalledApps.forEach {

            // Every user app is looked up twice: here for installedAppDetails and again in the
            // appList loop for allAppDetails. Each lookup includes a size query.
            val packageInfo = this.packageManager.getPackageInfo(it, 0)
            val applicationInfo = packageManager.getApplicationInfo(it, PackageManager.GET_META_DATA)
            val label = applicationInfo.loadLabel(packageManager).toString()
            val versionName = packageInfo.versionName
            try {
                installedAppDetails.add(
                    AppDetails1(
                        it,
                        versionName,
                        versionName,
                        label,
                        AppUtils.bytesToMegabytes(
                            AppUtils.getInstalledAppSize(
                                it,
                                this.packageManager
                            )
                        ),
                        this.packageManager.getPackageInfo(
                            it,
                            0
                        ).firstInstallTime
                    ).apply { updateDate = packageInfo.lastUpdateTime }
                )
            } catch (_: PackageManager.NameNotFoundException) {

            }

        }

        // System apps are looked up again here, so allAppDetails holds records separate from
        // systemAppList. For example, 3 system and 5 user apps give 3 + 5 + 8 = 16 records in all.
        appList.forEach {
            val packageInfo = this.packageManager.getPackageInfo(it, 0)
            val applicationInfo = packageManager.getApplicationInfo(it, PackageManager.GET_META_DATA)
            val label = applicationInfo.loadLabel(packageManager).toString()
            val versionName = packageInfo.versionName
            try {
                allAppDetails.add(
                    AppDetails1(
                        it,
                        versionName,
                        versionName,
                        label,
                        AppUtils.bytesToMegabytes(
                            AppUtils.getInstalledAppSize(
                                it,
                                this.packageManager
                            )
                        ),
                        this.packageManager.getPackageInfo(
                            it,
                            0
                        ).firstInstallTime
                    ).apply { updateDate = packageInfo.lastUpdateTime }
                )
            } catch (_: PackageManager.NameNotFoundException) {
            }
        }

        // The user-only details go to AppDetailsSingelton, while the combined details and the
        // combined name list go to AppSinglton.
        AppDetailsSingelton.installedAppList = installedAppDetails


        AppSinglton.appList = allAppDetails
        AppSinglton.allAppList = appList
    }

    private fun goToMain() {
        // The scan must finish before the ad callback, because openNextScreen passes the list
        // sizes as extras.
        getApps()
        SMAdUtils.showEntryInterstitialAds(this, object : FullAdListener {
            // isAdDisplay and adNetwork are ignored, so the route is the same whether or not an ad
            // appeared.
            override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                openNextScreen()
            }
        })
    }

    /**
     * Returns true when the package manager gives a launch intent for the package. It is used only
     * to filter system apps.
     */
    private fun isPackageLaunchable(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        return intent != null
    }


    private fun openNextScreen() {
        // A null result means no saved choice, which sends the user to LanguageActivity. Any
        // stored value leads to Main2Activity.
        val language = SharedPrefs.getLanguage(this, null)
       println("language"+ language)

        if (language != null) {
            // The stored string becomes the default locale and this activity's resource locale
            // before leaving. The context returned by createConfigurationContext is discarded, so
            // only updateConfiguration changes these resources.
            val locale = Locale(language)
            Locale.setDefault(locale)
            val config = resources.configuration
            config.setLocale(locale)
            createConfigurationContext(config)
            resources.updateConfiguration(config, resources.displayMetrics)
            // Both branches record the time of leaving the splash in adDisplayTime.
            SMAdUtils.adDisplayTime = System.currentTimeMillis()

            val main2ActivityIntent = Intent(this, Main2Activity::class.java)
            // Only the sizes are sent, read after getApps has run. For example, 3 launchable
            // system apps and 5 others send 3 and 5.
            main2ActivityIntent.putExtra("newSystemApps", newSystemApps.size)
            main2ActivityIntent.putExtra("newInstalledApps", newInstalledApps.size)
            startActivity(main2ActivityIntent)
            // finish removes the splash from the back stack, so Back from the next screen does not
            // return here.
            finish()
        } else {
            SMAdUtils.adDisplayTime = System.currentTimeMillis()
            val languageActivityIntent = Intent(this, LanguageActivity::class.java)
            languageActivityIntent.putExtra("newSystemApps", newSystemApps.size)
            languageActivityIntent.putExtra("newInstalledApps", newInstalledApps.size)
            startActivity(languageActivityIntent)
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.navigationBarColor = getColor(R.color.card_bg)

        // Ad setup runs before the adaptive ad is requested into binding.splashAd.
        SMAdUtils.enabledisable(this)

        AdsHandler.initAdConfig(this)

        SMAdUtils.showSplashAdaptiveAds(this, binding.splashAd)

        // The handler is on the main looper, where onCreate runs. The 7000 ms delay
        // gives the splash ad time to show before the package scan and the entry interstitial.
        splashHandler.postDelayed({
            goToMain()
        }, 7000)

    }

    // Leaving the splash before the delay ends cancels the move to the next screen.
    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler, which here is
        // only the goToMain runnable.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
