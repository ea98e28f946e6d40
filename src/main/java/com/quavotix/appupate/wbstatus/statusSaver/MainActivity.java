/*
 * Sets up the status saver screen: inflates its layout, makes the toolbar's navigation button
 * close the activity, loads a banner into the ad container, adds RecentWapp to the host container
 * on a first creation only, and starts two services. The fragment step depends on saved state, but
 * the service starts do not, so they repeat whenever the activity is created again.
 */
package com.quavotix.appupate.wbstatus.statusSaver;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quavotix.appupate.wbstatus.R;
import com.quavotix.appupate.wbstatus.statusSaver.fragment.RecentWapp;
import com.quavotix.appupate.wbstatus.statusSaver.services.FileObserverService1;
import com.quavotix.appupate.wbstatus.statusSaver.services.WhatsappStatusCheckService;
import com.quavotix.appupate.wbstatus.statusSaver.util.AdController;

/** The status saver: hosts RecentWapp with a banner, and starts the status watchers. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.status_tool_bar);
        toolbar.setNavigationOnClickListener(v -> finish());
        AdController.loadBannerAd(this, (LinearLayout) findViewById(R.id.ll_status_ad));
        // After a recreation the fragment manager restores the existing RecentWapp itself, so
        // replacing it on every pass would throw away the restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.hostFragment, new RecentWapp()).commit();
        }
        // Both services are started on every onCreate, including recreations after a rotation, not
        // only on the first.
        startService(new Intent(this, WhatsappStatusCheckService.class));
        startService(new Intent(this, FileObserverService1.class));
    }
}
