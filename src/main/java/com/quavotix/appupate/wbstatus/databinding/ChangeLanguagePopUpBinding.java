/*
 * Holds typed references to the views of the change_language_pop_up layout: a MaterialCardView
 * root with one RadioGroup, four RadioButtons and one TextView. Both inflate overloads build the
 * layout and pass the new root to bind, and bind can also be called directly on a root that
 * already exists. bind finds every child before it calls the private constructor, so any binding
 * it returns has all six child fields non-null. If a child is missing, bind throws a
 * NullPointerException that names that child's ID.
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

public final class ChangeLanguagePopUpBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the root to MaterialCardView, so
   * the layout's root element must be that class or a subclass.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * bind finds each radio button from the root by its own ID, not through radioGroup.
   */
  @NonNull
  public final RadioButton rbArabic;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbHindi;

  @NonNull
  public final RadioButton rbSpanish;

  @NonNull
  public final TextView tvSortBy;

  private ChangeLanguagePopUpBinding(@NonNull MaterialCardView rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbArabic, @NonNull RadioButton rbEnglish,
      @NonNull RadioButton rbHindi, @NonNull RadioButton rbSpanish, @NonNull TextView tvSortBy) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbArabic = rbArabic;
    this.rbEnglish = rbEnglish;
    this.rbHindi = rbHindi;
    this.rbSpanish = rbSpanish;
    this.tvSortBy = tvSortBy;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLanguagePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLanguagePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because the inflater is always told not to
    // attach. The addView below is therefore the only place the root joins a parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.change_language_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguagePopUpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbArabic;
      RadioButton rbArabic = ViewBindings.findChildViewById(rootView, id);
      if (rbArabic == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbHindi;
      RadioButton rbHindi = ViewBindings.findChildViewById(rootView, id);
      if (rbHindi == null) {
        break missingId;
      }

      id = R.id.rbSpanish;
      RadioButton rbSpanish = ViewBindings.findChildViewById(rootView, id);
      if (rbSpanish == null) {
        break missingId;
      }

      id = R.id.tv_sortBy;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a MaterialCardView.
      return new ChangeLanguagePopUpBinding((MaterialCardView) rootView, radioGroup, rbArabic,
          rbEnglish, rbHindi, rbSpanish, tvSortBy);
    }
    // id still holds the ID that was assigned last, which is the one that failed. For example, if
    // rbHindi is absent, the lookups for radioGroup, rbArabic and rbEnglish succeed, and the
    // message names R.id.rbHindi in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
