/*
 * Holds typed references to the views of the activity_junk_mainctivity layout: a toolbar, a
 * button, three cards, several text views, three plain line views and a LinearLayout. inflate
 * builds the layout, optionally attaches it to a parent and hands the root to bind. bind looks up
 * each child by id and either returns a complete binding or throws, naming the first id it could
 * not find. The field main is not looked up; it is the layout root itself, so main and getRoot()
 * return the same object.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class ActivityJunkMainctivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAllow;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView cardJunkMain;

  /**
   * Declared as a ConstraintLayout despite its name; if the view with id iv_icon is of another
   * type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivIcon;

  @NonNull
  public final ImageView ivPermt;

  @NonNull
  public final LinearLayout junkMainAd;

  @NonNull
  public final MaterialToolbar junkMainToolBar;

  /**
   * The same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAvailableStorage;

  @NonNull
  public final TextView tvAvailableStoragePer;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvStorageTitle;

  @NonNull
  public final TextView tvTotalStorageSize;

  @NonNull
  public final TextView tvUsedCachePer;

  @NonNull
  public final TextView tvUsedStorage;

  @NonNull
  public final TextView tvUsedStoragePer;

  /**
   * These three are typed as plain View, so a view of any class with these ids is accepted.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private, so bind is the only path to an instance, and it passes only non-null views.
   */
  private ActivityJunkMainctivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllow, @NonNull MaterialCardView card1,
      @NonNull MaterialCardView card2, @NonNull MaterialCardView cardJunkMain,
      @NonNull ConstraintLayout ivIcon, @NonNull ImageView ivPermt,
      @NonNull LinearLayout junkMainAd, @NonNull MaterialToolbar junkMainToolBar,
      @NonNull ConstraintLayout main, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAvailableStorage, @NonNull TextView tvAvailableStoragePer,
      @NonNull TextView tvCacheSize, @NonNull TextView tvStorageTitle,
      @NonNull TextView tvTotalStorageSize, @NonNull TextView tvUsedCachePer,
      @NonNull TextView tvUsedStorage, @NonNull TextView tvUsedStoragePer,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.card1 = card1;
    this.card2 = card2;
    this.cardJunkMain = cardJunkMain;
    this.ivIcon = ivIcon;
    this.ivPermt = ivPermt;
    this.junkMainAd = junkMainAd;
    this.junkMainToolBar = junkMainToolBar;
    this.main = main;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAvailableStorage = tvAvailableStorage;
    this.tvAvailableStoragePer = tvAvailableStoragePer;
    this.tvCacheSize = tvCacheSize;
    this.tvStorageTitle = tvStorageTitle;
    this.tvTotalStorageSize = tvTotalStorageSize;
    this.tvUsedCachePer = tvUsedCachePer;
    this.tvUsedStorage = tvUsedStorage;
    this.tvUsedStoragePer = tvUsedStoragePer;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkMainctivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkMainctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only shapes the layout params; attaching happens separately below
    // and needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_junk_mainctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityJunkMainctivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id set to that lookup's value, bypassing the return and
    // reaching the throw.
    missingId: {
      id = R.id.btn_allow;
      // Lookups run in this fixed order and stop at the first miss: if btn_allow and view_line3
      // are both absent, btn_allow is the one reported.
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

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

      id = R.id.card_junk_main;
      MaterialCardView cardJunkMain = ViewBindings.findChildViewById(rootView, id);
      if (cardJunkMain == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ConstraintLayout ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_permt;
      ImageView ivPermt = ViewBindings.findChildViewById(rootView, id);
      if (ivPermt == null) {
        break missingId;
      }

      id = R.id.junk_main_ad;
      LinearLayout junkMainAd = ViewBindings.findChildViewById(rootView, id);
      if (junkMainAd == null) {
        break missingId;
      }

      id = R.id.junk_main_tool_bar;
      MaterialToolbar junkMainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (junkMainToolBar == null) {
        break missingId;
      }

      // No lookup is made, so main can never be reported missing; a root that is not a
      // ConstraintLayout throws ClassCastException here, before tv1 and the later views are
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_available_storage;
      TextView tvAvailableStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStorage == null) {
        break missingId;
      }

      id = R.id.tv_available_storage_per;
      TextView tvAvailableStoragePer = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStoragePer == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_storage_title;
      TextView tvStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_storage_size;
      TextView tvTotalStorageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStorageSize == null) {
        break missingId;
      }

      id = R.id.tv_used_cache_per;
      TextView tvUsedCachePer = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedCachePer == null) {
        break missingId;
      }

      id = R.id.tv_used_storage;
      TextView tvUsedStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedStorage == null) {
        break missingId;
      }

      id = R.id.tv_used_storage_per;
      TextView tvUsedStoragePer = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedStoragePer == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // rootView and main are the same object, passed once as the private root and once as the
      // public field.
      return new ActivityJunkMainctivityBinding((ConstraintLayout) rootView, btnAllow, card1, card2,
          cardJunkMain, ivIcon, ivPermt, junkMainAd, junkMainToolBar, main, tv1, tv2,
          tvAvailableStorage, tvAvailableStoragePer, tvCacheSize, tvStorageTitle,
          tvTotalStorageSize, tvUsedCachePer, tvUsedStorage, tvUsedStoragePer, viewLine1, viewLine2,
          viewLine3);
    }
    // Converts the id left by the failed lookup into its package:type/entry name, for example
    // ending in id/view_line2, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
