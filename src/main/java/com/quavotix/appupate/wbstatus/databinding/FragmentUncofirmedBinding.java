/*
 * Binds the fragment_uncofirmed layout: a ConstraintLayout root holding a RecyclerView and a
 * LinearLayout found by ID. inflate builds the tree, optionally adds it to a parent, and passes it
 * to bind. bind yields a binding only when both views are present and otherwise throws
 * NullPointerException naming the missing ID.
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

import com.quavotix.appupate.wbstatus.R;

public final class FragmentUncofirmedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUnconfirmed;

  @NonNull
  public final LinearLayout unconfirmedAd;

  private FragmentUncofirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUnconfirmed, @NonNull LinearLayout unconfirmedAd) {
    this.rootView = rootView;
    this.rvUnconfirmed = rvUnconfirmed;
    this.unconfirmedAd = unconfirmedAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUncofirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUncofirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; with attachToParent true it must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_uncofirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUncofirmedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // rv_unconfirmed is checked before unconfirmed_ad, so whichever is absent first in that
      // order is the one reported.
      id = R.id.rv_unconfirmed;
      RecyclerView rvUnconfirmed = ViewBindings.findChildViewById(rootView, id);
      if (rvUnconfirmed == null) {
        break missingId;
      }

      id = R.id.unconfirmed_ad;
      LinearLayout unconfirmedAd = ViewBindings.findChildViewById(rootView, id);
      if (unconfirmedAd == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentUncofirmedBinding((ConstraintLayout) rootView, rvUnconfirmed, unconfirmedAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
