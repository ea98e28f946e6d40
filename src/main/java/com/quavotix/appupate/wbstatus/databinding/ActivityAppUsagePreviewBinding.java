/*
 * Binds the app usage preview layout, which holds a single required button under a
 * ConstraintLayout root. Both inflate overloads create the view and defer to bind, which either
 * returns a binding or throws a NullPointerException naming the missing button.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class ActivityAppUsagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClick;

  @NonNull
  public final ConstraintLayout main;

  private ActivityAppUsagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClick, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUsagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUsagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_usage_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUsagePreviewBinding bind(@NonNull View rootView) {
    // With only one required child, a direct check replaces the labeled-block pattern and throws
    // with the button's resource name when it is absent.
    Button btnClick = ViewBindings.findChildViewById(rootView, R.id.btn_click);
    if (btnClick == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_click);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // main is not looked up: it is the root itself, so the main field and getRoot return the same
    // object.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityAppUsagePreviewBinding((ConstraintLayout) rootView, btnClick, main);
  }
}
