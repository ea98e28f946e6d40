/*
 * Holds one status file's path and a selection flag, and lets it be passed between Android
 * components as a Parcelable. Only the path goes into a parcel, so an instance rebuilt from one
 * always starts with selected set to false.
 */
package com.quavotix.appupate.wbstatus.statusSaver.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class StatusModel implements Parcelable {
    private String filepath;
    /**
     * This field is public and is also reached through isSelected and setSelected; each new
     * instance starts unselected.
     */
    public boolean selected = false;

    public StatusModel(String filepath) {
        this.filepath = filepath;
    }


    // Parcelable implementation
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the path is written, and the Parcel constructor reads it back in the same order, so
        // any new field must be added to both in matching order.
        dest.writeString(filepath);
    }

    /**
     * Android needs this public static CREATOR to rebuild instances and arrays of them from a
     * parcel.
     */
    public static final Creator<StatusModel> CREATOR = new Creator<StatusModel>() {
        @Override
        public StatusModel createFromParcel(Parcel in) {
            return new StatusModel(in);
        }

        @Override
        public StatusModel[] newArray(int size) {
            return new StatusModel[size];
        }
    };

    public StatusModel(Parcel in) {
        filepath = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
    // End of Parcelable implementation

    // Getter and Setter methods
    public String getFilePath() {
        return filepath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFilePath(String filepath) {
        this.filepath = filepath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
