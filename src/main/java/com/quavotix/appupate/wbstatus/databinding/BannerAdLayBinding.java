/*
 * Wraps the banner_ad_lay layout, whose only bound view is its LinearLayout root. That root is
 * exposed both through getRoot and as bannerContainer, which are the same object. inflate builds
 * the tree and hands it to bind, which rejects a null root and casts it.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotix.appupate.wbstatus.R;

public final class BannerAdLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  private BannerAdLayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while false stops the inflater from attaching. When
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.banner_ad_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdLayBinding bind(@NonNull View rootView) {
    // A cast of null would pass without error, so this explicit check is the only thing that
    // rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bound view is the root itself, so no lookup is done. A root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout bannerContainer = (LinearLayout) rootView;

    return new BannerAdLayBinding((LinearLayout) rootView, bannerContainer);
  }
}
