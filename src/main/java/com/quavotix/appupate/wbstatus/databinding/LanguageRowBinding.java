/*
 * Binds the language_row layout, a MaterialCardView root with two images, a ShapeableImageView and
 * a text view, to final fields. inflate passes the new root to bind, which takes crd from the root
 * and then looks up the four children in order. The object is built only when every lookup
 * succeeds; otherwise bind throws a NullPointerException naming the first child not found.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavotix.appupate.wbstatus.R;

public final class LanguageRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root card itself, same object as getRoot() returns, not a separate child.
   */
  @NonNull
  public final MaterialCardView crd;

  @NonNull
  public final ImageView ivChckBtn;

  @NonNull
  public final ImageView ivChckBtn1;

  @NonNull
  public final ShapeableImageView ivCountryIcon;

  @NonNull
  public final TextView tvLanguageName;

  private LanguageRowBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView crd,
      @NonNull ImageView ivChckBtn, @NonNull ImageView ivChckBtn1,
      @NonNull ShapeableImageView ivCountryIcon, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.crd = crd;
    this.ivChckBtn = ivChckBtn;
    this.ivChckBtn1 = ivChckBtn1;
    this.ivCountryIcon = ivCountryIcon;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the row card; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.language_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageRowBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a MaterialCardView throws ClassCastException
      // before any child is searched.
      MaterialCardView crd = (MaterialCardView) rootView;

      // Ids map to camelCase fields, e.g. iv_chck_btn1 to ivChckBtn1; if iv_country_icon is
      // absent, id stays R.id.iv_country_icon and tvLanguageName is not searched.
      id = R.id.iv_chck_btn;
      ImageView ivChckBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivChckBtn == null) {
        break missingId;
      }

      id = R.id.iv_chck_btn1;
      ImageView ivChckBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChckBtn1 == null) {
        break missingId;
      }

      id = R.id.iv_country_icon;
      ShapeableImageView ivCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryIcon == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new LanguageRowBinding((MaterialCardView) rootView, crd, ivChckBtn, ivChckBtn1,
          ivCountryIcon, tvLanguageName);
    }
    // Reports the failed lookup in package:id/entry form, e.g. "<package>:id/tv_language_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
