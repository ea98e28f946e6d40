/*
 * Shows each LanguageModel as a row with its name and a flag icon loaded through Glide, and
 * highlights at most one row. The selected row is an index kept in this adapter.
 * setLanguagePosition presets it, and a row tap toggles it, redraws every row, then passes the
 * position and the row's langSel to clickListener.
 */
package com.quavotix.appupate.wbstatus.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.LanguageRowBinding

class LanguageAdapter(
    private val dataList: List<LanguageModel>,
    val clickListener: (Int,String) -> Unit,

    ) :
    RecyclerView.Adapter<LanguageAdapter.LangViewHolder>() {
    /**
     * Index of the highlighted row, or null when none is highlighted; a value outside 0 until
     * itemCount matches no row, so nothing is highlighted.
     */
    private var selectedItemPosition: Int? = null


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Only stores the index without redrawing, so rows already on screen change only after a later
     * notify call or rebind.
     */
    fun setLanguagePosition(selectedItemPosition: Int){
        this.selectedItemPosition = selectedItemPosition
    }

     override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        val data = dataList[position]
        holder.binding.tvLanguageName.text = data.langName
        Glide.with(holder.itemView.context)
            .load(data.langIcon)
            .into(holder.binding.ivCountryIcon)


        // Both branches set both check icons and the stroke width because recycled holders keep
        // the previous row's state.
        if(position!=selectedItemPosition) {
            holder.binding.ivChckBtn.visibility = View.INVISIBLE
            holder.binding.ivChckBtn1.visibility = View.VISIBLE
            holder.binding.crd.strokeWidth=0
        } else {
            holder.binding.crd.strokeWidth=2
            holder.binding.crd.strokeColor = holder.itemView.context.resources.getColor(R.color.card_stroke)
            holder.binding.ivChckBtn.visibility = View.VISIBLE
            holder.binding.ivChckBtn1.visibility = View.INVISIBLE
        }


        // Tapping the selected row clears the selection, tapping another row selects it
        holder.itemView.setOnClickListener {
            selectedItemPosition = if(selectedItemPosition == position) {
                 null
            } else {
                position
            }
            // Redraws all rows so the old highlight is cleared along with the new one being drawn.
            notifyDataSetChanged()
            // Runs after the toggle, so it reports the tapped row even when that tap cleared the
            // selection.
            clickListener(position,data.langSel)
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LangViewHolder {
        val binding =
            LanguageRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false,
            )

        return LangViewHolder(binding)
    }

    class LangViewHolder(val binding: LanguageRowBinding) : RecyclerView.ViewHolder(binding.root)
}
