/*
 * Shows the first lim permission names as a list, where lim is 7. setPermissionList replaces the
 * contents and redraws every row.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavotix.appupate.wbstatus.databinding.PermissionItemBinding

class PermissionListAdapter : RecyclerView.Adapter<PermissionListAdapter.MyViewHolder>() {

    private val permissionList = ArrayList<String>()
    // Set a limiting value to limit the views or onCreateView and onBind View.
    @SuppressLint("NotifyDataSetChanged")
    val lim=7


    /**
     * Clears the list before adding, so each call replaces the earlier one.
     */
    fun setPermissionList(permissionList: List<String>) {
        this.permissionList.clear()
        this.permissionList.addAll(permissionList)
        notifyDataSetChanged()
    }

    class MyViewHolder(val binding: PermissionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * The count is the smaller of the list size and lim. Ten permissions show 7 rows, and
         * three show 3.
         */
        return if (permissionList.size < lim) {
            permissionList.size
        } else {
            lim
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Positions stay below the capped item count, so only the first lim entries are ever read.
        holder.binding.tvPermission.text = permissionList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: PermissionItemBinding = PermissionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }
}
