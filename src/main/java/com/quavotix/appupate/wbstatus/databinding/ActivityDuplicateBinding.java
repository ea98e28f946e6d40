/*
 * Binds the activity_duplicate layout, with its ConstraintLayout root, to final fields for its
 * restore button, two LinearLayouts, a RecyclerView, a toolbar and a text view. Both inflate
 * overloads produce the root and always funnel into bind, so both entry points share the same
 * checks. bind searches under the root for the six ids in order. It constructs the object only if
 * none is missing, and otherwise reports the first missing id by resource name.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavotix.appupate.wbstatus.R;

public final class ActivityDuplicateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRestore;

  @NonNull
  public final LinearLayout layoutDelAd;

  @NonNull
  public final LinearLayout layoutPadding;

  /**
   * Only located here: nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDup;

  /**
   * Private, so every instance comes from bind with all six children already checked for null.
   */
  private ActivityDuplicateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRestore, @NonNull LinearLayout layoutDelAd,
      @NonNull LinearLayout layoutPadding, @NonNull RecyclerView myRecyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvDup) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.layoutDelAd = layoutDelAd;
    this.layoutPadding = layoutPadding;
    this.myRecyclerView = myRecyclerView;
    this.toolbar = toolbar;
    this.tvDup = tvDup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root and not parent; parent
    // only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_duplicate, parent, false);
    // A true flag with a null parent fails on the addView call, so attaching callers must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuplicateBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order. If btnRestore exists but layout_padding does not, the block
      // exits at layout_padding's check and the message names it, while later ids such as
      // my_recycler_view are never tested.
      id = R.id.btnRestore;
      MaterialButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.layout_del_ad;
      LinearLayout layoutDelAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelAd == null) {
        break missingId;
      }

      id = R.id.layout_padding;
      LinearLayout layoutPadding = ViewBindings.findChildViewById(rootView, id);
      if (layoutPadding == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dup;
      TextView tvDup = ViewBindings.findChildViewById(rootView, id);
      if (tvDup == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityDuplicateBinding((ConstraintLayout) rootView, btnRestore, layoutDelAd,
          layoutPadding, myRecyclerView, toolbar, tvDup);
    }
    // Turns the id kept by the early exit into its readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
