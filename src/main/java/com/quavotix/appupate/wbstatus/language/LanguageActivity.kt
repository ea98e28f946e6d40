/*
 * Lets the user pick one of five app languages and, on the Next menu item, applies it and opens
 * Main2Activity. onCreate reads the saved language code from SharedPrefs to preselect a row,
 * builds the list, and keeps two app counts from the launch intent to pass forward. A row tap only
 * stores a code in StoreLanguage, and applyLanguage later turns that code into the locale and
 * saves it. Whether a code was ever saved decides what Back does: it finishes when one was saved
 * and shows an exit dialog when none was.
 */
package com.quavotix.appupate.wbstatus.language

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.sm.smadlib.listeners.FullAdListener
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.ActivityLanguageBinding
import com.quavotix.appupate.wbstatus.databinding.ExitDialogBinding
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.Main2Activity
import com.quavotix.appupate.wbstatus.statusSaver.util.SharedPrefs
import com.quavotix.appupate.wbstatus.utils.AppUtils
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLanguageBinding
    private val languageModel = ArrayList<LanguageModel>()
    private lateinit var languageAdapter: LanguageAdapter
    /**
     * Index into languageModel. The branches in loadLanguages must follow the add order there: hi=0,
     * en=1, ar=2, es=3, ja=4.
     */
    private var selectedLanguage = 0
    /**
     * Counts read from the launch intent, 0 when the extra is absent, and forwarded unchanged to
     * Main2Activity under the same keys.
     */
    var installedSize = 0
    var systemSize = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        window.navigationBarColor = getColor(R.color.card_bg)
        // loadLanguages must run before setAdapter, because setAdapter indexes
        // languageModel[selectedLanguage] and would throw on an empty list.
        loadLanguages()
        setAdapter()
        installedSize = intent.getIntExtra("newInstalledApps", 0)
        systemSize = intent.getIntExtra("newSystemApps", 0)
        setSupportActionBar(binding.langToolBar)
        SMAdUtils.showAdaptiveAds(this, binding.llLangAds)
        // The content view is set last, after the toolbar and banner ad are attached to the
        // inflated views.
        setContentView(binding.root)
    }

    private fun setAdapter() {
        // A tap only records the choice in StoreLanguage. Nothing is applied or saved until Next
        // runs applyLanguage.
        languageAdapter = LanguageAdapter(languageModel) { _, language ->
            StoreLanguage.setLanguage(language)

        }
        languageAdapter.setLanguagePosition(selectedLanguage)
        // The preselected row counts as chosen, so Next without a tap keeps it.
        StoreLanguage.setLanguage(languageModel[selectedLanguage].langSel)
        binding.rvLanguage.adapter = languageAdapter

    }

    private fun loadLanguages() {
        // For example, a saved "es" gives index 3, while null (nothing saved yet) or any code not
        // listed falls back to 1, English.
        when (SharedPrefs.getLanguage(this, null)) {
            "hi" -> {
                selectedLanguage = 0
            }

            "en" -> {
                selectedLanguage = 1
            }

            "ar" -> {
                selectedLanguage = 2
            }

            "es" -> {
                selectedLanguage = 3
            }

            "ja" -> {
                selectedLanguage = 4
            }

            else -> {
                selectedLanguage = 1
            }
        }
        // Clearing first means a repeated call rebuilds the same five rows at the same indices
        // instead of appending duplicates.
        languageModel.clear()

        languageModel.add(
            LanguageModel(
                resources.getString(R.string.hindi),
                R.drawable.india_flag_icon,
                "hi",
                false
            )
        )
        languageModel.add(
            LanguageModel(
                resources.getString(R.string.english),
                R.drawable.us_icon,
                "en",
                false
            )
        )
        languageModel.add(
            LanguageModel(
                resources.getString(R.string.arabic),
                R.drawable.arabic_icon,
                "ar",
                false
            )
        )
        languageModel.add(
            LanguageModel(
                resources.getString(R.string.spanish),
                R.drawable.spain,
                "es",
                false
            )
        )
        languageModel.add(
            LanguageModel(
                resources.getString(R.string.japanese),
                R.drawable.japan,
                "ja",
                false
            )
        )


    }

    fun applyLanguage() {
        // The Locale is built from the code held in StoreLanguage, for example "ar" for Arabic,
        // and setDefault changes the default for the whole process.
        val newLocale = Locale(StoreLanguage.getLanguage())
        Locale.setDefault(newLocale)
        val newConfig = resources.configuration
        newConfig.setLocale(newLocale)

        createConfigurationContext(newConfig)
        // Pushing the configuration into this activity's resources happens before Main2Activity is
        // started, so the next screen is created under the new locale.
        resources.updateConfiguration(newConfig, resources.displayMetrics)
        // Saving the code here is what later makes onBackPressed finish directly and loadLanguages
        // preselect this row on the next visit.
        SharedPrefs.setLanguage(this, StoreLanguage.getLanguage())
    }

    override fun onBackPressed() {
        // A null stored language means no choice has ever been confirmed with Next, so Back offers
        // the exit dialog instead of just leaving.
        if (SharedPrefs.getLanguage(this, null) != null) {
            finish()
        } else {
            exitDialog()
        }

    }


    private fun exitDialog() {
        // This local binding shadows the activity's field, so inside apply the names refer to the
        // dialog's views.
        val dialog = Dialog(this, R.style.DialogTheme)
        val binding = ExitDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.show()
        SMAdUtils.showNativeAd(this, binding.exitAd)

        binding.apply {
            // finishAffinity closes this activity together with the activities beneath it in the
            // same task.
            ivExitBtn.setOnClickListener { finishAffinity() }
            ivExitBtnCancel.setOnClickListener { dialog.dismiss() }
            tvRateApp.setOnClickListener { AppUtils.rateUs(this@LanguageActivity) }
            tvMoreApp.setOnClickListener { AppUtils.moreApps(this@LanguageActivity) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.next_language_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.next) {
            // Navigation waits for the interstitial's onComplete callback whatever isAdDisplay
            // reports, so the language is applied only after the ad flow ends.
            CoroutineScope(Dispatchers.Main).launch {
                if (SharedPrefs.getLanguage(this@LanguageActivity, null) == null) {
                    SMAdUtils.showInterstitialAds(this@LanguageActivity, object : FullAdListener {
                        override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                            applyLanguage()
                            val intent = Intent(
                                this@LanguageActivity, Main2Activity::class.java
                            ).apply {
                                // The counts received in onCreate pass through unchanged.
                                putExtra("newSystemApps", systemSize)
                                putExtra("newInstalledApps", installedSize)
                            }
                            startActivity(intent)
                            // Finishing removes this screen, so Back from Main2Activity does not
                            // return to the language list.
                            finish()

                        }
                    })
                } else {
                    SMAdUtils.showInterstitialAds(this@LanguageActivity, object : FullAdListener {
                        override fun onComplete(isAdDisplay: Boolean, adNetwork: String) {
                            applyLanguage()
                            val intent = Intent(
                                this@LanguageActivity, Main2Activity::class.java
                            ).apply {
                                putExtra("newSystemApps", systemSize)
                                putExtra("newInstalledApps", installedSize)
                            }
                            startActivity(intent)
                            finish()

                        }

                    })
                }

            }
        }
        // The super result is returned for every item, including Next, after the coroutine has
        // been launched.
        return super.onOptionsItemSelected(item)

    }
}
