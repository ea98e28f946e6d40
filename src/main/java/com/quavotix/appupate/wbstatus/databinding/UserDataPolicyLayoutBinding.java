/*
 * Binds the user data policy layout, whose root is a MaterialCardView, to typed fields for its two
 * buttons, one image and three text views. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up each child by ID in a fixed order and builds the binding only when all six are
 * found; otherwise it throws.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class UserDataPolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnDeny;

  @NonNull
  public final ImageView ivUserData;

  @NonNull
  public final TextView tvUserData;

  @NonNull
  public final TextView tvUserDataMsg;

  @NonNull
  public final TextView tvUserDataMsg1;

  /**
   * Private, so bind is the only way to create an instance, and every field it sets has already
   * passed a null check.
   */
  private UserDataPolicyLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnDeny,
      @NonNull ImageView ivUserData, @NonNull TextView tvUserData, @NonNull TextView tvUserDataMsg,
      @NonNull TextView tvUserDataMsg1) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDeny = btnDeny;
    this.ivUserData = ivUserData;
    this.tvUserData = tvUserData;
    this.tvUserDataMsg = tvUserDataMsg;
    this.tvUserDataMsg1 = tvUserDataMsg1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDataPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the view unattached and its root layout params unresolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDataPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than the parent, and
    // attaching is then done by hand; attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_data_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDataPolicyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early when a required view is missing.
    int id;
    // id always holds the last ID tried, so after a break it names the missing view; if btn_deny
    // is absent, id equals R.id.btn_deny here.
    missingId: {
      id = R.id.btn_accept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_deny;
      MaterialButton btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.iv_user_data;
      ImageView ivUserData = ViewBindings.findChildViewById(rootView, id);
      if (ivUserData == null) {
        break missingId;
      }

      id = R.id.tv_user_data;
      TextView tvUserData = ViewBindings.findChildViewById(rootView, id);
      if (tvUserData == null) {
        break missingId;
      }

      id = R.id.tv_user_data_msg;
      TextView tvUserDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDataMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_data_msg1;
      TextView tvUserDataMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDataMsg1 == null) {
        break missingId;
      }

      // The cast assumes the root is a MaterialCardView and throws ClassCastException otherwise.
      return new UserDataPolicyLayoutBinding((MaterialCardView) rootView, btnAccept, btnDeny,
          ivUserData, tvUserData, tvUserDataMsg, tvUserDataMsg1);
    }
    // Reached only after a break, because success returns inside the block; the numeric ID becomes
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
