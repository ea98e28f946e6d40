/*
 * Lists selectable apps with a native ad row inserted at every sixth position. getItemCount adds
 * one ad per full five apps, getItemViewType marks positions 5, 11, 17 and so on as ads, and
 * onBindViewHolder maps the remaining positions back to dataList indexes. Tapping an app flips its
 * isSelected flag, updates selectedItems and hands that list to clickListener. Ad rows are drawn
 * through SMAdUtils with the activity stored by setadsContext, so that call should come before any
 * ad row is bound.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.adapter

import android.app.Activity
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.BatchUninstallRowBinding
import com.quavotix.appupate.wbstatus.databinding.ListAdsLayoutBinding
import com.quavotix.appupate.wbstatus.softwareUpdate.model.SelectorModel
import com.quavotix.appupate.wbstatus.utils.AppUtils
import com.quavotix.appupate.wbstatus.utils.SMAdUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class BatchUninstallAdapter(private val dataList: List<SelectorModel>,  val clickListener: (List<SelectorModel>)-> Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any view type other than VIEW_TYPE_CONTENT gets an ad holder in onCreateViewHolder.
     */
    val VIEW_TYPE_CONTENT = 1
    var VIEW_TYPE_AD = 0
        private set



    /**
     * Placeholder until setadsContext supplies the hosting activity, and only ad rows read it.
     */
    var ctxt = Activity()
  
    private val appList = ArrayList<ResolveInfo>()

    private var selectedPckgName = ""

    /**
     * Kept in tap order and passed by reference to clickListener on each toggle.
     */
    private val selectedItems = arrayListOf<SelectorModel>()

    override fun getItemCount(): Int {

        val contentCount = dataList.size
        // For example, 12 apps give 2 ads and 14 rows, while 5 apps give one ad, which lands as
        // the last row.
        val adCount = dataList.size / 5 // Add one ad after every 5 items

        return contentCount + adCount
    }

    override fun getItemViewType(position: Int): Int {
        // Zero-based positions 5, 11, 17 and so on are ads, which matches the one-ad-per-five-apps
        // count in getItemCount.
        return if ((position+1) % 6 == 0) {
            VIEW_TYPE_AD
        } else {
            VIEW_TYPE_CONTENT
        }
    }

    class MyViewHolder(val binding: BatchUninstallRowBinding):RecyclerView.ViewHolder(binding.root)
    class AdViewHolder(val binding: ListAdsLayoutBinding) : RecyclerView.ViewHolder(binding.root)



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_CONTENT) {
            val contentHolder = holder as MyViewHolder
            // Subtracts the ads placed before this position, so position 7 has one ad before it
            // and shows dataList[6].
            val contentPosition = position - position / 6
            holder.itemView.animation= AnimationUtils.loadAnimation(holder.itemView.context, R.anim.scale)
            val app = dataList[contentPosition]
            contentHolder.binding.tvHome.text = app.name
            val date = Date(app.installedDate)
            // Formats installedDate, read as epoch milliseconds, in the device's default time
            // zone.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            val myDate = dateFormat.format(date)

            contentHolder.binding.tvAppInstalledDate.text =
                holder.itemView.context.resources.getString(R.string.installed_on)+" "+myDate
            try {
                contentHolder.binding.ivIcon.setImageDrawable(app.icon)
            } catch (e: NullPointerException) {
            } catch (e: Exception) {
            }

            // Only the part before the first dot is shown, so 12.7 MB reads as 12 MB.
            val appSize = AppUtils.bytesToMegabytes((AppUtils.getInstalledAppSize(app.packageName,holder.itemView.context.packageManager))).toString()
            contentHolder.binding.tvAppSize.text=
                holder.itemView.context.resources.getString(R.string.size)+" : "+appSize.substringBefore(".")+" MB"


            // This is where we handle item selection
            if (app.isSelected) {
                // The item is selected, so we make it visible
                contentHolder.binding.ivChckBtn.visibility = View.VISIBLE
                contentHolder.binding.ivChckBtn1.visibility = View.INVISIBLE
                contentHolder.binding.crd.strokeWidth=2
                contentHolder.binding.crd.strokeColor = holder.itemView.context.resources.getColor(R.color.card_stroke)

            } else {
                // The item is not selected, so we make it invisible
                contentHolder.binding.ivChckBtn.visibility = View.INVISIBLE
                contentHolder.binding.ivChckBtn1.visibility = View.VISIBLE
                contentHolder.binding.crd.strokeWidth=0
            }

            // Here we add an onClick listener to each item in the list
            holder.itemView.setOnClickListener {
                // We toggle the isSelected state
                app.isSelected = !app.isSelected

                // We update the check box's visibility based on the new is Selected state
                if (app.isSelected) {
                    selectedItems.add(app)
                    selectedPckgName = app.packageName
                    contentHolder.binding.ivChckBtn.visibility = View.VISIBLE
                    contentHolder.binding.ivChckBtn1.visibility = View.INVISIBLE


                    contentHolder.binding.crd.strokeWidth=2
                    contentHolder.binding.crd.strokeColor = holder.itemView.context.resources.getColor(R.color.card_stroke)

                } else {
                    contentHolder.binding.ivChckBtn.visibility = View.INVISIBLE
                    contentHolder.binding.ivChckBtn1.visibility = View.VISIBLE
                    contentHolder.binding.crd.strokeWidth=0
                    selectedItems.remove(app)
                    selectedPckgName = ""
                }

                // We need to update the item in the list, we do this by calling notifyItemChanged
                // for the current position
                notifyItemChanged(position)
                clickListener(selectedItems)
            }


        } else {
            val adViewHolder = holder as AdViewHolder
            SMAdUtils.showNativeAd(ctxt,adViewHolder.binding.llListAds)
        }



    }

    /**
     * Ad rows and content rows use separate holder classes, and onBindViewHolder casts by item
     * view type, so this branch and that one must stay in step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_CONTENT) {
            val binding = BatchUninstallRowBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            MyViewHolder(binding)
        } else {
            val binding = ListAdsLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            AdViewHolder(binding)
        }
    }

    /**
     * Replaces appList wholesale and refreshes every row.
     */
    fun setPackageName(appList: List<ResolveInfo>) {
        this.appList.clear()
        this.appList.addAll(appList)
        notifyDataSetChanged()
    }



    /**
     * Stores the activity that showNativeAd receives for every ad row bound after this call.
     */
    fun setadsContext(ctxt:Activity){
        this.ctxt=ctxt
    }
}
