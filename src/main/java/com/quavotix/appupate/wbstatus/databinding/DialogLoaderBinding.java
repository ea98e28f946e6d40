/*
 * Binds the dialog_loader layout: a LinearLayout root that must contain one CardView with ID
 * alertLay. Callers either inflate, which builds the layout and binds it, or call bind on an
 * existing root. The binding is created only when alertLay is found, so the alertLay field is
 * never null in a returned instance.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class DialogLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView alertLay;

  private DialogLoaderBinding(@NonNull LinearLayout rootView, @NonNull CardView alertLay) {
    this.rootView = rootView;
    this.alertLay = alertLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the parent only shapes layout params. When attachToParent is
    // true, the root is added explicitly and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoaderBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.alertLay;
      // The assignment casts the result to CardView, so a view with this ID but of another type
      // throws ClassCastException instead of returning null.
      CardView alertLay = ViewBindings.findChildViewById(rootView, id);
      if (alertLay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new DialogLoaderBinding((LinearLayout) rootView, alertLay);
    }
    // Only R.id.alertLay can be named here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
