/*
 * Side-menu screen that inflates the drawer layout, colours the navigation bar, wires the menu
 * rows and loads an adaptive ad into tvVr. Each row hands off to AppUtils to open the privacy
 * policy, show more apps, rate or share the app, and the back icon closes the screen.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.DrawerLayoutBinding
import com.quavotix.appupate.wbstatus.utils.AppUtils
import com.quavotix.appupate.wbstatus.utils.SMAdUtils

class DrawerActivity : AppCompatActivity() {
    private lateinit var binding: DrawerLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerLayoutBinding.inflate(layoutInflater)
        window.navigationBarColor = getColor(R.color.software_update_bg)
        setContentView(binding.root)
        buttonClick()
        SMAdUtils.showAdaptiveAds(this,binding.tvVr)
    }

    private fun buttonClick() {
        binding.tvPrivacy.setOnClickListener {
            // The privacy policy address comes from the pp_url string resource.
            AppUtils.openUrl(this, getString(R.string.pp_url))
        }
        binding.tvMoreApps.setOnClickListener {
            AppUtils.moreApps(this)
        }
        binding.tvRateUs.setOnClickListener {
            AppUtils.rateUs(this)
        }
        binding.tvAppShare.setOnClickListener {
            AppUtils.shareApp(this)
        }
        binding.ivDrawerBack.setOnClickListener {
            // Closing returns to whichever screen opened this one.
            finish()
        }
    }
}
