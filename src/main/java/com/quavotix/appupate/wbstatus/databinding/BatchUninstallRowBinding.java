/*
 * Binds the batch_uninstall_row layout to typed references. Its MaterialCardView root is exposed
 * as both getRoot and crd, along with six required children: three ImageViews and three TextViews.
 * inflate builds the view tree and hands the root to bind. bind casts the root, then looks up the
 * children by id in order, constructing the binding only when all are present. The public final
 * fields are how callers reach these views, and they cannot be reassigned after construction.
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

public final class BatchUninstallRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView crd;

  @NonNull
  public final ImageView ivChckBtn;

  @NonNull
  public final ImageView ivChckBtn1;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppInstalledDate;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvHome;

  private BatchUninstallRowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView crd, @NonNull ImageView ivChckBtn, @NonNull ImageView ivChckBtn1,
      @NonNull ImageView ivIcon, @NonNull TextView tvAppInstalledDate,
      @NonNull TextView tvAppSize, @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.crd = crd;
    this.ivChckBtn = ivChckBtn;
    this.ivChckBtn1 = ivChckBtn1;
    this.ivIcon = ivIcon;
    this.tvAppInstalledDate = tvAppInstalledDate;
    this.tvAppSize = tvAppSize;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchUninstallRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflated root is left detached without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchUninstallRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives parent-matched layout params without attaching. Attachment
    // happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.batch_uninstall_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchUninstallRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // crd is the root itself, cast before any lookup. A non-MaterialCardView root throws
      // ClassCastException ahead of the missing-view check.
      MaterialCardView crd = (MaterialCardView) rootView;

      id = R.id.iv_chck_btn;
      ImageView ivChckBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivChckBtn == null) {
        break missingId;
      }

      // ivChckBtn1 has its own id, distinct from iv_chck_btn, so both must be present in the
      // layout.
      id = R.id.iv_chck_btn1;
      ImageView ivChckBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChckBtn1 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_installed_date;
      TextView tvAppInstalledDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInstalledDate == null) {
        break missingId;
      }

      id = R.id.tv_app_size;
      TextView tvAppSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSize == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // Only reached when all six lookups return non-null views.
      return new BatchUninstallRowBinding((MaterialCardView) rootView, crd, ivChckBtn, ivChckBtn1,
          ivIcon, tvAppInstalledDate, tvAppSize, tvHome);
    }
    // id holds the first lookup that failed. For example, if the three ImageViews resolve but
    // tv_app_installed_date is missing, the message names package:id/tv_app_installed_date, even
    // if tv_app_size is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
