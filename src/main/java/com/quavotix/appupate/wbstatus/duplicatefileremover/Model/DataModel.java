/*
 * Pairs a group title with its list of Duplicate entries. SectionRecyclerViewAdapter shows each
 * DataModel as one section, with the title as its label and the list in a nested list of rows.
 */
package com.quavotix.appupate.wbstatus.duplicatefileremover.Model;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class DataModel {
    /**
     * Left null until setListDuplicate is called; the nested adapter reads its size, so it has to
     * be set before the section is bound.
     */
    ArrayList<Duplicate> listDuplicate;
    String titleGroup;

    public ArrayList<Duplicate> getListDuplicate() {
        return this.listDuplicate;
    }

    public String getTitleGroup() {
        return this.titleGroup;
    }

    public void setListDuplicate(ArrayList<Duplicate> listDuplicate) {
        this.listDuplicate = listDuplicate;
    }

    public void setTitleGroup(String titleGroup) {
        this.titleGroup = titleGroup;
    }
}
