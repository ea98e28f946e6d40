/*
 * Layout choices SectionRecyclerViewAdapter applies to each section's inner list.
 */
package com.quavotix.appupate.wbstatus.duplicatefileremover.adapter;

public enum RecyclerViewType {
    LINEAR_VERTICAL,
    LINEAR_HORIZONTAL,
    GRID
}
