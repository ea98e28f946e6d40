/*
 * Shows one row per DataModel group: a title and a nested RecyclerView that lists that group's
 * duplicates through ItemRecyclerViewAdapter. Each bind sets the inner list's layout manager from
 * the RecyclerViewType fixed at construction and attaches a new item adapter over the group's own
 * list. Because that list is passed by reference, ticks made in the inner rows land on the same
 * Duplicate objects the caller holds.
 */
package com.quavotix.appupate.wbstatus.duplicatefileremover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotix.appupate.wbstatus.R;
import com.quavotix.appupate.wbstatus.duplicatefileremover.Model.DataModel;

import java.util.ArrayList;

public class SectionRecyclerViewAdapter extends RecyclerView.Adapter<SectionRecyclerViewAdapter.SectionViewHolder> {
    private Context context;
    private RecyclerViewType recyclerViewType;
    /**
     * Held by reference; getItemCount reads its size on each call, so it must not be null.
     */
    private ArrayList<DataModel> sectionModelArrayList;

    public SectionRecyclerViewAdapter(Context context, RecyclerViewType recyclerViewType, ArrayList<DataModel> sectionModelArrayList) {
        this.context = context;
        this.recyclerViewType = recyclerViewType;
        this.sectionModelArrayList = sectionModelArrayList;
    }

    @Override
    public int getItemCount() {
        return this.sectionModelArrayList.size();
    }

    @Override
    public void onBindViewHolder(SectionViewHolder sectionViewHolder, int position) {
        DataModel dataModel = this.sectionModelArrayList.get(position);
        sectionViewHolder.sectionLabel.setText(dataModel.getTitleGroup());
        // Tells the inner list that adapter changes do not alter its own size, so it can skip some
        // relayout work.
        sectionViewHolder.itemRecyclerView.setHasFixedSize(true);
        // The inner list does not scroll on its own, leaving scroll gestures to the outer list.
        sectionViewHolder.itemRecyclerView.setNestedScrollingEnabled(false);
        // The grid uses three columns.
        switch (this.recyclerViewType) {
            case LINEAR_VERTICAL:
                sectionViewHolder.itemRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
                break;
            case LINEAR_HORIZONTAL:
                sectionViewHolder.itemRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                break;
            case GRID:
                sectionViewHolder.itemRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
                break;
            default:
                break;
        }
        // A new adapter replaces whatever the recycled holder showed before; a group whose list
        // was never set makes the inner getItemCount throw.
        sectionViewHolder.itemRecyclerView.setAdapter(new ItemRecyclerViewAdapter(this.context, dataModel.getListDuplicate()));
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_custom_row_dupicate, viewGroup, false));
    }


    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView itemRecyclerView;
        private TextView sectionLabel;
        private TextView showAllButton;

        /**
         * Only the label and inner list are looked up; both ids must exist in
         * section_custom_row_dupicate or the first bind throws.
         */
        public SectionViewHolder(View view) {
            super(view);
            this.sectionLabel = view.findViewById(R.id.section_label);
            this.itemRecyclerView = view.findViewById(R.id.item_recycler_view);
        }
    }
}
