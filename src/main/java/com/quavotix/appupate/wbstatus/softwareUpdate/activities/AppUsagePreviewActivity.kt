/*
 * Screen that only inflates its layout and shows it, with no listeners or data loading, so
 * everything it displays comes from the layout itself.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavotix.appupate.wbstatus.databinding.ActivityAppUsagePreviewBinding

class AppUsagePreviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAppUsagePreviewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppUsagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }
}
