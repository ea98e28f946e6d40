/*
 * Binds the dialog_question layout, a LinearLayout root with two required text views whose IDs are
 * tv_no and tv_yes. These are the same IDs that CleanConfirmPopUpBinding uses, but the root type
 * differs, so each binding fits only its own layout. bind checks tv_no and then tv_yes, and it
 * either returns a fully populated binding or throws.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class DialogQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private DialogQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNo,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater, so passing true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.dialog_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a MaterialCardView root such as
      // clean_confirm_pop_up's would throw ClassCastException here.
      return new DialogQuestionBinding((LinearLayout) rootView, tvNo, tvYes);
    }
    // With both children absent, only tv_no is reported, because the block breaks at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
