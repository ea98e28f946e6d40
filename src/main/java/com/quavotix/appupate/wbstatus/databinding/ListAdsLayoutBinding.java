/*
 * Maps the list_ads_layout layout to a ConstraintLayout root plus a single LinearLayout reached by
 * the ll_list_ads id. Both inflate overloads end in bind, which resolves the child and throws if
 * it is absent, so a returned binding never holds a null field.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class ListAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llListAds;

  private ListAdsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llListAds) {
    this.rootView = rootView;
    this.llListAds = llListAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAdsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.ll_list_ads;
      LinearLayout llListAds = ViewBindings.findChildViewById(rootView, id);
      if (llListAds == null) {
        break missingId;
      }

      return new ListAdsLayoutBinding((ConstraintLayout) rootView, llListAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
