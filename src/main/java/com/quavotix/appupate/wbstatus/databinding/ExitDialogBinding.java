/*
 * Binds the exit_dialog layout: inflate creates the view tree, optionally adds it to a parent, and
 * passes it to bind, which looks up eight child views by ID and stores them in final fields next
 * to the ConstraintLayout root. The binding is built only when every lookup succeeds; otherwise
 * bind throws NullPointerException naming the first ID not found, so callers can read any field
 * without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout exitAd;

  @NonNull
  public final ImageView ivExitBtn;

  @NonNull
  public final ImageView ivExitBtnCancel;

  @NonNull
  public final ImageView ivExitIcon;

  @NonNull
  public final TextView tvMoreApp;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRateApp;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this constructor, and only after each argument has been checked for null.
   */
  private ExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout exitAd,
      @NonNull ImageView ivExitBtn, @NonNull ImageView ivExitBtnCancel,
      @NonNull ImageView ivExitIcon, @NonNull TextView tvMoreApp, @NonNull TextView tvMsg,
      @NonNull TextView tvRateApp, @NonNull View viewLine) {
    this.rootView = rootView;
    this.exitAd = exitAd;
    this.ivExitBtn = ivExitBtn;
    this.ivExitBtnCancel = ivExitBtnCancel;
    this.ivExitIcon = ivExitIcon;
    this.tvMoreApp = tvMoreApp;
    this.tvMsg = tvMsg;
    this.tvRateApp = tvRateApp;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied to the root, but attaching is done by
    // hand below; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found; lookups run in a fixed order, so with several views absent only the first in this
    // order is reported.
    missingId: {
      id = R.id.exit_ad;
      LinearLayout exitAd = ViewBindings.findChildViewById(rootView, id);
      if (exitAd == null) {
        break missingId;
      }

      id = R.id.iv_exit_btn;
      ImageView ivExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivExitBtn == null) {
        break missingId;
      }

      id = R.id.iv_exit_btn_cancel;
      ImageView ivExitBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivExitBtnCancel == null) {
        break missingId;
      }

      id = R.id.iv_exit_icon;
      ImageView ivExitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExitIcon == null) {
        break missingId;
      }

      id = R.id.tv_moreApp;
      TextView tvMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApp == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_rateApp;
      TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root has another type throws
      // ClassCastException here.
      return new ExitDialogBinding((ConstraintLayout) rootView, exitAd, ivExitBtn, ivExitBtnCancel,
          ivExitIcon, tvMoreApp, tvMsg, tvRateApp, viewLine);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing tv_msg is
    // reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
