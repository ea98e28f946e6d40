/*
 * Binds the six required children of the activity_dupicate_row layout, plus its ConstraintLayout
 * root, to final fields. inflate inflates the layout and forwards the root to bind. bind searches
 * the root's descendants for each id in turn and builds the object through the private constructor
 * only when every id is found. Otherwise it throws with the resource name of the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quavotix.appupate.wbstatus.R;

public final class ActivityDupicateRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adResult;

  @NonNull
  public final LottieAnimationView heartAnim;

  @NonNull
  public final ImageView iv23;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, after all six children have been checked for null.
   */
  private ActivityDupicateRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adResult, @NonNull LottieAnimationView heartAnim,
      @NonNull ImageView iv23, @NonNull Toolbar toolbar, @NonNull TextView tvFileSize,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.adResult = adResult;
    this.heartAnim = heartAnim;
    this.iv23 = iv23;
    this.toolbar = toolbar;
    this.tvFileSize = tvFileSize;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDupicateRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDupicateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root and not parent. parent only
    // supplies layout parameters, and any attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_dupicate_row, parent, false);
    // A true flag here needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDupicateRowBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the error reports when several are missing.
      // With ad_result present and heart_anim absent, for example, the exit happens at heart_anim
      // and iv23 onward are never searched.
      id = R.id.ad_result;
      LinearLayout adResult = ViewBindings.findChildViewById(rootView, id);
      if (adResult == null) {
        break missingId;
      }

      id = R.id.heart_anim;
      // The assignment casts the found view to the Lottie type, so a view of another class at this
      // id makes bind throw ClassCastException rather than the missing-view error.
      LottieAnimationView heartAnim = ViewBindings.findChildViewById(rootView, id);
      if (heartAnim == null) {
        break missingId;
      }

      id = R.id.iv23;
      ImageView iv23 = ViewBindings.findChildViewById(rootView, id);
      if (iv23 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityDupicateRowBinding((ConstraintLayout) rootView, adResult, heartAnim, iv23,
          toolbar, tvFileSize, tvStatus);
    }
    // Converts the id kept by the early exit into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
