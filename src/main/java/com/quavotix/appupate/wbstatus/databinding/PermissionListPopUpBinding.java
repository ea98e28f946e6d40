/*
 * Binds the permission_list_pop_up layout, whose root is a MaterialCardView, and exposes the
 * RecyclerView found by the rv_permission id. inflate creates the tree and delegates to bind. bind
 * checks for the RecyclerView first and only then casts the root, so a missing child is reported
 * before a wrong root type.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class PermissionListPopUpBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView rvPermission;

  private PermissionListPopUpBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView rvPermission) {
    this.rootView = rootView;
    this.rvPermission = rvPermission;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionListPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionListPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_list_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionListPopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_permission;
      // findChildViewById returns null rather than throwing when the id is not present, so each
      // result is checked and routed to the labeled-block exit.
      RecyclerView rvPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      // Casting to MaterialCardView throws ClassCastException if the layout root is another view
      // type.
      return new PermissionListPopUpBinding((MaterialCardView) rootView, rvPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
