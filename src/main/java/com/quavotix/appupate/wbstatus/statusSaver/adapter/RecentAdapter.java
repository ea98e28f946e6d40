/*
 * Feeds a grid of statuses from a list the caller owns and shares. Each cell loads the file path
 * with Glide, shows the play mark for .mp4 paths, and binds its checkbox to the status's selected
 * flag. A tick first writes the flag into that StatusModel and then hands the clicked button and
 * the whole list to the listener, so the caller can recount selections straight from the shared
 * list.
 */
package com.quavotix.appupate.wbstatus.statusSaver.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quavotix.appupate.wbstatus.databinding.RowRecentBinding;
import com.quavotix.appupate.wbstatus.statusSaver.model.StatusModel;

import java.util.ArrayList;
import java.util.List;

/** The statuses grid: thumbnail, a play mark on videos, and a checkbox that selects the status. */
public class RecentAdapter extends BaseAdapter {

    /**
     * Called after every checkbox change with the full backing list, not just the item that
     * changed.
     */
    public interface OnCheckboxListener {
        void onCheckboxListener(View view, List<StatusModel> list);
    }

    private final Fragment fragment;
    /**
     * Held by reference, so getCount and getView always read the caller's current list.
     */
    private final ArrayList<StatusModel> list;
    private final OnCheckboxListener listener;

    public RecentAdapter(Fragment fragment, ArrayList<StatusModel> list, OnCheckboxListener listener) {
        this.fragment = fragment;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot, not the status, when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is rebound through its existing view instead of being inflated again.
        RowRecentBinding row = convertView == null
                ? RowRecentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : RowRecentBinding.bind(convertView);
        StatusModel status = list.get(position);
        Glide.with(fragment).load(status.getFilePath()).into(row.gridImage);
        // endsWith is case-sensitive, so a path ending in .MP4 gets no play mark.
        row.play.setVisibility(status.getFilePath().endsWith(".mp4") ? View.VISIBLE : View.GONE);
        // The old listener is removed first because a recycled checkbox still carries the listener
        // of the status it showed before, and setChecked would fire it and overwrite that other
        // status's flag.
        row.checkbox.setOnCheckedChangeListener(null);
        row.checkbox.setChecked(status.isSelected());
        row.checkbox.setOnCheckedChangeListener((button, checked) -> {
            status.setSelected(checked);
            listener.onCheckboxListener(button, list);
        });
        return row.getRoot();
    }

    /** The fragment hands its results on; the grid has none of its own. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
