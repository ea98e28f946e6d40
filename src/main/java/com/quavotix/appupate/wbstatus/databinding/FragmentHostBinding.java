/*
 * Binds the fragment_host layout: a ConstraintLayout root with a TabLayout and a ViewPager2 looked
 * up by ID. inflate creates the tree and calls bind, which returns the binding only if both views
 * exist. Otherwise it throws NullPointerException naming the missing ID.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavotix.appupate.wbstatus.R;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout homeTab;

  @NonNull
  public final ViewPager2 vpHomeTab;

  private FragmentHostBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout homeTab,
      @NonNull ViewPager2 vpHomeTab) {
    this.rootView = rootView;
    this.homeTab = homeTab;
    this.vpHomeTab = vpHomeTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below; a true attachToParent with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // home_tab is checked before vp_home_tab, so when both are absent the error names home_tab.
      id = R.id.home_tab;
      TabLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.vp_home_tab;
      ViewPager2 vpHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentHostBinding((ConstraintLayout) rootView, homeTab, vpHomeTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
