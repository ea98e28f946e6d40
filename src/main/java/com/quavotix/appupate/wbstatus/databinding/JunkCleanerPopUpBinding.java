/*
 * Binds the junk_cleaner_pop_up layout, whose MaterialCardView root holds one button. inflate
 * passes the new root to bind, which looks up only the button and reuses the root as
 * cardJunkPopUp. A missing button throws a NullPointerException naming its resource.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class JunkCleanerPopUpBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnJunkPopUp;

  /**
   * Same object as rootView, so getRoot() and cardJunkPopUp return one view.
   */
  @NonNull
  public final MaterialCardView cardJunkPopUp;

  private JunkCleanerPopUpBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnJunkPopUp, @NonNull MaterialCardView cardJunkPopUp) {
    this.rootView = rootView;
    this.btnJunkPopUp = btnJunkPopUp;
    this.cardJunkPopUp = cardJunkPopUp;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkCleanerPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkCleanerPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the card itself rather than the parent.
    View root = inflater.inflate(R.layout.junk_cleaner_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkCleanerPopUpBinding bind(@NonNull View rootView) {
    // With one required child, a plain check stands in for the labelled block used where there are
    // several lookups.
    int id = R.id.btn_junk_pop_up;
    Button btnJunkPopUp = ViewBindings.findChildViewById(rootView, id);
    if (btnJunkPopUp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a MaterialCardView.
    MaterialCardView cardJunkPopUp = (MaterialCardView) rootView;

    return new JunkCleanerPopUpBinding((MaterialCardView) rootView, btnJunkPopUp, cardJunkPopUp);
  }
}
