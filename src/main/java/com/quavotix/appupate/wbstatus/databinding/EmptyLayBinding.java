/*
 * Wraps the empty_lay layout, whose root is a RelativeLayout. inflate builds the view tree and
 * hands it to bind, which casts the root and stores it in both fields.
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

public final class EmptyLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyLay;

  private EmptyLayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emptyLay) {
    this.rootView = rootView;
    this.emptyLay = emptyLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attaching stays a
    // separate step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: emptyLay is the root view itself, so both fields refer to one
    // object, and a root of another type throws ClassCastException.
    RelativeLayout emptyLay = (RelativeLayout) rootView;

    return new EmptyLayBinding((RelativeLayout) rootView, emptyLay);
  }
}
