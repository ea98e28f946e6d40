/*
 * Binds the update screen's layout: the ad container ll_update_ad, the list rv_main and the
 * toolbar update_tool under a ConstraintLayout root. inflate creates the views and delegates to
 * bind, which resolves all three ids in order. It builds the binding only when every one is found;
 * otherwise it throws naming the first id that is missing.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.quavotix.appupate.wbstatus.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llUpdateAd;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final MaterialToolbar updateTool;

  private ActivityUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llUpdateAd, @NonNull RecyclerView rvMain, @NonNull MaterialToolbar updateTool) {
    this.rootView = rootView;
    this.llUpdateAd = llUpdateAd;
    this.rvMain = rvMain;
    this.updateTool = updateTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but leaves attaching to the addView below, so bind
    // sees the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so a break from any of the three checks leaves id
    // naming the view that was not found.
    missingId: {
      // Lookups run in field order and the first failure ends the search. If ll_update_ad is
      // absent, rv_main and update_tool are never looked up, and the exception names ll_update_ad.
      id = R.id.ll_update_ad;
      LinearLayout llUpdateAd = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateAd == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.update_tool;
      MaterialToolbar updateTool = ViewBindings.findChildViewById(rootView, id);
      if (updateTool == null) {
        break missingId;
      }

      // Reached only after all three views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ActivityUpdateBinding((ConstraintLayout) rootView, llUpdateAd, rvMain, updateTool);
    }
    // Turns the id into its resource name for the message, so a layout change that drops a view is
    // reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
