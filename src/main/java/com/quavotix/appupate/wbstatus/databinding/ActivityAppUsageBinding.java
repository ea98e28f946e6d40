/*
 * Holds typed references to the views of the app usage screen layout, so callers avoid repeated id
 * lookups. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or hand an already inflated view to bind directly. bind looks up each of the
 * thirteen required children by id and builds the binding only when all are found; otherwise it
 * throws, so a returned binding never holds a null field. getRoot returns the top-level
 * ConstraintLayout, which the caller sets as content or adds to a hierarchy.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.quavotix.appupate.wbstatus.R;

import ir.mahozad.android.PieChart;

public final class ActivityAppUsageBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appUsageAd;

  @NonNull
  public final MaterialToolbar appUsageToolBar;

  @NonNull
  public final Button btn3;

  @NonNull
  public final MaterialButton btnAllow;

  @NonNull
  public final FrameLayout filledTextField21;

  @NonNull
  public final ImageView ivPermt;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ProgressBar prgAppUsage;

  @NonNull
  public final RecyclerView rvAppUsage;

  @NonNull
  public final Spinner spinnerUsageTime;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTotalUsage;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the layout.
   */
  private ActivityAppUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appUsageAd, @NonNull MaterialToolbar appUsageToolBar,
      @NonNull Button btn3, @NonNull MaterialButton btnAllow,
      @NonNull FrameLayout filledTextField21, @NonNull ImageView ivPermt,
      @NonNull PieChart pieChart, @NonNull ProgressBar prgAppUsage, @NonNull RecyclerView rvAppUsage,
      @NonNull Spinner spinnerUsageTime, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvTotalUsage) {
    this.rootView = rootView;
    this.appUsageAd = appUsageAd;
    this.appUsageToolBar = appUsageToolBar;
    this.btn3 = btn3;
    this.btnAllow = btnAllow;
    this.filledTextField21 = filledTextField21;
    this.ivPermt = ivPermt;
    this.pieChart = pieChart;
    this.prgAppUsage = prgAppUsage;
    this.rvAppUsage = rvAppUsage;
    this.spinnerUsageTime = spinnerUsageTime;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTotalUsage = tvTotalUsage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than the
    // parent; the parent, when given, only supplies layout params, and attachment is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_app_usage, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUsageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names exactly the view that
      // failed; for example, if the toolbar is present but btn3 is absent, the block exits with id
      // equal to R.id.btn3 and the later views are never searched.
      id = R.id.app_usage_ad;
      LinearLayout appUsageAd = ViewBindings.findChildViewById(rootView, id);
      if (appUsageAd == null) {
        break missingId;
      }

      id = R.id.app_usage_tool_bar;
      MaterialToolbar appUsageToolBar = ViewBindings.findChildViewById(rootView, id);
      if (appUsageToolBar == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_allow;
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.filledTextField21;
      FrameLayout filledTextField21 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField21 == null) {
        break missingId;
      }

      id = R.id.iv_permt;
      ImageView ivPermt = ViewBindings.findChildViewById(rootView, id);
      if (ivPermt == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.prg_app_usage;
      ProgressBar prgAppUsage = ViewBindings.findChildViewById(rootView, id);
      if (prgAppUsage == null) {
        break missingId;
      }

      id = R.id.rv_app_usage;
      RecyclerView rvAppUsage = ViewBindings.findChildViewById(rootView, id);
      if (rvAppUsage == null) {
        break missingId;
      }

      id = R.id.spinner_usage_time;
      Spinner spinnerUsageTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUsageTime == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_total_usage;
      TextView tvTotalUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUsage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ConstraintLayout; any other root type fails here with a ClassCastException.
      return new ActivityAppUsageBinding((ConstraintLayout) rootView, appUsageAd, appUsageToolBar,
          btn3, btnAllow, filledTextField21, ivPermt, pieChart, prgAppUsage, rvAppUsage,
          spinnerUsageTime, tv1, tv2, tvTotalUsage);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception message
    // names the view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
