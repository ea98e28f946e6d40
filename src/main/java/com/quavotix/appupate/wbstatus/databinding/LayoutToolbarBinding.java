/*
 * Binds the layout_toolbar layout to final fields: a LinearLayout root that holds two ImageViews
 * and a TextView. inflate creates the view tree and hands it to bind. bind looks up each child by
 * id in a fixed order and builds the binding only when all three are found.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idMenuToolbar;

  @NonNull
  public final ImageView imBackToolbar;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView tvToolbar;

  private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView idMenuToolbar,
      @NonNull ImageView imBackToolbar, @NonNull LinearLayout llToolbar,
      @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.idMenuToolbar = idMenuToolbar;
    this.imBackToolbar = imBackToolbar;
    this.llToolbar = llToolbar;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found;
    // the first missing id in the order menu, back, title is the one reported.
    missingId: {
      id = R.id.id_menu_toolbar;
      ImageView idMenuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idMenuToolbar == null) {
        break missingId;
      }

      id = R.id.im_back_toolbar;
      ImageView imBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imBackToolbar == null) {
        break missingId;
      }

      // llToolbar is not looked up: it is the root itself, so llToolbar and getRoot() return the
      // same LinearLayout.
      LinearLayout llToolbar = (LinearLayout) rootView;

      id = R.id.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((LinearLayout) rootView, idMenuToolbar, imBackToolbar,
          llToolbar, tvToolbar);
    }
    // getResourceName turns the numeric id into its resource name in the package:type/entry form,
    // and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
