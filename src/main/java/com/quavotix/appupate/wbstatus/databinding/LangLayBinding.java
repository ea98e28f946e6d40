/*
 * Binds the lang_lay layout: a RelativeLayout root with a LinearLayout and four text views,
 * exposed as final fields. inflate builds the layout and passes the root to bind, which looks up
 * alertLay, then txtAr, txtEn, txtHi and txtMsg in that order. Only when all five are present does
 * it cast the root and build the holder through the private constructor. Otherwise it throws a
 * NullPointerException naming the first view it could not find.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class LangLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike a field bound to the root, this is a separate child found by id below the root.
   */
  @NonNull
  public final LinearLayout alertLay;

  @NonNull
  public final TextView txtAr;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtHi;

  @NonNull
  public final TextView txtMsg;

  private LangLayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alertLay,
      @NonNull TextView txtAr, @NonNull TextView txtEn, @NonNull TextView txtHi,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.alertLay = alertLay;
    this.txtAr = txtAr;
    this.txtEn = txtEn;
    this.txtHi = txtHi;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, not the parent, so bind receives the
    // view it expects.
    View root = inflater.inflate(R.layout.lang_lay, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangLayBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Ids such as txt_ar map to camelCase fields such as txtAr; e.g. if txt_en is absent, id is
    // R.id.txt_en at the break and txtHi and txtMsg are never searched.
    missingId: {
      id = R.id.alertLay;
      LinearLayout alertLay = ViewBindings.findChildViewById(rootView, id);
      if (alertLay == null) {
        break missingId;
      }

      id = R.id.txt_ar;
      TextView txtAr = ViewBindings.findChildViewById(rootView, id);
      if (txtAr == null) {
        break missingId;
      }

      id = R.id.txt_en;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txt_hi;
      TextView txtHi = ViewBindings.findChildViewById(rootView, id);
      if (txtHi == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after all children were
      // found.
      return new LangLayBinding((RelativeLayout) rootView, alertLay, txtAr, txtEn, txtHi, txtMsg);
    }
    // The thrown message ends with the failed view's name, such as "<package>:id/txt_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
