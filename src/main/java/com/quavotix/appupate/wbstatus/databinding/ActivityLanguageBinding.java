/*
 * Binds the language screen layout, holding its toolbar, ad container and list as typed fields.
 * inflate builds the layout and passes its root to bind, which looks up the three children in
 * order and throws naming the first one missing, so a returned object always has all three set.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.quavotix.appupate.wbstatus.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar langToolBar;

  @NonNull
  public final LinearLayout llLangAds;

  @NonNull
  public final RecyclerView rvLanguage;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar langToolBar, @NonNull LinearLayout llLangAds,
      @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.langToolBar = langToolBar;
    this.llLangAds = llLangAds;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below so the inflater returns the new root rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id always holds the last ID tried, so a break from this block leaves the missing view's ID
    // for the message.
    missingId: {
      id = R.id.lang_tool_bar;
      MaterialToolbar langToolBar = ViewBindings.findChildViewById(rootView, id);
      if (langToolBar == null) {
        break missingId;
      }

      id = R.id.ll_lang_ads;
      LinearLayout llLangAds = ViewBindings.findChildViewById(rootView, id);
      if (llLangAds == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException even when all three children exist.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, langToolBar, llLangAds,
          rvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
