/*
 * Binds the popup_lay layout: a RelativeLayout root containing a LinearLayout, two RelativeLayouts
 * and two TextViews, each exposed as a final public field. inflate produces the view tree and
 * passes it to bind. bind resolves the five children by id one after another and constructs the
 * binding only when all of them exist. Any missing child ends the sequence with a
 * NullPointerException naming that id, so callers never see a partly filled binding.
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

public final class PopupLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alertLay;

  @NonNull
  public final RelativeLayout btnWapp;

  @NonNull
  public final RelativeLayout btnWappBus;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtMsg;

  private PopupLayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alertLay,
      @NonNull RelativeLayout btnWapp, @NonNull RelativeLayout btnWappBus, @NonNull TextView txt3,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.alertLay = alertLay;
    this.btnWapp = btnWapp;
    this.btnWappBus = btnWappBus;
    this.txt3 = txt3;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block holds five lookups in the order alertLay, btn_wapp, btn_wapp_bus, txt3, txt_msg;
    // id is overwritten before each one, so after a break it identifies exactly the view that
    // returned null.
    missingId: {
      id = R.id.alertLay;
      LinearLayout alertLay = ViewBindings.findChildViewById(rootView, id);
      if (alertLay == null) {
        break missingId;
      }

      id = R.id.btn_wapp;
      RelativeLayout btnWapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWapp == null) {
        break missingId;
      }

      id = R.id.btn_wapp_bus;
      RelativeLayout btnWappBus = ViewBindings.findChildViewById(rootView, id);
      if (btnWappBus == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The root is cast last, after every lookup succeeds, so a ClassCastException here means the
      // children exist but the root is not a RelativeLayout.
      return new PopupLayBinding((RelativeLayout) rootView, alertLay, btnWapp, btnWappBus, txt3,
          txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
