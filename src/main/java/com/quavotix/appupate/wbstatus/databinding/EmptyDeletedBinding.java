/*
 * Binds the empty_deleted layout, whose root is a RelativeLayout that is also exposed as emptyLay.
 * With no child lookup, bind only checks for null, casts, and builds the binding, so getRoot() and
 * emptyLay return the same view.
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

public final class EmptyDeletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyLay;

  private EmptyDeletedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyLay) {
    this.rootView = rootView;
    this.emptyLay = emptyLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added by hand, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.empty_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDeletedBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding with two null
    // fields from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyLay is the root itself. The cast throws ClassCastException if the root of empty_deleted
    // is not a RelativeLayout.
    RelativeLayout emptyLay = (RelativeLayout) rootView;

    return new EmptyDeletedBinding((RelativeLayout) rootView, emptyLay);
  }
}
