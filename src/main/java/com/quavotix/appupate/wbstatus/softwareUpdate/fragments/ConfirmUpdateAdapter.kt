/*
 * Shows apps from updateList, each with its name, size, icon and a status icon, and puts a native
 * ad row after every five app rows. The content comes in through setUpdateList, which replaces the
 * list and redraws everything. Position maps between adapter rows and list indexes are worked out
 * in getItemCount, getItemViewType and onBindViewHolder, and these three must stay in agreement.
 * Ad rows are filled through the Activity given to setContext. A tap on an app row sends that
 * app's updateList index, package name and version names to the constructor callback.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.fragments

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.HomeItemBinding
import com.quavotix.appupate.wbstatus.databinding.ListAdsLayoutBinding
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.quavotix.appupate.wbstatus.utils.AppUtils

class ConfirmUpdateAdapter(
    private val clickListener: (
        position: Int,
        packageName: String?, currentVersion: String?,
        availableVersion: String?,
    ) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Used only when an ad row is bound; setContext replaces it.
     */
    var activity: Activity = Activity()
    val VIEW_TYPE_CONTENT = 1
    val VIEW_TYPE_AD = 0

    class MyViewHolder(val binding: HomeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * These three lists are replaced as a whole by setConfirmUpdate.
     */
    var packgList: ArrayList<String> = arrayListOf()
    var availbleVrsnList: ArrayList<String> = arrayListOf()
    var currVrsnList: ArrayList<String> = arrayListOf()
    var updateList: ArrayList<AppDetails1> = arrayListOf()

    /**
     * One ad row for every full five apps. For example, 12 apps give 12 + 12/5 = 14 rows, with ads
     * at positions 5 and 11. Four or fewer apps give no ad.
     */
    override fun getItemCount(): Int {
        return updateList.size + (updateList.size / 5)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == VIEW_TYPE_CONTENT) {
            val binding = HomeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            MyViewHolder(binding)
        } else {
            val binding = ListAdsLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AdViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Zero-based positions 5, 11, 17 and so on are ads. This matches the count in
        // getItemCount, because each group of five apps is followed by its ad.
        return if ((position + 1) % 6 == 0) VIEW_TYPE_AD else VIEW_TYPE_CONTENT
    }

    /**
     * Goes through every installed application for an exact package-name match. It returns false
     * when there is none.
     */
    fun isPackageExist(context: Context, target: String): Boolean {
        val packageManager: PackageManager = context.packageManager
        val appList = packageManager.getInstalledApplications(0)
        val matchedPackage = appList.firstOrNull { it.packageName == target }
        return matchedPackage != null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_CONTENT) {
            holder as MyViewHolder
            // every sixth row is an ad, so skip the ads that came before this row
            val actualPosition = position - position / 6

            // The work is dispatched to the main thread, so the row is filled in after
            // onBindViewHolder has already returned.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Version names are compared part by part, numbers as numbers. Lower current
                    // shows the update icon, otherwise the check icon. Any exception keeps the icon
                    // the recycled holder already had.
                    if (AppUtils.compareVersions(updateList[actualPosition].crrVersionName.toString(),
                            updateList[actualPosition].avlbVersionName.toString()) < 0
                    ) {
                        Glide.with(holder.itemView.context)
                            .load(R.drawable.update_new1)
                            .into(holder.binding.ivChckBtn)
                    } else {
                        Glide.with(holder.itemView.context)
                            .load(R.drawable.check_new1)
                            .into(holder.binding.ivChckBtn)
                    }
                } catch (ex: Exception) {
                }

                // The listener captures the index computed at bind time. It reads updateList again
                // when tapped, so it sees the list as it is at click time.
                holder.itemView.setOnClickListener {

                        clickListener(
                            actualPosition,
                            updateList[actualPosition].pckgName,
                            updateList[actualPosition].crrVersionName,
                            updateList[actualPosition].avlbVersionName
                        )

                }

                holder.binding.tvHome.text = updateList[actualPosition].appName
                // Only the part before the first dot of the size text is kept. A size of 23.7
                // shows as "<size label> : 23 MB".
                holder.binding.tvVersion.text =
                    holder.itemView.context.resources.getString(R.string.size) + " : " + updateList[actualPosition].appSize.toString()
                        .substringBefore(".") + " MB"
                try {
                    // A null package name or an unknown package clears the icon.
                    holder.binding.ivIcon.setImageDrawable(
                        updateList[actualPosition].pckgName?.let {
                            holder.itemView.context
                                .packageManager.getApplicationIcon(it)
                        }
                    )
                } catch (ex: PackageManager.NameNotFoundException) {
                    holder.binding.ivIcon.setImageDrawable(null)
                }

            }


        } else {
            holder as AdViewHolder

                // The native ad is loaded into the row's llListAds container each time the ad row
                // is bound.
                SMAdUtils.showNativeAd(activity, holder.binding.llListAds)

        }
    }


    class AdViewHolder(val binding: ListAdsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Clearing and then refilling keeps the adapter's own list objects, so the caller's lists are
     * copied, not shared. It ends with a full refresh.
     */
    fun setConfirmUpdate(
        packgList: List<String>,
        currVrsnList: List<String>,
        availbleVrsnList: List<String>,
    ) {
        this.packgList.clear()
        this.currVrsnList.clear()
        this.availbleVrsnList.clear()
        this.packgList.addAll(packgList)
        this.currVrsnList.addAll(currVrsnList)
        this.availbleVrsnList.addAll(availbleVrsnList)
        notifyDataSetChanged()

    }

    /**
     * Calling notifyDataSetChanged makes getItemCount recompute the ad rows for the new size.
     */
    fun setUpdateList(updateList: List<AppDetails1>) {
        this.updateList.clear()
        this.updateList.addAll(updateList)
        notifyDataSetChanged()
    }

    fun setContext(activity: Activity) {
        this.activity = activity
    }
}
