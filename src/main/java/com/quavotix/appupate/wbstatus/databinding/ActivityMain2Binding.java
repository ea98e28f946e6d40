/*
 * Binds the main screen layout, holding four cards, four ConstraintLayout containers, four icons,
 * a toolbar, a progress bar, an ad container and several text views as typed fields. inflate
 * builds the layout and hands the root to bind; bind checks twenty-two children by ID in a fixed
 * order and throws naming the first one missing. drawerLayout is not looked up but taken from the
 * root, so it and getRoot return the same object. A built instance only stores these references
 * and holds no other state.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

/**
 * Built only through bind, directly or via inflate, since the constructor is private.
 */
public final class ActivityMain2Binding implements ViewBinding {
  /**
   * getRoot returns this, and drawerLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView card3;

  @NonNull
  public final MaterialCardView card4;

  @NonNull
  public final ConstraintLayout clInstalledApp;

  @NonNull
  public final ConstraintLayout clJunkCleaner;

  @NonNull
  public final ConstraintLayout clPendingApp;

  @NonNull
  public final ConstraintLayout clSystemApp;

  /**
   * Not found by ID: bind assigns the root itself here, so this is never a separate child view and
   * is never null-checked.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final ImageView ivInstalledIcon;

  @NonNull
  public final ImageView ivJunkCleanerIcon;

  @NonNull
  public final ImageView ivPendingIcon;

  @NonNull
  public final ImageView ivSystemAppIcon;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final MaterialToolbar mainToolBar;

  @NonNull
  public final ProgressBar prgMain;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvInstalledApps;

  @NonNull
  public final TextView tvJunk;

  @NonNull
  public final TextView tvNoSystemApps;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvSystemApp1;

  /**
   * Stores each argument unchanged; the non-null guarantee comes from bind's checks, not from this
   * constructor.
   */
  private ActivityMain2Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card1,
      @NonNull MaterialCardView card2, @NonNull MaterialCardView card3,
      @NonNull MaterialCardView card4, @NonNull ConstraintLayout clInstalledApp,
      @NonNull ConstraintLayout clJunkCleaner, @NonNull ConstraintLayout clPendingApp,
      @NonNull ConstraintLayout clSystemApp, @NonNull ConstraintLayout drawerLayout,
      @NonNull ImageView ivInstalledIcon, @NonNull ImageView ivJunkCleanerIcon,
      @NonNull ImageView ivPendingIcon, @NonNull ImageView ivSystemAppIcon,
      @NonNull LinearLayout llAd, @NonNull MaterialToolbar mainToolBar, @NonNull ProgressBar prgMain,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvInstalledApps,
      @NonNull TextView tvJunk, @NonNull TextView tvNoSystemApps, @NonNull TextView tvPending,
      @NonNull TextView tvSystemApp1) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.clInstalledApp = clInstalledApp;
    this.clJunkCleaner = clJunkCleaner;
    this.clPendingApp = clPendingApp;
    this.clSystemApp = clSystemApp;
    this.drawerLayout = drawerLayout;
    this.ivInstalledIcon = ivInstalledIcon;
    this.ivJunkCleanerIcon = ivJunkCleanerIcon;
    this.ivPendingIcon = ivPendingIcon;
    this.ivSystemAppIcon = ivSystemAppIcon;
    this.llAd = llAd;
    this.mainToolBar = mainToolBar;
    this.prgMain = prgMain;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvInstalledApps = tvInstalledApps;
    this.tvJunk = tvJunk;
    this.tvNoSystemApps = tvNoSystemApps;
    this.tvPending = tvPending;
    this.tvSystemApp1 = tvSystemApp1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on each call; no inflation or lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed here: with true the inflater would return parent instead of the new root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out to the throw, and id, set
    // just before every lookup, tells which view was missing.
    missingId: {
      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      MaterialCardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.cl_installed_app;
      ConstraintLayout clInstalledApp = ViewBindings.findChildViewById(rootView, id);
      if (clInstalledApp == null) {
        break missingId;
      }

      id = R.id.cl_junk_cleaner;
      ConstraintLayout clJunkCleaner = ViewBindings.findChildViewById(rootView, id);
      if (clJunkCleaner == null) {
        break missingId;
      }

      id = R.id.cl_pending_app;
      ConstraintLayout clPendingApp = ViewBindings.findChildViewById(rootView, id);
      if (clPendingApp == null) {
        break missingId;
      }

      id = R.id.cl_system_app;
      ConstraintLayout clSystemApp = ViewBindings.findChildViewById(rootView, id);
      if (clSystemApp == null) {
        break missingId;
      }

      // The only step with no lookup and no id update, so it cannot take the missing-view path; a
      // root that is not a ConstraintLayout fails here with ClassCastException before the icon
      // lookups run.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_installed_icon;
      ImageView ivInstalledIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInstalledIcon == null) {
        break missingId;
      }

      id = R.id.iv_junk_cleaner_icon;
      ImageView ivJunkCleanerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJunkCleanerIcon == null) {
        break missingId;
      }

      id = R.id.iv_pending_icon;
      ImageView ivPendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingIcon == null) {
        break missingId;
      }

      id = R.id.iv_system_app_icon;
      ImageView ivSystemAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.main_tool_bar;
      MaterialToolbar mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }

      id = R.id.prg_main;
      ProgressBar prgMain = ViewBindings.findChildViewById(rootView, id);
      if (prgMain == null) {
        break missingId;
      }

      // tv3 and tv4 are as required as the rest; a layout missing either throws with that ID.
      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_installed_apps;
      TextView tvInstalledApps = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalledApps == null) {
        break missingId;
      }

      id = R.id.tv_junk;
      TextView tvJunk = ViewBindings.findChildViewById(rootView, id);
      if (tvJunk == null) {
        break missingId;
      }

      id = R.id.tv_no_system_apps;
      TextView tvNoSystemApps = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSystemApps == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_system_app1;
      TextView tvSystemApp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemApp1 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; rootView is cast again here and the same
      // object is passed as drawerLayout.
      return new ActivityMain2Binding((ConstraintLayout) rootView, card1, card2, card3, card4,
          clInstalledApp, clJunkCleaner, clPendingApp, clSystemApp, drawerLayout, ivInstalledIcon,
          ivJunkCleanerIcon, ivPendingIcon, ivSystemAppIcon, llAd, mainToolBar, prgMain, tv3, tv4,
          tvInstalledApps, tvJunk, tvNoSystemApps, tvPending, tvSystemApp1);
    }
    // For example, if the layout lacks ll_ad, every earlier lookup succeeded, id was set to
    // R.id.ll_ad just before the failed lookup, and getResourceName turns it into the full name
    // quoted in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
