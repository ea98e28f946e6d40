/*
 * Binds the activity_dupicate_setting layout, whose root is a LinearLayout, to final fields for
 * its five RelativeLayout rows, its toolbar and two text views. Both inflate overloads inflate the
 * layout without attaching through the inflater, then pass the result to bind. bind looks up each
 * id under the root in a fixed order. Only when all eight are found does bind call the private
 * constructor; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class ActivityDupicateSettingBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching both the cast in bind and the return type of getRoot; the other
   * bindings here use different root types.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlMoreApp;

  @NonNull
  public final RelativeLayout rlPolicy;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so only bind constructs, and only after checking every argument.
   */
  private ActivityDupicateSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlMoreApp,
      @NonNull RelativeLayout rlPolicy, @NonNull RelativeLayout rlRate,
      @NonNull RelativeLayout rlShare, @NonNull Toolbar toolbar, @NonNull TextView tvLanguage,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.rlLanguage = rlLanguage;
    this.rlMoreApp = rlMoreApp;
    this.rlPolicy = rlPolicy;
    this.rlRate = rlRate;
    this.rlShare = rlShare;
    this.toolbar = toolbar;
    this.tvLanguage = tvLanguage;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDupicateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters until the caller attaches it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDupicateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_dupicate_setting, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDupicateSettingBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before searching, so after a failed check id holds the view that
      // was not found. For example, if rlRate is absent, id holds R.id.rlRate, and rlShare onward
      // are never searched.
      id = R.id.rlLanguage;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rlMoreApp;
      RelativeLayout rlMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreApp == null) {
        break missingId;
      }

      id = R.id.rlPolicy;
      RelativeLayout rlPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPolicy == null) {
        break missingId;
      }

      id = R.id.rlRate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the appcompat Toolbar type, so any Toolbar subclass declared at this id satisfies
      // the lookup.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // All eight children were found; the cast to LinearLayout throws if the root is of some
      // other type.
      return new ActivityDupicateSettingBinding((LinearLayout) rootView, rlLanguage, rlMoreApp,
          rlPolicy, rlRate, rlShare, toolbar, tvLanguage, tvVersion);
    }
    // The resource name, not the numeric id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
