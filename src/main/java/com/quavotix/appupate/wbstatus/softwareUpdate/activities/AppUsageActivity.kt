/*
 * Shows, as a pie chart, a total line and a list, how long each launchable app spent in the
 * foreground over a range picked from a spinner. The spinner's selected index goes to
 * loadPieChart, which queries UsageStatsManager, fills the shared appUsageList with one
 * AppUsageModel per app, and hands that list to the chart slices and to the adapter. Index 0 also
 * loads at startup and after returning from the usage access settings screen. Without usage
 * access, the activity opens that system screen and, on return, checks again to choose between the
 * usage views and the permission prompt. loadAdapter has to run before buttonClick, because
 * buttonClick may call loadPieChart, which uses the lateinit adapter.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.activities

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.ActivityAppUsageBinding
import com.quavotix.appupate.wbstatus.softwareUpdate.adapter.AppUsageAdapter
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppUsageModel
import com.quavotix.appupate.wbstatus.softwareUpdate.model.Interval
import com.quavotix.appupate.wbstatus.utils.AppUtils
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import ir.mahozad.android.PieChart
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class AppUsageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAppUsageBinding
    /**
     * Rebuilt on every loadPieChart call: cleared first, then refilled with one entry per kept
     * app, and this same object feeds the total, the slices and the adapter.
     */
    private var appUsageList: ArrayList<AppUsageModel> = ArrayList()
    private lateinit var appUsageAdapter: AppUsageAdapter
    /**
     * Links the settings request sent from buttonClick to the permission check in
     * onActivityResult.
     */
    private val REQUEST_CODE_APP_USAGE = 125
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppUsageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.navigationBarColor = getColor(R.color.card_bg)
        SMAdUtils.showAdaptiveAds(this,binding.appUsageAd)
        loadSpinner()
        // Must come before buttonClick. With permission already granted, buttonClick calls
        // loadPieChart at once, and that reads appUsageAdapter, which would throw as an
        // uninitialized lateinit if it were not yet set.
        loadAdapter()
        buttonClick()

        binding.appUsageToolBar.setNavigationOnClickListener {
            finish()
        }

    }


    private fun loadAdapter() {
        appUsageAdapter = AppUsageAdapter()
    }

    private fun loadSpinner() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        println("todayInterval" + sdf.format(Interval.yesterday.start))
        println("todayInterval" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Interval.yesterday.end))

        // The spinner position picks a branch in both loadPieChart and getStartTimeForType: 0
        // today, 1 yesterday, 2 since Sunday, 3 since the first of the month; any higher index
        // measures from the current time, which gives an empty range.
        val ranges = resources.getStringArray(R.array.Languages)
        val timeSpinner = findViewById<Spinner?>(R.id.spinner_usage_time)
        // The nullable lookup means that a layout without this spinner gets no range picker, and
        // only the loads at startup and on return from settings run.
        if (timeSpinner != null) {
            val adapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item, ranges
            )

            timeSpinner.adapter = adapter

            timeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The bar is hidden again as the last step of loadPieChart.
                    binding.prgAppUsage.visibility = View.VISIBLE
                    loadPieChart(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        }
    }


    /**
     * Replaces appUsageList with data for the range at index value, then redraws the total, the
     * pie slices and the list. Every branch keeps only packages with foreground time above zero
     * that also have a launcher entry, and gives each kept app two random colours for its slice
     * gradient. The query runs on the calling thread, which for onCreate, onActivityResult and the
     * spinner listener is the main thread.
     */
    private fun loadPieChart(value: Int) {
        val usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val endTime = System.currentTimeMillis()
        // Only branch 2 and the else branch query with startTime. Branches 0 and 1 query with the
        // Interval bounds and pass startTime only to their log lines.
        val startTime = getStartTimeForType(value)

        when (value) {
            0 -> {
                appUsageList.clear()
                val usageStatsList = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY,
                    Interval.today.start,
                    Interval.today.end
                )
                // distinctBy keeps the first bucket returned for each package, so an app listed in
                // several daily buckets counts only that first bucket's time.
                val uniqueApps = usageStatsList.distinctBy { it.packageName }.toList()
                for (usageStats in uniqueApps) {
                    val appPackage = usageStats.packageName
                    val foregroundTime = usageStats.totalTimeInForeground
                    println("openTimes" + usageStats.lastTimeUsed)
                    if (foregroundTime > 0) {
                        if (isPackageLaunchable(this, appPackage)) {
                            println(
                                "Package23 " + appPackage + ", UsageTime: " + foregroundTime +
                                        ", StartTime: " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                                    startTime
                                ) +
                                        ", EndTime: " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                                    endTime
                                )
                            )
                            appUsageList.add(
                                AppUsageModel(
                                    pckgName = appPackage,
                                    usageTime = foregroundTime,
                                    getRandomColor(),
                                    getRandomColor()
                                )
                            )
                        }
                    }
                }
            }

            1 -> {
                appUsageList.clear()
                // This end-of-yesterday time, 23:59:59.999, only reaches the log line below; the
                // query itself uses Interval.yesterday.
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                calendar.add(Calendar.DATE, -1)
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                calendar.set(Calendar.MILLISECOND, 999)
                println("yesterdayStart" + Interval.yesterday.start)
                println("yesterdayEnd" + Interval.yesterday.end)

                val usageStatsList = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_BEST,
                    Interval.yesterday.start,
                    Interval.yesterday.end
                )
                println("usageStatsList" + usageStatsList)
                // As in branch 0, INTERVAL_BEST lets the system choose bucket sizes, and only the
                // first entry per package is kept, not a sum.
                val uniqueApps = usageStatsList.distinctBy { it.packageName }.toList()
                for (usageStats in uniqueApps) {
                    val appPackage = usageStats.packageName
                    println("psk" + appPackage)
                    val foregroundTime = usageStats.totalTimeInForeground
                    if (foregroundTime > 0) {
                        if (isPackageLaunchable(this, appPackage)) {
                            println(
                                "Package24 " + appPackage + ", UsageTime: " + foregroundTime +
                                        ", StartTime: " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                                    startTime
                                ) +
                                        ", EndTime: " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                                    calendar.getTimeInMillis()
                                )
                            )
                            appUsageList.add(
                                AppUsageModel(
                                    pckgName = appPackage,
                                    usageTime = foregroundTime,
                                    getRandomColor(),
                                    getRandomColor()
                                )
                            )
                        }
                    }
                }
            }

            2 -> {
                appUsageList.clear()
                val usageStatsList = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_BEST,
                    startTime,
                    endTime
                )
                // The range spans several buckets per app, so each app's buckets are added up,
                // in one pass over the list.
                val foregroundTimes = usageStatsList.groupingBy { it.packageName }
                    .fold(0L) { total, stats -> total + stats.totalTimeInForeground }
                // One entry per package, in first-seen order. Its time is read from
                // foregroundTimes, so getValue cannot throw, since every package here is a key of
                // that map. Example: buckets of 1000 ms and 500 ms for one app give 1500 ms.
                val uniqueApps = usageStatsList.distinctBy { it.packageName }.toList()
                for (usageStats in uniqueApps) {
                    val appPackage = usageStats.packageName
                    val foregroundTime = foregroundTimes.getValue(appPackage)
                    if (foregroundTime > 0) {
                        if (isPackageLaunchable(this, appPackage)) {
                            println(
                                "Package26 " + appPackage + ", UsageTime: " + foregroundTime +
                                        ", StartTime: " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                                    startTime
                                ) +
                                        ", EndTime: " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                                    endTime
                                )
                            )
                            appUsageList.add(
                                AppUsageModel(
                                    pckgName = appPackage,
                                    usageTime = foregroundTime,
                                    getRandomColor(),
                                    getRandomColor()
                                )
                            )
                        }
                    }
                }
            }

            else -> {
                // Same steps as branch 2, but startTime comes from getStartTimeForType for this
                // position: the first of the month for 3, or the current time for any higher
                // index.
                appUsageList.clear()
                val usageStatsList = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_BEST,
                    startTime,
                    endTime
                )
                // The range spans several buckets per app, so each app's buckets are added up,
                // in one pass over the list.
                val foregroundTimes = usageStatsList.groupingBy { it.packageName }
                    .fold(0L) { total, stats -> total + stats.totalTimeInForeground }
                val uniqueApps = usageStatsList.distinctBy { it.packageName }.toList()
                for (usageStats in uniqueApps) {
                    val appPackage = usageStats.packageName
                    val foregroundTime = foregroundTimes.getValue(appPackage)
                    if (foregroundTime > 0) {
                        if (isPackageLaunchable(this, appPackage)) {
                            println(
                                "Package25 " + appPackage + ", UsageTime: " + foregroundTime +
                                        ", StartTime: " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                                    startTime
                                ) +
                                        ", EndTime: " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                                    endTime
                                )
                            )
                            appUsageList.add(
                                AppUsageModel(
                                    pckgName = appPackage,
                                    usageTime = foregroundTime,
                                    getRandomColor(),
                                    getRandomColor()
                                )
                            )
                        }
                    }
                }
            }
        }

        val chart = findViewById<PieChart>(R.id.pieChart)

        // The total is summed as Int milliseconds and then split into whole hours, minutes and
        // seconds for the label.
        val totalUsageTimeInMillis = appUsageList.sumOf { it.usageTime.toInt() }
        val (hours, minutes, seconds) = millisecondsToHoursMinutesSeconds(totalUsageTimeInMillis.toLong())
        binding.tvTotalUsage.text = "${resources.getString(R.string.total_usage)} : ${hours}h ${minutes}m ${seconds}s"


        // Each slice value is the app's share of the total. Example: 30 min out of 2 h gives 0.25,
        // so all the slices together add up to 1.
        chart.slices = appUsageList.map {
            PieChart.Slice(
                value = (it.usageTime / totalUsageTimeInMillis.toFloat()),
                color1 = it.colorCode1,
                color2 = it.colorCode2,
                label = it.pckgName ?: "",
            )
        }
        chart.gradientType = PieChart.GradientType.RADIAL
        chart.legendsIcon = chart.legendsIcon
        chart.labelType = PieChart.LabelType.OUTSIDE_WITH_LINES_ON_SIDES
        // The adapter is given the field's list object, the same one that the next load clears and
        // refills. The adapter is set on the RecyclerView again on every load.
        appUsageAdapter.setAppUsageList(appUsageList)
        binding.rvAppUsage.adapter = appUsageAdapter
        binding.prgAppUsage.visibility = View.GONE

    }

    /**
     * Each channel is drawn from 0 to 255 inclusive, and Color.rgb makes the result fully opaque.
     */
    private fun getRandomColor(): Int {
        val r = (0..255).random()
        val g = (0..255).random()
        val b = (0..255).random()
        return Color.rgb(r, g, b)
    }

    /**
     * Returns, in the default time zone, the start of the range for a spinner position. A position
     * with no branch leaves the calendar at the current time.
     */
    private fun getStartTimeForType(value: Int): Long {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        when (value) {
            0 -> {
                // Today from 01:00, not from midnight. loadPieChart uses this value only in its
                // log line.
                calendar.set(
                    Calendar.HOUR_OF_DAY,
                    1
                )
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(
                    Calendar.MILLISECOND,
                    0
                )
            }

            1 -> {
                // Midnight at the start of yesterday.
                calendar.add(Calendar.DATE, -1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
            }

            2 -> {
                // Setting DAY_OF_WEEK resolves to the Sunday of the calendar's current week, and
                // that week depends on the locale's first weekday. Where weeks start on Monday,
                // that Sunday lies ahead on a Wednesday, so the check below moves it back 7 days
                // to the Sunday just gone. Where weeks start on Sunday, it is already in the past
                // and stays.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                if (calendar.timeInMillis > System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_WEEK, -7)
                }
            }

            3 -> {
                // The first day of this month at 00:00:00. The millisecond field keeps its current
                // value, so the start can sit up to 999 ms after midnight.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
            }
        }
        return calendar.timeInMillis
    }

    /**
     * getLaunchIntentForPackage returns null for packages with no launcher activity, so only apps
     * that can be opened from the launcher pass.
     */
    private fun isPackageLaunchable(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        return intent != null
    }

    /**
     * Whole-number parts, leftover milliseconds dropped. Example: 3,723,000 ms gives 3723 s, which
     * shows as "1h 2m 3s".
     */
    private fun millisecondsToHoursMinutesSeconds(milliseconds: Long): Triple<Long, Long, Long> {

        val totalSeconds = milliseconds / 1000
        val hours = totalSeconds / 3600
        // % 3600 removes whole hours first: 3723 s leaves 123 s, and 123 / 60 gives 2 minutes.
        // Hours have no upper bound, so 90,000 s shows as 25h.
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return Triple(hours, minutes, seconds)
    }

    private fun buttonClick() {
        // Tapping the total opens AppUsagePreviewActivity.
        binding.tvTotalUsage.setOnClickListener {
            startActivity(Intent(this, AppUsagePreviewActivity::class.java))
        }

        // With permission, today's chart loads right away. Without it, the system usage access
        // screen opens for this package, and onActivityResult checks again when the user comes
        // back.
        if (AppUtils.checkUsageStatsPermission(this)) {
            loadPieChart(0)
        } else {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivityForResult(intent, REQUEST_CODE_APP_USAGE)
        }

        // Lets the user reopen the same settings screen from the permission prompt, with the same
        // request code.
        binding.btnAllow.setOnClickListener {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivityForResult(
                intent,
                REQUEST_CODE_APP_USAGE
            )
        }
    }
    /**
     * resultCode is not read. The permission is checked again, and that result alone decides
     * whether the usage views or the permission prompt views are shown.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_APP_USAGE) {
            if (AppUtils.checkUsageStatsPermission(this)) {
                // Loads the today range (index 0), whatever position the spinner currently shows.
                loadPieChart(0)
                binding.ivPermt.visibility = View.GONE
                binding.tv1.visibility = View.GONE
                binding.tv2.visibility = View.GONE
                binding.btnAllow.visibility = View.GONE
                binding.rvAppUsage.visibility = View.VISIBLE
                binding.tvTotalUsage.visibility = View.VISIBLE
                binding.filledTextField21.visibility = View.VISIBLE
                binding.btn3.visibility = View.VISIBLE
                binding.pieChart.visibility = View.VISIBLE
            } else {
                // Without permission, the prompt (image, two texts and the allow button) is shown,
                // and the list, total, range picker, btn3 and chart are all hidden.
                binding.ivPermt.visibility = View.VISIBLE
                binding.tv1.visibility = View.VISIBLE
                binding.tv2.visibility = View.VISIBLE
                binding.btnAllow.visibility = View.VISIBLE
                binding.rvAppUsage.visibility = View.GONE
                binding.tvTotalUsage.visibility = View.GONE
                binding.filledTextField21.visibility = View.GONE
                binding.btn3.visibility = View.GONE
                binding.pieChart.visibility = View.GONE
            }
        }
    }

}
