/*
 * Shows a RecyclerView list of AppDetails1 entries and puts a native ad row after every five
 * entries. getItemCount, getItemViewType and onBindViewHolder all use the same six-row cycle, so
 * every adapter position maps back to a list index. onCreateViewHolder inflates the binding that
 * matches each view type. setUnConfirmList replaces the data and redraws the list, and setContext
 * supplies the activity that ad rows pass on, so it should run before any ad row binds.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.HomeItemBinding
import com.quavotix.appupate.wbstatus.databinding.ListAdsLayoutBinding
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1
import com.quavotix.appupate.wbstatus.utils.SMAdUtils

class UnConfirmedAdapter(private val clickListener :( pos:Int,pckgName : String?, crrVersion:String?,avlbVersion : String?)->Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val VIEW_TYPE_CONTENT = 1
    val VIEW_TYPE_AD = 0

    val pckgList = ArrayList<String>()
    var unConfirmList = ArrayList<AppDetails1>()
    var activity : Activity = Activity()
    class AdViewHolder(val binding: ListAdsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    class MyViewHolder(val binding: HomeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Adds one ad row for each full group of five entries: 10 entries give 12 rows, 4 entries give
     * 4 rows with no ad, and 5 entries give 6 rows with the ad last.
     */
    override fun getItemCount(): Int {
        val list = unConfirmList.size
        return (list + unConfirmList.size/5)
    }

    override fun getItemViewType(position: Int) =
        when (position.plus(1)%6) {
            0 -> VIEW_TYPE_AD
            else -> VIEW_TYPE_CONTENT
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_CONTENT) {
            // Subtracts the ad rows above this position to get the list index: position 7 has one
            // ad above it and shows entry 6, and position 12 has two and shows entry 10.
            val pos = position - position/6
            (holder as MyViewHolder).binding.tvHome.text =
                unConfirmList[pos].appName
            // Keeps only the text before the decimal point of the size, so an appSize of 25.7
            // shows as 25 MB.
            holder.binding.tvVersion.text = holder.itemView.context.resources.getString(
                R.string.size
            ) + " : " + unConfirmList[pos].appSize.toString()
                .substringBefore(".") + " MB"
            // A null package name or a package that is not found clears the icon.
            try {
                holder.binding.ivIcon
                    .setImageDrawable(
                        unConfirmList[pos].pckgName?.let {
                            holder.itemView.context.packageManager.getApplicationIcon(it)
                        }
                    )
            } catch (e: PackageManager.NameNotFoundException) {
                holder.binding.ivIcon.setImageDrawable(null)
            }
            try {
                // Any failure while loading the check image is ignored, and the rest of the row
                // stays bound.
                Glide.with(holder.itemView.context).load(R.drawable.check_new1)
                    .into(holder.binding.ivChckBtn)
            } catch (ignored: Exception) {
            }

            // The listener keeps the list index computed at bind time, not the adapter position.
            holder.itemView.setOnClickListener {
                clickListener.invoke(pos,unConfirmList[pos].pckgName,unConfirmList[pos].crrVersionName,unConfirmList[pos].avlbVersionName)
            }
        }
        else{
            val binding = (holder as AdViewHolder).binding
            // Passes whatever activity setContext last stored.
            SMAdUtils.showNativeAd(activity, binding.llListAds)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than content gets an ad binding.
        if (viewType == VIEW_TYPE_CONTENT){
            val binding = HomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(binding)
        }
        else {
            val binding =
                ListAdsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdViewHolder(binding)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUnConfirmList(unConfirmList: List<AppDetails1>) {
        // Copies the given entries into the adapter's own list, then redraws every row, because
        // the ad positions shift when the count changes.
        this.unConfirmList.clear()
        this.unConfirmList.addAll(unConfirmList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setContext(activity: Activity) {
        this.activity = activity
    }

}
