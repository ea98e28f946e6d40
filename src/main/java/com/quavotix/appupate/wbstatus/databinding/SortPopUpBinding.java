/*
 * Binds the sort_pop_up layout: a MaterialCardView with a LinearLayout container, a RadioGroup,
 * seven RadioButtons and a TextView heading. inflate turns the layout into views, attaches them to
 * the parent only when asked, and hands the root to bind. bind checks ten required children one
 * after another and either returns a binding with every field set or throws an exception naming
 * the first absent id. Compared with the sort_cache and sort_pop_up1 bindings, this layout also
 * carries rbUpdateAsc.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class SortPopUpBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llSortPopUpAds;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNameAsc;

  @NonNull
  public final RadioButton rbNameDsc;

  /**
   * The only button here without a matching descending partner; bind looks it up between rbNameDsc
   * and rbdateAsc.
   */
  @NonNull
  public final RadioButton rbUpdateAsc;

  @NonNull
  public final RadioButton rbdateAsc;

  @NonNull
  public final RadioButton rbdateDsc;

  @NonNull
  public final RadioButton rbsizeAsc;

  @NonNull
  public final RadioButton rbsizeDsc;

  @NonNull
  public final TextView tvSortBy;

  /**
   * Private; bind calls it only after all ten lookups return non-null views.
   */
  private SortPopUpBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llSortPopUpAds, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNameAsc, @NonNull RadioButton rbNameDsc,
      @NonNull RadioButton rbUpdateAsc, @NonNull RadioButton rbdateAsc, @NonNull RadioButton rbdateDsc,
      @NonNull RadioButton rbsizeAsc, @NonNull RadioButton rbsizeDsc, @NonNull TextView tvSortBy) {
    this.rootView = rootView;
    this.llSortPopUpAds = llSortPopUpAds;
    this.radioGroup = radioGroup;
    this.rbNameAsc = rbNameAsc;
    this.rbNameDsc = rbNameDsc;
    this.rbUpdateAsc = rbUpdateAsc;
    this.rbdateAsc = rbdateAsc;
    this.rbdateDsc = rbdateDsc;
    this.rbsizeAsc = rbsizeAsc;
    this.rbsizeDsc = rbsizeDsc;
    this.tvSortBy = tvSortBy;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SortPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives correct layout params; the addView below then
    // attaches, and throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.sort_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortPopUpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // A break leaves id at the view that failed. Example: if rbUpdateAsc is absent,
    // llSortPopUpAds, radioGroup, rbNameAsc and rbNameDsc resolve, the fifth check breaks with id
    // set to R.id.rbUpdateAsc, and the message names rbUpdateAsc, not any later missing button.
    missingId: {
      id = R.id.ll_sort_pop_up_ads;
      LinearLayout llSortPopUpAds = ViewBindings.findChildViewById(rootView, id);
      if (llSortPopUpAds == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbNameAsc;
      RadioButton rbNameAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbNameAsc == null) {
        break missingId;
      }

      id = R.id.rbNameDsc;
      RadioButton rbNameDsc = ViewBindings.findChildViewById(rootView, id);
      if (rbNameDsc == null) {
        break missingId;
      }

      id = R.id.rbUpdateAsc;
      RadioButton rbUpdateAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbUpdateAsc == null) {
        break missingId;
      }

      id = R.id.rbdateAsc;
      RadioButton rbdateAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbdateAsc == null) {
        break missingId;
      }

      id = R.id.rbdateDsc;
      RadioButton rbdateDsc = ViewBindings.findChildViewById(rootView, id);
      if (rbdateDsc == null) {
        break missingId;
      }

      id = R.id.rbsizeAsc;
      RadioButton rbsizeAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbsizeAsc == null) {
        break missingId;
      }

      id = R.id.rbsizeDsc;
      RadioButton rbsizeDsc = ViewBindings.findChildViewById(rootView, id);
      if (rbsizeDsc == null) {
        break missingId;
      }

      id = R.id.tv_sortBy;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast throws ClassCastException for a
      // root that is not a MaterialCardView.
      return new SortPopUpBinding((MaterialCardView) rootView, llSortPopUpAds, radioGroup, rbNameAsc,
          rbNameDsc, rbUpdateAsc, rbdateAsc, rbdateDsc, rbsizeAsc, rbsizeDsc, tvSortBy);
    }
    // Resolves the id to its package:type/entry name, so the exception shows the layout's id
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
