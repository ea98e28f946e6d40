/*
 * Wraps the slide2 layout, which exposes only its RelativeLayout root. inflate loads the layout
 * and bind wraps the root, which callers then reach through getRoot.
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

public final class Slide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Slide2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Slide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Slide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent only sizes the root's layout params. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.slide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Slide2Binding bind(@NonNull View rootView) {
    // No child lookups are needed, so the null root is the only failure checked before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a RelativeLayout, or this cast throws.
    return new Slide2Binding((RelativeLayout) rootView);
  }
}
