/*
 * Binds the drawer_layout layout: a ConstraintLayout root with ten required children. These are
 * two ImageViews, a nested ConstraintLayout, five TextViews, a LinearLayout and a plain View.
 * inflate creates the view tree and hands its root to bind, and callers holding an inflated root
 * can call bind directly. bind checks the children one by one in declaration order and constructs
 * the binding only after all ten are found. A missing child stops the sequence and is named in a
 * NullPointerException, so every field of a returned binding is non-null.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class DrawerLayoutBinding implements ViewBinding {
  /**
   * The root is returned by getRoot. It has the same ConstraintLayout type as topCl but is a
   * different view object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrawerBack;

  @NonNull
  public final ImageView ivDrawerIcon;

  /**
   * topCl is a child ConstraintLayout found by ID, distinct from rootView. Layout changes meant
   * for the whole drawer and for this section must target the right one.
   */
  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final TextView tvAppShare;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMoreApps;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRateUs;

  /**
   * Typed as LinearLayout, so the view with ID tv_vr must be a LinearLayout or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvVr;

  /**
   * Typed as plain View, so its lookup cannot fail on type; it fails only when the ID tv_vr... is
   * absent from the tree.
   */
  @NonNull
  public final View viewLn;

  private DrawerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDrawerBack,
      @NonNull ImageView ivDrawerIcon, @NonNull ConstraintLayout topCl,
      @NonNull TextView tvAppShare, @NonNull TextView tvHeader, @NonNull TextView tvMoreApps,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRateUs, @NonNull LinearLayout tvVr,
      @NonNull View viewLn) {
    this.rootView = rootView;
    this.ivDrawerBack = ivDrawerBack;
    this.ivDrawerIcon = ivDrawerIcon;
    this.topCl = topCl;
    this.tvAppShare = tvAppShare;
    this.tvHeader = tvHeader;
    this.tvMoreApps = tvMoreApps;
    this.tvPrivacy = tvPrivacy;
    this.tvRateUs = tvRateUs;
    this.tvVr = tvVr;
    this.viewLn = viewLn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only contributes layout params. The addView
    // below attaches when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Ten lookups run in this order. Each assignment also casts to the declared type, so a wrong
      // view type throws ClassCastException rather than reaching the missing-ID path.
      id = R.id.iv_drawer_back;
      ImageView ivDrawerBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerBack == null) {
        break missingId;
      }

      id = R.id.iv_drawer_icon;
      ImageView ivDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerIcon == null) {
        break missingId;
      }

      id = R.id.top_cl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.tv_app_share;
      TextView tvAppShare = ViewBindings.findChildViewById(rootView, id);
      if (tvAppShare == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_more_apps;
      TextView tvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApps == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_rateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tv_vr;
      LinearLayout tvVr = ViewBindings.findChildViewById(rootView, id);
      if (tvVr == null) {
        break missingId;
      }

      id = R.id.view_ln;
      View viewLn = ViewBindings.findChildViewById(rootView, id);
      if (viewLn == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root itself must be a ConstraintLayout or
      // this cast throws.
      return new DrawerLayoutBinding((ConstraintLayout) rootView, ivDrawerBack, ivDrawerIcon, topCl,
          tvAppShare, tvHeader, tvMoreApps, tvPrivacy, tvRateUs, tvVr, viewLn);
    }
    // For example, if tv_vr is absent, the eight earlier lookups pass and id holds R.id.tv_vr.
    // view_ln is never checked, and the message names tv_vr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
