/*
 * Holds one file found as a duplicate, whether it is ticked, and an integer type code that
 * ItemRecyclerViewAdapter uses to pick its thumbnail and how to open it.
 */
package com.quavotix.appupate.wbstatus.duplicatefileremover.Model;

import androidx.annotation.Keep;

import java.io.File;

@Keep
public class Duplicate {
    private File file;
    /**
     * Entries start ticked, so a new row shows its checkbox checked.
     */
    private boolean isChecked = true;
    /**
     * 8 matches no case in ItemRecyclerViewAdapter's switch, so an entry whose type is never set
     * shows R.drawable.unknown.
     */
    private int typeFile = 8;

    public File getFile() {
        return this.file;
    }

    public int getTypeFile() {
        return this.typeFile;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Returns the value it stores, so a caller can set the type and use it in one expression.
     */
    public int setTypeFile(int typeFile) {
        this.typeFile = typeFile;
        return typeFile;
    }
}
