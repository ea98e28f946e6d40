/*
 * Binds the views of the activity_dupicate_main layout to typed fields, so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up all eighteen required children under the root in a fixed order, then hands them with
 * the root to the private constructor. The resulting object holds only final references and never
 * changes after that. If any child is absent, no object is created and an exception names the
 * first missing id.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public final class ActivityDupicateMainBinding implements ViewBinding {
  /**
   * The exact view that bind received, reachable only through getRoot; the cast in bind fixes its
   * type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and non-null, because bind refuses to construct if any
   * lookup fails, and each points into the tree under rootView. Field names follow the layout ids
   * with underscores dropped and the next letter capitalized, so btn_allow becomes btnAllow.
   */
  @NonNull
  public final MaterialButton btnAllow;

  @NonNull
  public final MaterialCardView dupCard1;

  @NonNull
  public final MaterialCardView dupCard2;

  @NonNull
  public final MaterialCardView dupCard3;

  @NonNull
  public final MaterialCardView dupCard4;

  @NonNull
  public final MaterialCardView dupCard5;

  @NonNull
  public final LinearLayout duplicateAd;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivPermtDupFile;

  @NonNull
  public final LinearLayout llDuplicateNativeAds;

  @NonNull
  public final ScrollView scrollDuplicate;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tv1Dup;

  @NonNull
  public final TextView tv2Dup;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these arguments is null.
   */
  private ActivityDupicateMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllow, @NonNull MaterialCardView dupCard1,
      @NonNull MaterialCardView dupCard2, @NonNull MaterialCardView dupCard3,
      @NonNull MaterialCardView dupCard4, @NonNull MaterialCardView dupCard5,
      @NonNull LinearLayout duplicateAd, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView ivPermtDupFile, @NonNull LinearLayout llDuplicateNativeAds,
      @NonNull ScrollView scrollDuplicate, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tv1Dup, @NonNull TextView tv2Dup) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.dupCard1 = dupCard1;
    this.dupCard2 = dupCard2;
    this.dupCard3 = dupCard3;
    this.dupCard4 = dupCard4;
    this.dupCard5 = dupCard5;
    this.duplicateAd = duplicateAd;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivPermtDupFile = ivPermtDupFile;
    this.llDuplicateNativeAds = llDuplicateNativeAds;
    this.scrollDuplicate = scrollDuplicate;
    this.toolbar = toolbar;
    this.tv1Dup = tv1Dup;
    this.tv2Dup = tv2Dup;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's top-level
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere until the caller adds it.
   */
  @NonNull
  public static ActivityDupicateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDupicateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container.
    // attachToRoot stays false so that inflate returns the layout's own root instead of parent,
    // and that root is the view bind needs.
    View root = inflater.inflate(R.layout.activity_dupicate_main, parent, false);
    // Attaching is done here by hand instead, so a true flag requires a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of this layout. Children are searched among its descendants, and the
   * final cast requires the root itself to be a ConstraintLayout.
   */
  @NonNull
  public static ActivityDupicateMainBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_allow;
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      // Lookups run in declaration order, so when several views are missing the error names the
      // earliest one. For example, with dup_card1 and iv3 both absent, the block exits here with
      // id set to R.id.dup_card1, and iv3 is never searched.
      id = R.id.dup_card1;
      MaterialCardView dupCard1 = ViewBindings.findChildViewById(rootView, id);
      if (dupCard1 == null) {
        break missingId;
      }

      id = R.id.dup_card2;
      MaterialCardView dupCard2 = ViewBindings.findChildViewById(rootView, id);
      if (dupCard2 == null) {
        break missingId;
      }

      id = R.id.dup_card3;
      MaterialCardView dupCard3 = ViewBindings.findChildViewById(rootView, id);
      if (dupCard3 == null) {
        break missingId;
      }

      id = R.id.dup_card4;
      MaterialCardView dupCard4 = ViewBindings.findChildViewById(rootView, id);
      if (dupCard4 == null) {
        break missingId;
      }

      id = R.id.dup_card5;
      MaterialCardView dupCard5 = ViewBindings.findChildViewById(rootView, id);
      if (dupCard5 == null) {
        break missingId;
      }

      id = R.id.duplicate_ad;
      LinearLayout duplicateAd = ViewBindings.findChildViewById(rootView, id);
      if (duplicateAd == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_permt_dup_file;
      ImageView ivPermtDupFile = ViewBindings.findChildViewById(rootView, id);
      if (ivPermtDupFile == null) {
        break missingId;
      }

      id = R.id.ll_duplicate_native_ads;
      LinearLayout llDuplicateNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (llDuplicateNativeAds == null) {
        break missingId;
      }

      id = R.id.scroll_duplicate;
      ScrollView scrollDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (scrollDuplicate == null) {
        break missingId;
      }

      // Other bindings in this package use the same toolbar id, but the search is confined to this
      // root, so it resolves to this layout's own toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1_dup;
      TextView tv1Dup = ViewBindings.findChildViewById(rootView, id);
      if (tv1Dup == null) {
        break missingId;
      }

      id = R.id.tv2_dup;
      TextView tv2Dup = ViewBindings.findChildViewById(rootView, id);
      if (tv2Dup == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root cast happens last, so a root of
      // the wrong type throws ClassCastException only after every child has been found.
      return new ActivityDupicateMainBinding((ConstraintLayout) rootView, btnAllow, dupCard1,
          dupCard2, dupCard3, dupCard4, dupCard5, duplicateAd, iv1, iv2, iv3, iv4, iv5,
          ivPermtDupFile, llDuplicateNativeAds, scrollDuplicate, toolbar, tv1Dup, tv2Dup);
    }
    // getResourceName turns the numeric id kept by the early exit into its full package, type and
    // entry name, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
