/*
 * Binds the activity_waweb layout to typed view references. inflate turns the layout into a view
 * tree and passes its root to bind. bind finds the five required children under the RelativeLayout
 * root and hands them to the private constructor. Callers then reach the tree through getRoot and
 * the public final fields, which cannot be reassigned after construction. Both inflate overloads
 * end in bind, so a layout missing a required id fails the same way whichever entry point is used.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class ActivityWawebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView topTV;

  @NonNull
  public final WebView webview;

  private ActivityWawebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout header, @NonNull ImageView refresh, @NonNull TextView topTV,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.refresh = refresh;
    this.topTV = topTV;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWawebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-supplied layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWawebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view. Attaching, if asked for, happens on the next lines. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_waweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWawebBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each null check breaks out of this labeled block to the error path below. Later lookups are
    // skipped, and id is left holding the one that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.topTV;
      TextView topTV = ViewBindings.findChildViewById(rootView, id);
      if (topTV == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityWawebBinding((RelativeLayout) rootView, back, header, refresh, topTV,
          webview);
    }
    // For example, if back, header and refresh are found but topTV is absent, id is R.id.topTV
    // here. The message then ends with that id's package:id/topTV resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
