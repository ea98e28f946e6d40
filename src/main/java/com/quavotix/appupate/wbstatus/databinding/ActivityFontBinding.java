/*
 * Binds the activity_font layout, rooted in a RelativeLayout, to final fields for a header
 * RelativeLayout, an image view, a TabLayout and a ViewPager. inflate creates the root and passes
 * it to bind. bind finds each of the four children under the root in order and constructs the
 * object only when all are present; otherwise it throws with the first missing id's name.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavotix.appupate.wbstatus.R;

public final class ActivityFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView navIV;

  /**
   * The TabLayout and the ViewPager are only located here; nothing in this class connects the two.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so only bind creates instances, after all four lookups have succeeded.
   */
  private ActivityFontBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout header,
      @NonNull ImageView navIV, @NonNull TabLayout tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.header = header;
    this.navIV = navIV;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_font, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      // Because id is set before each search, a failure at header leaves id as R.id.header, and
      // the remaining three ids are never looked up.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.navIV;
      ImageView navIV = ViewBindings.findChildViewById(rootView, id);
      if (navIV == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last and throws if the root is of another type.
      return new ActivityFontBinding((RelativeLayout) rootView, header, navIV, tablayout, viewpager);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
