/*
 * Binds the slide4 layout, whose RelativeLayout root holds one required TextView with id storage.
 * inflate builds the view tree and passes it to bind, which looks up storage before it creates the
 * binding, so no binding is ever built without that view.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class Slide4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only by bind, after the lookup found it, so it is non-null in every binding.
   */
  @NonNull
  public final TextView storage;

  private Slide4Binding(@NonNull RelativeLayout rootView, @NonNull TextView storage) {
    this.rootView = rootView;
    this.storage = storage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Slide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Slide4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.slide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Slide4Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.storage;
      TextView storage = ViewBindings.findChildViewById(rootView, id);
      // If no storage view is found, control leaves the block with id still R.id.storage, and the
      // exception below reports that name.
      if (storage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new Slide4Binding((RelativeLayout) rootView, storage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
