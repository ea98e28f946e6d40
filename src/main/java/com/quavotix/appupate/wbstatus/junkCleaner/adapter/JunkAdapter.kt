/*
 * Lists apps with their cache sizes and inserts a native ad row after every five app rows.
 * getItemCount and getItemViewType define this interleaving, and onBindViewHolder maps each
 * adapter position back to an index in cacheAppList by subtracting the ad rows before it.
 * setCacheData replaces the list and redraws every row. setContext supplies the activity that ad
 * rows use when they are bound. A tap on an app row reports its list index and package name to the
 * constructor's callback.
 */
package com.quavotix.appupate.wbstatus.junkCleaner.adapter

import android.app.Activity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.HomeItemBinding
import com.quavotix.appupate.wbstatus.databinding.ListAdsLayoutBinding
import com.quavotix.appupate.wbstatus.junkCleaner.model.CacheModel
import com.quavotix.appupate.wbstatus.junkCleaner.utils.Utils
import com.quavotix.appupate.wbstatus.utils.SMAdUtils

class JunkAdapter(
    private val clickListener: (position: Int, pckgName: String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val VIEW_TYPE_CONTENT = 1
    private var VIEW_TYPE_AD = 0
    private val cacheAppList = ArrayList<CacheModel>()
    var activity: Activity = Activity()

    override fun getItemCount(): Int {
        // There is one ad per full group of five apps: 12 apps give 2 ads and 14 rows, and 4 apps
        // give no ads.
        val adsToShow = (cacheAppList.size / 5)
        return cacheAppList.size + adsToShow
    }

    override fun getItemViewType(position: Int): Int {
        // Every sixth position (5, 11, 17 and so on) is an ad. This matches getItemCount: with 10
        // apps the count is 12, and the ads sit at positions 5 and 11.
        if ((position + 1) % 6 == 0) {
            return VIEW_TYPE_AD
        } else {
            return VIEW_TYPE_CONTENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_CONTENT) {
            (holder as JunkViewHolder).itemView.animation =
                AnimationUtils.loadAnimation(holder.itemView.context, R.anim.scale)
            // Removes the ad rows that come before this position. Position 7 has one ad before it
            // (at 5), so it shows cacheAppList[6].
            val adjustedPosition = position - (position / 6)
            val pckgManager: PackageManager = holder.itemView.context.packageManager

            // A null package name passes null to setImageDrawable. getApplicationIcon throws
            // NameNotFoundException for a package that is not installed.
            try {
                holder.binding.ivIcon.setImageDrawable(
                    cacheAppList[adjustedPosition].pckgName?.let {
                        pckgManager.getApplicationIcon(
                            it
                        )
                    }
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // The icon stays unchanged when the package is not installed
            }
            Glide.with(holder.itemView.context)
                .load(R.drawable.check_new1)
                .into(holder.binding.ivChckBtn)

            with(holder.binding) {
                tvHome.text = cacheAppList[adjustedPosition].appName
                tvVersion.text = "${holder.itemView.context.resources.getString(R.string.cache_size)}: ${
                    cacheAppList[adjustedPosition].cacheSize?.let {
                        Utils.formatSize(
                            it
                        )
                    }
                }"
            }
            // The listener captures adjustedPosition, so the callback gets the cacheAppList index
            // rather than the adapter position.
            holder.itemView.setOnClickListener {
                clickListener(adjustedPosition, cacheAppList[adjustedPosition].pckgName)
            }

        } else {

            (holder as AdViewHolder).let {
                // Fills the ad row's container using the activity given to setContext.
                SMAdUtils.showNativeAd(
                    activity,
                    it.binding.llListAds
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_CONTENT gets an ad row.
        return if (viewType == VIEW_TYPE_CONTENT) {
            val binding: HomeItemBinding =
                HomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            JunkViewHolder(binding)
        } else {
            val binding: ListAdsLayoutBinding =
                ListAdsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AdViewHolder(binding)
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to newAppList do not
     * reach it, and then rebinds every row.
     */
    fun setCacheData(newAppList: List<CacheModel>) {
        cacheAppList.clear()
        cacheAppList.addAll(newAppList)
        notifyDataSetChanged()
    }

    class JunkViewHolder(val binding: HomeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    fun setContext(activity: Activity) {
        this.activity = activity
    }

    class AdViewHolder(val binding: ListAdsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
