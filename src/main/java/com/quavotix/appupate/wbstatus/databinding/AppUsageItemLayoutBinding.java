/*
 * Binds the app_usage_item_layout layout to typed references. Its MaterialCardView root is exposed
 * as both getRoot and crd, along with seven required children: one ImageView and six TextViews.
 * inflate builds the view tree and passes the root to bind. bind casts the root, then looks up
 * each child by id in a fixed order, stopping at the first one missing. The public final fields
 * give callers direct access to these views and cannot be reassigned after construction.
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

public final class AppUsageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView crd;

  @NonNull
  public final TextView ivChckBtn;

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

  private AppUsageItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView crd, @NonNull TextView ivChckBtn, @NonNull ImageView ivIcon,
      @NonNull TextView tvHome, @NonNull TextView tvInstalledDate, @NonNull TextView tvVersion,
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
  public static AppUsageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUsageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attachment
    // happens on the next lines, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_usage_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUsageItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // crd is the root itself. Casting it first means a root that is not a MaterialCardView
      // throws ClassCastException before any child is looked up.
      MaterialCardView crd = (MaterialCardView) rootView;

      // This id is bound as a TextView. A view of another type at this id throws
      // ClassCastException at this assignment, not the missing-view error.
      id = R.id.iv_chck_btn;
      TextView ivChckBtn = ViewBindings.findChildViewById(rootView, id);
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

      // Lookups run in this order, so the error reports the earliest missing id. If both
      // tv_version_availble and tv_version_store are absent, only tv_version_availble is named.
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

      // Reached only after all seven lookups return non-null views.
      return new AppUsageItemLayoutBinding((MaterialCardView) rootView, crd, ivChckBtn, ivIcon,
          tvHome, tvInstalledDate, tvVersion, tvVersionAvailble, tvVersionStore);
    }
    // id is whichever lookup broke out. For example, a layout lacking tv_home gives a message
    // ending in the package:id/tv_home resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
