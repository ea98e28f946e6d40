/*
 * Shows one row per app usage record, ordered from most to least used. setAppUsageList replaces
 * the list and redraws every row. onBindViewHolder then looks up each row's label and icon in the
 * package manager and splits the usage milliseconds into hours, minutes and seconds. It also shows
 * the app's whole-number share of the summed usage of all listed apps. totalAll is rerun on each
 * bind, so a row's percentage reflects the list as it stands at that moment.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.adapter

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.AppUsageItemLayoutBinding
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppUsageModel

class AppUsageAdapter : RecyclerView.Adapter<AppUsageAdapter.AppUsageViewHolder>() {

    /**
     * Held in display order, and only setAppUsageList replaces its contents.
     */
    val newAppList = ArrayList<AppUsageModel>()

    val hourUnit = "h"
    private val minuteUnit = "m"
    val secondUnit = "s"

    class AppUsageViewHolder(val binding: AppUsageItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppUsageViewHolder {
        val binding = AppUsageItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return AppUsageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return newAppList.size
    }

    /**
     * Sums every entry's usageTime after converting each one to Int, and the percentage in
     * onBindViewHolder divides by this sum.
     */
    private fun totalAll(): Int {
        var totalAppsApplied = 0
        newAppList.forEach {
            totalAppsApplied += it.usageTime.toInt()
        }
        return totalAppsApplied
    }


    fun setAppUsageList(newAppList: List<AppUsageModel>) {
        this.newAppList.clear()
        // Clearing first makes each call a full replacement rather than an append, and sorting
        // descending puts the largest usageTime at position 0.
        this.newAppList.addAll(newAppList.sortedByDescending { it.usageTime })
        notifyDataSetChanged()
    }

    /**
     * Whole seconds are taken first and leftover milliseconds are dropped, so 3,725,400 ms gives
     * 3725 s, which is 1 h, 2 m and 5 s.
     */
    private fun millisecondsToHoursMinutesSeconds(milliseconds: Long): Triple<Long, Long, Long> {
        val seconds = milliseconds / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return Triple(hours, minutes, remainingSeconds)
    }

    override fun onBindViewHolder(holder: AppUsageViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.itemView.animation= AnimationUtils.loadAnimation(holder.itemView.context, R.anim.scale)
        val colors = intArrayOf(newAppList[position].colorCode1, newAppList[position].colorCode2)
        val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        // A package uninstalled since the list was built shows its package name.
        val appInfo = try {
            // A null package name skips the lookup, so appInfo is null and the row falls back to
            // showing pckgName.
            newAppList[position].pckgName?.let {
                holder.itemView.context.packageManager.getApplicationInfo(
                    it, PackageManager.GET_META_DATA
                )
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val appName = appInfo?.loadLabel(holder.itemView.context.packageManager)?.toString() ?: newAppList[position].pckgName
        holder.binding.ivChckBtn.setBackgroundColor(newAppList[position].colorCode2)
        holder.binding.tvHome.text = appName
        try {
            // When the package cannot be found the exception is swallowed and the image view is
            // not given a new drawable.
            holder.binding.ivIcon.setImageDrawable(newAppList[position].pckgName?.let {
                holder.itemView.context.packageManager.getApplicationIcon(
                    it
                )
            })
        } catch (e: PackageManager.NameNotFoundException) {
        }
        val millisecondsTime = millisecondsToHoursMinutesSeconds(newAppList[position].usageTime)
        val hours = millisecondsTime.first
        val minutes = millisecondsTime.second
        val seconds = millisecondsTime.third

        holder.binding.tvVersion.text = "${hours.toString()+hourUnit} ${minutes.toString()+minuteUnit} ${seconds.toString()+secondUnit}"

        // Integer division truncates, so 1,000 ms out of a 3,000 ms total shows as 33%.
        val percentage = newAppList[position].usageTime.times(100).div(totalAll().toLong())
        holder.binding.ivChckBtn.text = "$percentage%"
    }
}
