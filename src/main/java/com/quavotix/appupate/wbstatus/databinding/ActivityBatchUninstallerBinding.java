/*
 * Gives typed access to the batch uninstaller screen: three buttons, a card, a LinearLayout, a
 * RecyclerView and a toolbar under a ConstraintLayout root. Construction runs from inflate to bind
 * to the private constructor. bind checks all seven required children in a fixed order and throws
 * on the first missing one, so a returned binding has every field set. getRoot hands back the root
 * for use as activity content or for adding to a parent.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class ActivityBatchUninstallerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnName;

  @NonNull
  public final Button btnSize;

  @NonNull
  public final MaterialCardView cardBtn;

  @NonNull
  public final LinearLayout llBatchAd;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final MaterialToolbar toolUninstall;

  private ActivityBatchUninstallerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDate,
      @NonNull Button btnName, @NonNull Button btnSize, @NonNull MaterialCardView cardBtn,
      @NonNull LinearLayout llBatchAd, @NonNull RecyclerView rvMain,
      @NonNull MaterialToolbar toolUninstall) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnName = btnName;
    this.btnSize = btnSize;
    this.cardBtn = cardBtn;
    this.llBatchAd = llBatchAd;
    this.rvMain = rvMain;
    this.toolUninstall = toolUninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchUninstallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchUninstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; the parent only
    // supplies layout params. With attachToParent true and a null parent, the following addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_batch_uninstaller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchUninstallerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id tracks the view currently being searched: if btnDate is missing the message names
      // btnDate, if btnDate is present but btnName is missing it names btnName, and so on through
      // toolUninstall.
      id = R.id.btnDate;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnName;
      Button btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.btnSize;
      Button btnSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSize == null) {
        break missingId;
      }

      id = R.id.card_btn;
      MaterialCardView cardBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardBtn == null) {
        break missingId;
      }

      id = R.id.ll_batch_ad;
      LinearLayout llBatchAd = ViewBindings.findChildViewById(rootView, id);
      if (llBatchAd == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tool_uninstall;
      MaterialToolbar toolUninstall = ViewBindings.findChildViewById(rootView, id);
      if (toolUninstall == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type would
      // throw ClassCastException even after all seven lookups pass.
      return new ActivityBatchUninstallerBinding((ConstraintLayout) rootView, btnDate, btnName,
          btnSize, cardBtn, llBatchAd, rvMain, toolUninstall);
    }
    // Reached only through a break, with id still holding the failed lookup's resource id, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
