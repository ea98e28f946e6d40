/*
 * Holds typed references to the activity_junk_new layout: a LinearLayout, a toolbar, a
 * RecyclerView, and the ConstraintLayout root, which is also exposed as main. inflate inflates the
 * layout, optionally attaches it, and passes the root to bind, which either returns a complete
 * binding or throws a NullPointerException naming the first missing id.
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

public final class ActivityJunkNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout junkCleanerAd;

  @NonNull
  public final MaterialToolbar junkToolBar;

  /**
   * The layout root itself, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvCacheNew;

  private ActivityJunkNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout junkCleanerAd, @NonNull MaterialToolbar junkToolBar,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvCacheNew) {
    this.rootView = rootView;
    this.junkCleanerAd = junkCleanerAd;
    this.junkToolBar = junkToolBar;
    this.main = main;
    this.rvCacheNew = rvCacheNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_junk_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.junk_cleaner_ad;
      LinearLayout junkCleanerAd = ViewBindings.findChildViewById(rootView, id);
      if (junkCleanerAd == null) {
        break missingId;
      }

      id = R.id.junk_tool_bar;
      MaterialToolbar junkToolBar = ViewBindings.findChildViewById(rootView, id);
      if (junkToolBar == null) {
        break missingId;
      }

      // Cast rather than looked up, so a non-ConstraintLayout root throws ClassCastException
      // before rv_cache_new is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_cache_new;
      RecyclerView rvCacheNew = ViewBindings.findChildViewById(rootView, id);
      if (rvCacheNew == null) {
        break missingId;
      }

      return new ActivityJunkNewBinding((ConstraintLayout) rootView, junkCleanerAd, junkToolBar,
          main, rvCacheNew);
    }
    // If only rv_cache_new is absent, id still holds R.id.rv_cache_new and the message ends in
    // id/rv_cache_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
