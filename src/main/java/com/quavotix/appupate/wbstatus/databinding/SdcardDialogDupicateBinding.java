/*
 * Binds the sdcard_dialog_dupicate layout, a ConstraintLayout root with lll1, an ok_sd button and
 * a title_sd text view, to typed fields. Both inflate overloads end in bind, which resolves the
 * three ids in order. It returns the binding only when all of them exist, and otherwise throws
 * with the missing id's resource name.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class SdcardDialogDupicateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lll1;

  @NonNull
  public final Button okSd;

  @NonNull
  public final TextView titleSd;

  /**
   * Private, so every binding passes through bind's null checks before any field is set.
   */
  private SdcardDialogDupicateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lll1, @NonNull Button okSd, @NonNull TextView titleSd) {
    this.rootView = rootView;
    this.lll1 = lll1;
    this.okSd = okSd;
    this.titleSd = titleSd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdcardDialogDupicateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdcardDialogDupicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params for that container. addView
    // below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.sdcard_dialog_dupicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdcardDialogDupicateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in order lll1, ok_sd, title_sd, and the first one missing decides the id in the
    // error.
    missingId: {
      id = R.id.lll1;
      LinearLayout lll1 = ViewBindings.findChildViewById(rootView, id);
      if (lll1 == null) {
        break missingId;
      }

      // The snake_case ids ok_sd and title_sd map to the camelCase fields okSd and titleSd.
      id = R.id.ok_sd;
      Button okSd = ViewBindings.findChildViewById(rootView, id);
      if (okSd == null) {
        break missingId;
      }

      id = R.id.title_sd;
      TextView titleSd = ViewBindings.findChildViewById(rootView, id);
      if (titleSd == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SdcardDialogDupicateBinding((ConstraintLayout) rootView, lll1, okSd, titleSd);
    }
    // Builds a readable name of the form package:id/entry for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
