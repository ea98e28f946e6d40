/*
 * Binds the section_custom_row_dupicate layout, a LinearLayout root containing a RecyclerView and
 * a section label, to typed fields. inflate loads the layout and passes its root to bind. bind
 * resolves both ids in order and returns the binding, or throws naming the first id it could not
 * find.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class SectionCustomRowDupicateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView sectionLabel;

  /**
   * Private, so instances exist only after bind has found both child views.
   */
  private SectionCustomRowDupicateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRecyclerView, @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.itemRecyclerView = itemRecyclerView;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionCustomRowDupicateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionCustomRowDupicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation. When attachToParent is true, the attach
    // that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.section_custom_row_dupicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionCustomRowDupicateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // item_recycler_view is checked before section_label, so if both are missing only
    // item_recycler_view is reported.
    missingId: {
      id = R.id.item_recycler_view;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SectionCustomRowDupicateBinding((LinearLayout) rootView, itemRecyclerView,
          sectionLabel);
    }
    // Names the missing id, for example package:id/section_label, in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
