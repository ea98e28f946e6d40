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

/**
 * Outer list with one row per DataModel group. Each row holds a title and its own nested
 * RecyclerView of files.
 */
public class SectionRecyclerViewAdapter extends RecyclerView.Adapter<SectionRecyclerViewAdapter.SectionViewHolder> {
    private Context context;
    private RecyclerViewType recyclerViewType;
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
    public void onBindViewHolder(SectionViewHolder sectionViewHolder, int i) {
        DataModel dataModel = this.sectionModelArrayList.get(i);
        SectionViewHolder.getSectionLabel(sectionViewHolder).setText(dataModel.getTitleGroup());
        // Nested scrolling is turned off so the outer list handles all scrolling, and the inner
        // list lays out its rows inside the section row.
        SectionViewHolder.getItemRecyclerView(sectionViewHolder).setHasFixedSize(true);
        SectionViewHolder.getItemRecyclerView(sectionViewHolder).setNestedScrollingEnabled(false);
        // In LinearLayoutManager, orientation 1 is vertical and 0 is horizontal. The grid uses
        // three columns.
        switch (this.recyclerViewType) {
            case LINEAR_VERTICAL:
                SectionViewHolder.getItemRecyclerView(sectionViewHolder).setLayoutManager(new LinearLayoutManager(this.context, 1, false));
                break;
            case LINEAR_HORIZONTAL:
                SectionViewHolder.getItemRecyclerView(sectionViewHolder).setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                break;
            case GRID:
                SectionViewHolder.getItemRecyclerView(sectionViewHolder).setLayoutManager(new GridLayoutManager(this.context, 3));
                break;
            default:
                break;
        }
        // A new layout manager and item adapter are created on every bind, so a recycled section
        // row never shows the previous group's files.
        SectionViewHolder.getItemRecyclerView(sectionViewHolder).setAdapter(new ItemRecyclerViewAdapter(this.context, dataModel.getListDuplicate()));
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SectionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_custom_row_dupicate, viewGroup, false));
    }


    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView itemRecyclerView;
        private TextView sectionLabel;
        private TextView showAllButton;

        public SectionViewHolder(View view) {
            super(view);
            this.sectionLabel = (TextView) view.findViewById(R.id.section_label);
            this.itemRecyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_view);
        }

        public static TextView getSectionLabel(SectionViewHolder sectionViewHolder) {
            return sectionViewHolder.sectionLabel;
        }

        public static RecyclerView getItemRecyclerView(SectionViewHolder sectionViewHolder) {
            return sectionViewHolder.itemRecyclerView;
        }
    }
}
