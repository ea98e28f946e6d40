/*
 * Wraps the loader_lay layout, whose RelativeLayout root is the only view the binding exposes.
 * Unlike the other bindings, bind performs no child lookups, so it can fail only on a null or
 * wrongly typed root.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotix.appupate.wbstatus.R;

public final class LoaderLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loaderLay;

  private LoaderLayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loaderLay) {
    this.rootView = rootView;
    this.loaderLay = loaderLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loader_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderLayBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this explicit check throws
    // NullPointerException with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loaderLay and rootView are the same object; the cast throws ClassCastException if the root
    // is not a RelativeLayout.
    RelativeLayout loaderLay = (RelativeLayout) rootView;

    return new LoaderLayBinding((RelativeLayout) rootView, loaderLay);
  }
}
