/*
 * Wraps the recent_fragment layout so callers reach its views through typed fields instead of
 * repeated id lookups. Both inflate overloads load the layout and pass its root to bind. bind
 * finds the seven child views by id and builds the binding only when every one of them is present.
 * All fields are final and set once in the private constructor, so a binding stays tied to the
 * single view tree it was built from.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class RecentFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot with its concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView WorkImageGrid;

  @NonNull
  public final LinearLayout actionLay;

  @NonNull
  public final LinearLayout deleteIV;

  @NonNull
  public final LinearLayout downloadIV;

  @NonNull
  public final LinearLayout sAccessBtn;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been checked
   * for null.
   */
  private RecentFragmentBinding(@NonNull RelativeLayout rootView, @NonNull GridView WorkImageGrid,
      @NonNull LinearLayout actionLay, @NonNull LinearLayout deleteIV,
      @NonNull LinearLayout downloadIV, @NonNull LinearLayout sAccessBtn,
      @NonNull CheckBox selectAll, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.WorkImageGrid = WorkImageGrid;
    this.actionLay = actionLay;
    this.deleteIV = deleteIV;
    this.downloadIV = downloadIV;
    this.sAccessBtn = sAccessBtn;
    this.selectAll = selectAll;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params that suit
    // that parent, and the attach is done separately below. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.recent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Success returns from inside the labeled block, so the code after it runs only when a view is
    // missing. Lookups run in field order, so if both actionLay and selectAll are absent, only
    // actionLay is reported.
    missingId: {
      id = R.id.WorkImageGrid;
      GridView WorkImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (WorkImageGrid == null) {
        break missingId;
      }

      id = R.id.actionLay;
      LinearLayout actionLay = ViewBindings.findChildViewById(rootView, id);
      if (actionLay == null) {
        break missingId;
      }

      id = R.id.deleteIV;
      LinearLayout deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      id = R.id.downloadIV;
      LinearLayout downloadIV = ViewBindings.findChildViewById(rootView, id);
      if (downloadIV == null) {
        break missingId;
      }

      id = R.id.sAccessBtn;
      LinearLayout sAccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (sAccessBtn == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException.
      return new RecentFragmentBinding((RelativeLayout) rootView, WorkImageGrid, actionLay,
          deleteIV, downloadIV, sAccessBtn, selectAll, swipeToRefresh);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so the
    // error names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
