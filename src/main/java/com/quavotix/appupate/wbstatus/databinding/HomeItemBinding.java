/*
 * Binds the home_item layout, whose root is a MaterialCardView, exposing the root as crd plus two
 * ImageViews and five TextViews found by ID. inflate creates the tree, optionally attaches it, and
 * passes it to bind. bind checks the seven child views in a fixed order and returns the binding
 * only if all are present; otherwise it throws NullPointerException naming the first missing ID.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class HomeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView crd;

  @NonNull
  public final ImageView ivChckBtn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvInstalledDate;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionAvailble;

  @NonNull
  public final TextView tvVersionStore;

  /**
   * Called only from bind, where rootView and crd are the same card view object.
   */
  private HomeItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView crd,
      @NonNull ImageView ivChckBtn, @NonNull ImageView ivIcon, @NonNull TextView tvHome,
      @NonNull TextView tvInstalledDate, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionAvailble, @NonNull TextView tvVersionStore) {
    this.rootView = rootView;
    this.crd = crd;
    this.ivChckBtn = ivChckBtn;
    this.ivIcon = ivIcon;
    this.tvHome = tvHome;
    this.tvInstalledDate = tvInstalledDate;
    this.tvVersion = tvVersion;
    this.tvVersionAvailble = tvVersionAvailble;
    this.tvVersionStore = tvVersionStore;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params while attaching is left to the check below; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // crd comes from the root by cast, not by ID lookup, so it is never the reason for a break;
      // a root that is not a MaterialCardView throws ClassCastException before any lookup runs.
      MaterialCardView crd = (MaterialCardView) rootView;

      // id is set before each findChildViewById so a break leaves it naming that view; for
      // example, a missing tv_installed_date is reported even if tv_version is also absent,
      // because it is checked first.
      id = R.id.iv_chck_btn;
      ImageView ivChckBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivChckBtn == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_installed_date;
      TextView tvInstalledDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalledDate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_availble;
      TextView tvVersionAvailble = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionAvailble == null) {
        break missingId;
      }

      id = R.id.tv_version_store;
      TextView tvVersionStore = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionStore == null) {
        break missingId;
      }

      return new HomeItemBinding((MaterialCardView) rootView, crd, ivChckBtn, ivIcon, tvHome,
          tvInstalledDate, tvVersion, tvVersionAvailble, tvVersionStore);
    }
    // The stored ID is converted to its resource name only on this failure path, so the message
    // shows a name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
