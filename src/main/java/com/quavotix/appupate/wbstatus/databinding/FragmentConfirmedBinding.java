/*
 * Binds the fragment_confirmed layout: a ConstraintLayout root with a LinearLayout, a ProgressBar
 * and a RecyclerView found by ID. inflate produces the tree, optionally attaches it to a parent,
 * and passes it to bind. bind checks the three views in order and either builds the binding or
 * throws NullPointerException with the resource name of the first missing ID.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class FragmentConfirmedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout confirmAd;

  @NonNull
  public final ProgressBar prgConfirm;

  @NonNull
  public final RecyclerView rvConfirmed;

  /**
   * Private, so instances come only from bind, with all three views already verified non-null.
   */
  private FragmentConfirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout confirmAd, @NonNull ProgressBar prgConfirm,
      @NonNull RecyclerView rvConfirmed) {
    this.rootView = rootView;
    this.confirmAd = confirmAd;
    this.prgConfirm = prgConfirm;
    this.rvConfirmed = rvConfirmed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; if attachToParent is true the root is added by hand,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The check order is confirm_ad, prg_confirm, rv_confirmed; for example, if only the last two
    // are missing, the error names prg_confirm.
    missingId: {
      id = R.id.confirm_ad;
      LinearLayout confirmAd = ViewBindings.findChildViewById(rootView, id);
      if (confirmAd == null) {
        break missingId;
      }

      id = R.id.prg_confirm;
      ProgressBar prgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (prgConfirm == null) {
        break missingId;
      }

      id = R.id.rv_confirmed;
      RecyclerView rvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (rvConfirmed == null) {
        break missingId;
      }

      return new FragmentConfirmedBinding((ConstraintLayout) rootView, confirmAd, prgConfirm,
          rvConfirmed);
    }
    // This lookup runs only on failure and turns the stored ID into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
