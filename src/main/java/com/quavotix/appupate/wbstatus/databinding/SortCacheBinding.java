/*
 * Binds the sort_cache layout: a MaterialCardView with a RadioGroup, six sort-option RadioButtons
 * and a TextView label. inflate creates the tree, attaches it only if asked, then delegates to
 * bind. bind resolves eight children in a fixed order and builds the binding only when all of them
 * are present, so every public field is non-null once an instance exists.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class SortCacheBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Looked up first in bind, so a layout without it reports radioGroup even if buttons are missing
   * too.
   */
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
   * Private, so bind is the only way in, and it passes only views it has found.
   */
  private SortCacheBinding(@NonNull MaterialCardView rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNameAsc, @NonNull RadioButton rbNameDsc, @NonNull RadioButton rbdateAsc,
      @NonNull RadioButton rbdateDsc, @NonNull RadioButton rbsizeAsc, @NonNull RadioButton rbsizeDsc,
      @NonNull TextView tvSortBy) {
    this.rootView = rootView;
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
  public static SortCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching still uses the parent for layout params. With attachToParent
    // true and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.sort_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortCacheBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first view not found. For
    // example, if rbdateAsc is absent, radioGroup, rbNameAsc and rbNameDsc succeed, the break
    // fires with id set to R.id.rbdateAsc, and the message names rbdateAsc even if later views are
    // also absent.
    missingId: {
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

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new SortCacheBinding((MaterialCardView) rootView, radioGroup, rbNameAsc, rbNameDsc,
          rbdateAsc, rbdateDsc, rbsizeAsc, rbsizeDsc, tvSortBy);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing label gives a
    // message ending in id/tv_sortBy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
