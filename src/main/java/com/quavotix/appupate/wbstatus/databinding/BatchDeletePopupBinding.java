/*
 * Binds the batch_delete_popup layout, exposing only its MaterialCardView root through getRoot and
 * no child fields. inflate builds the view tree and passes it to bind, which rejects a null root
 * and casts it.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class BatchDeletePopupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private BatchDeletePopupBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchDeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchDeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. When attachToParent is true, the view is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.batch_delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchDeletePopupBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check. A null root would otherwise pass the cast
    // unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than MaterialCardView throws ClassCastException here.
    return new BatchDeletePopupBinding((MaterialCardView) rootView);
  }
}
