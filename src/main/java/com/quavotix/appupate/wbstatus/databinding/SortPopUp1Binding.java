/*
 * Binds the sort_pop_up1 layout, a MaterialCardView holding a LinearLayout container, a RadioGroup
 * of six sort buttons and a TextView heading. Both inflate overloads build the view tree and pass
 * it to bind, which finds nine required children in the same order as the fields and stops at the
 * first one absent. The binding keeps the root and direct references to those children, so callers
 * need no repeated lookups.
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

public final class SortPopUp1Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * First lookup in bind, so if it is missing the error names ll_sort1_pop_up_ads, whatever else
   * is also missing.
   */
  @NonNull
  public final LinearLayout llSort1PopUpAds;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNameAsc;

  @NonNull
  public final RadioButton rbNameDsc;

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
   * Private; instances come only from bind, after every argument has been found.
   */
  private SortPopUp1Binding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llSort1PopUpAds, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNameAsc, @NonNull RadioButton rbNameDsc, @NonNull RadioButton rbdateAsc,
      @NonNull RadioButton rbdateDsc, @NonNull RadioButton rbsizeAsc, @NonNull RadioButton rbsizeDsc,
      @NonNull TextView tvSortBy) {
    this.rootView = rootView;
    this.llSort1PopUpAds = llSort1PopUpAds;
    this.radioGroup = radioGroup;
    this.rbNameAsc = rbNameAsc;
    this.rbNameDsc = rbNameDsc;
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
  public static SortPopUp1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortPopUp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given, but attachment is left to the addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sort_pop_up1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortPopUp1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // The id variable tracks progress through the lookups. Example: if tv_sortBy is the only
    // absent view, the eight earlier lookups pass, the last check breaks with id set to
    // R.id.tv_sortBy, and the exception names tv_sortBy.
    missingId: {
      id = R.id.ll_sort1_pop_up_ads;
      LinearLayout llSort1PopUpAds = ViewBindings.findChildViewById(rootView, id);
      if (llSort1PopUpAds == null) {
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

      // Only reachable with all nine children found; a root that is not a MaterialCardView fails
      // the cast with ClassCastException.
      return new SortPopUp1Binding((MaterialCardView) rootView, llSort1PopUpAds, radioGroup,
          rbNameAsc, rbNameDsc, rbdateAsc, rbdateDsc, rbsizeAsc, rbsizeDsc, tvSortBy);
    }
    // Turns the numeric id into its package:type/entry resource name so the message shows the XML
    // id, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
