/*
 * Binds the my_status_fragment layout: a RelativeLayout root with two LinearLayouts, a CheckBox
 * and a GridView. Callers get an instance from inflate or bind. bind resolves the four children by
 * id in declaration order, then either returns a binding with every field set or throws, naming
 * the first id it could not find. The fields are final and public, so after construction the
 * binding only hands out references and keeps no other state.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class MyStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionLay;

  @NonNull
  public final LinearLayout deleteIV;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final GridView videoGrid;

  private MyStatusFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionLay, @NonNull LinearLayout deleteIV,
      @NonNull CheckBox selectAll, @NonNull GridView videoGrid) {
    this.rootView = rootView;
    this.actionLay = actionLay;
    this.deleteIV = deleteIV;
    this.selectAll = selectAll;
    this.videoGrid = videoGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when asked, so bind gets the new
    // root rather than the parent.
    View root = inflater.inflate(R.layout.my_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyStatusFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order actionLay, deleteIV, selectAll, videoGrid; if both deleteIV and
      // videoGrid are absent, the error names deleteIV because the block exits at the first null.
      id = R.id.actionLay;
      LinearLayout actionLay = ViewBindings.findChildViewById(rootView, id);
      if (actionLay == null) {
        break missingId;
      }

      id = R.id.deleteIV;
      LinearLayout deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.videoGrid;
      GridView videoGrid = ViewBindings.findChildViewById(rootView, id);
      if (videoGrid == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new MyStatusFragmentBinding((RelativeLayout) rootView, actionLay, deleteIV, selectAll,
          videoGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
