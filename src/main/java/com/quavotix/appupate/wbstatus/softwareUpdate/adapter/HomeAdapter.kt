/*
 * Feeds a RecyclerView with rows of installed apps and puts a native ad slot after every five of
 * them. setAppList replaces the list and redraws everything. setContext supplies the activity that
 * ad rows pass to SMAdUtils.showNativeAd. Each content row works out its list index by subtracting
 * the ad slots before it. It then chooses an update or check icon from the two version names. A
 * click reports that index, the package, the current version and the available version.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.adapter

import android.annotation.SuppressLint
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
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import com.quavotix.appupate.wbstatus.utils.AppUtils

class HomeAdapter(private val clickListener: (Int, String?, String?,String?) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val appList1 = ArrayList<AppDetails>()
    val newAppList = ArrayList<AppDetails1>()
    /**
     * Content rows use type 1. Any other type, including VIEW_TYPE_AD's 0, is built and bound as
     * an ad row.
     */
    val VIEW_TYPE_CONTENT = 1
    var VIEW_TYPE_AD = 0
        private set
    var activity: Activity = Activity()
    var avlableVrsn=""

    /**
     * For example, 12 apps give 12 + 2 = 14 positions, and 5 apps give 6, the last of which is an
     * ad.
     */
    override fun getItemCount(): Int {
        // One extra slot for an ad after every 5 items
        return newAppList.size + newAppList.size / 5
    }
    override fun getItemViewType(position: Int): Int {
        // Positions 5, 11, 17 and so on are ads, which matches the one extra slot per five items
        // counted in getItemCount.
        return if ((position + 1) % 6 == 0) {
            VIEW_TYPE_AD // After every 5 views, show an ad
        } else {
            VIEW_TYPE_CONTENT // Show normal content
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_CONTENT) {
            with(holder as MyViewHolder) {
                itemView.animation = AnimationUtils.loadAnimation(
                    holder.itemView.context, R.anim.scale
                )
                // Removes the ad slots before this position. Position 6 maps to 6 - 1 = 5 and
                // position 13 maps to 13 - 2 = 11, so the ads at 5 and 11 use no list entry.
                val index = position - (position / 6)
                try {
                    // The version names are compared part by part, numbers as numbers. If the
                    // current version is lower, the update icon is shown.
                    if (AppUtils.compareVersions(newAppList[index].crrVersionName.toString(), newAppList[index].avlbVersionName.toString()) < 0) {
                        Glide.with(itemView.context).load(R.drawable.update_new1)
                            .into(binding.ivChckBtn)
                    } else if (newAppList[index].avlbVersionName==null){
                        Glide.with(itemView.context).load(R.drawable.update_new1)
                            .into(binding.ivChckBtn)
                    }
                    else {
                        Glide.with(itemView.context).load(R.drawable.check_new1)
                            .into(binding.ivChckBtn)
                    }
                }catch (e:Exception){}
                // An uninstalled package or a null package name clears the icon, so a recycled row
                // never keeps its earlier icon.
                try {
                    binding.ivIcon.setImageDrawable(
                        newAppList[index].pckgName?.let {
                            holder.itemView.context.packageManager.getApplicationIcon(
                                it
                            )
                        }
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    binding.ivIcon.setImageDrawable(null)
                }
                binding.tvHome.text = newAppList[index].appName
                // The size is cut at the decimal point, not rounded, so an appSize of 12.75 shows
                // as 12 MB.
                binding.tvVersion.text = "${itemView.context.resources.getString(R.string.size)} : " + newAppList[index].appSize.toString()
                    .substringBefore(".") + " MB"

                // The listener captures the index from this bind. It is replaced on every rebind,
                // so a recycled row reports its current item.
                holder.itemView.setOnClickListener {
                    // With no available version known, the current version is sent in both version
                    // arguments.
                    if(newAppList[index].avlbVersionName==null){
                    clickListener.invoke(
                        index,
                        newAppList[index].pckgName,
                        newAppList[index].crrVersionName,
                        newAppList[index].crrVersionName
                    )}
                    else{
                        clickListener.invoke(
                            index,
                            newAppList[index].pckgName,
                            newAppList[index].crrVersionName,
                            newAppList[index].avlbVersionName
                        )
                    }
                }
            }
        } else {
            val adViewHolder = holder as AdViewHolder
            // The cast holds because onCreateViewHolder builds an AdViewHolder for every
            // non-content type.
            SMAdUtils.showNativeAd(activity, adViewHolder.binding.llListAds)
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_CONTENT) {
            val binding: HomeItemBinding =
                HomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(binding)
        } else {
            val binding: ListAdsLayoutBinding = ListAdsLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return AdViewHolder(binding)

        }
    }

    class AdViewHolder(val binding: ListAdsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    class MyViewHolder(val binding: HomeItemBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setAppList(newAppList: List<AppDetails1>) {
        this.newAppList.clear()
        /**
         * The items are copied into the adapter's own list, so later changes to the caller's list
         * are not shown until this method is called again.
         */
        this.newAppList.addAll(newAppList)
        notifyDataSetChanged()
    }
    fun setContext(activity: Activity) {
        this.activity = activity
    }
}
