/*
 * Holds typed references to the pending-updates layout: its root ConstraintLayout and the toolbar
 * with id pending_tool_bar. Both inflate overloads end in bind, which finds the toolbar once so
 * callers read pendingToolBar instead of searching the view tree. A layout without that id fails
 * inside bind, not later at first use.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.quavotix.appupate.wbstatus.R;

public final class ActivityPendingUpdatectivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar pendingToolBar;

  private ActivityPendingUpdatectivityBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar pendingToolBar) {
    this.rootView = rootView;
    this.pendingToolBar = pendingToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingUpdatectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingUpdatectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. Attaching,
    // when asked, is a separate addView, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_pending_updatectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingUpdatectivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the constructor while id still holds the
    // id that was not found.
    missingId: {
      id = R.id.pending_tool_bar;
      MaterialToolbar pendingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pendingToolBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root throws
      // ClassCastException here.
      return new ActivityPendingUpdatectivityBinding((ConstraintLayout) rootView, pendingToolBar);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
