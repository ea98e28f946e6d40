/*
 * Holds typed references to the views of the activity_installed_prvw layout so callers can reach
 * them without their own id lookups. An instance comes either from inflate, which inflates the
 * layout, optionally attaches it to a parent and then calls bind, or from bind on a view that is
 * already inflated. bind resolves every required view under the given root and either returns a
 * fully populated binding or throws on the first absent id, so no field is null once an instance
 * exists. The layout root must be a ConstraintLayout, and getRoot returns it.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class ActivityInstalledPrvwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardChckprmsnApp;

  @NonNull
  public final MaterialCardView cardLaunchApp;

  @NonNull
  public final MaterialCardView cardUninstallApp;

  @NonNull
  public final MaterialCardView cardViewUpdate;

  @NonNull
  public final ImageView ivChckprmsnIcon;

  @NonNull
  public final ImageView ivCheckUpdate;

  @NonNull
  public final ImageView ivLaunchIcon;

  @NonNull
  public final ImageView ivPrvwIcon;

  @NonNull
  public final ImageView ivUninstallIcon;

  @NonNull
  public final ImageView ivViewUpdateIcon;

  @NonNull
  public final LinearLayout llAdInstalled;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAvailableVname;

  @NonNull
  public final TextView tvCurrVname;

  @NonNull
  public final TextView tvDeviceId;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityInstalledPrvwBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardChckprmsnApp, @NonNull MaterialCardView cardLaunchApp,
      @NonNull MaterialCardView cardUninstallApp, @NonNull MaterialCardView cardViewUpdate,
      @NonNull ImageView ivChckprmsnIcon, @NonNull ImageView ivCheckUpdate,
      @NonNull ImageView ivLaunchIcon, @NonNull ImageView ivPrvwIcon,
      @NonNull ImageView ivUninstallIcon, @NonNull ImageView ivViewUpdateIcon,
      @NonNull LinearLayout llAdInstalled, @NonNull TextView tvAppName,
      @NonNull TextView tvAvailableVname, @NonNull TextView tvCurrVname,
      @NonNull TextView tvDeviceId) {
    this.rootView = rootView;
    this.cardChckprmsnApp = cardChckprmsnApp;
    this.cardLaunchApp = cardLaunchApp;
    this.cardUninstallApp = cardUninstallApp;
    this.cardViewUpdate = cardViewUpdate;
    this.ivChckprmsnIcon = ivChckprmsnIcon;
    this.ivCheckUpdate = ivCheckUpdate;
    this.ivLaunchIcon = ivLaunchIcon;
    this.ivPrvwIcon = ivPrvwIcon;
    this.ivUninstallIcon = ivUninstallIcon;
    this.ivViewUpdateIcon = ivViewUpdateIcon;
    this.llAdInstalled = llAdInstalled;
    this.tvAppName = tvAppName;
    this.tvAvailableVname = tvAvailableVname;
    this.tvCurrVname = tvCurrVname;
    this.tvDeviceId = tvDeviceId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstalledPrvwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstalledPrvwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout params and the view is added by
    // hand below; asking to attach with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_installed_prvw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInstalledPrvwBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding its own value,
    // which skips the return and falls through to the throw below.
    missingId: {
      id = R.id.card_chckprmsn_app;
      // The order of the lookups decides which id is reported: if both card_launch_app and
      // tv_deviceId are absent, only card_launch_app is named.
      MaterialCardView cardChckprmsnApp = ViewBindings.findChildViewById(rootView, id);
      if (cardChckprmsnApp == null) {
        break missingId;
      }

      id = R.id.card_launch_app;
      MaterialCardView cardLaunchApp = ViewBindings.findChildViewById(rootView, id);
      if (cardLaunchApp == null) {
        break missingId;
      }

      id = R.id.card_uninstall_app;
      MaterialCardView cardUninstallApp = ViewBindings.findChildViewById(rootView, id);
      if (cardUninstallApp == null) {
        break missingId;
      }

      id = R.id.card_view_update;
      MaterialCardView cardViewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUpdate == null) {
        break missingId;
      }

      id = R.id.iv_chckprmsn_icon;
      ImageView ivChckprmsnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChckprmsnIcon == null) {
        break missingId;
      }

      id = R.id.iv_check_update;
      ImageView ivCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUpdate == null) {
        break missingId;
      }

      id = R.id.iv_launch_icon;
      ImageView ivLaunchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunchIcon == null) {
        break missingId;
      }

      id = R.id.iv_prvw_icon;
      ImageView ivPrvwIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrvwIcon == null) {
        break missingId;
      }

      id = R.id.iv_uninstall_icon;
      ImageView ivUninstallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUninstallIcon == null) {
        break missingId;
      }

      id = R.id.iv_view_update_icon;
      ImageView ivViewUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivViewUpdateIcon == null) {
        break missingId;
      }

      id = R.id.ll_ad_installed;
      LinearLayout llAdInstalled = ViewBindings.findChildViewById(rootView, id);
      if (llAdInstalled == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_available_vname;
      TextView tvAvailableVname = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableVname == null) {
        break missingId;
      }

      id = R.id.tv_curr_vname;
      TextView tvCurrVname = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrVname == null) {
        break missingId;
      }

      id = R.id.tv_deviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and it throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityInstalledPrvwBinding((ConstraintLayout) rootView, cardChckprmsnApp,
          cardLaunchApp, cardUninstallApp, cardViewUpdate, ivChckprmsnIcon, ivCheckUpdate,
          ivLaunchIcon, ivPrvwIcon, ivUninstallIcon, ivViewUpdateIcon, llAdInstalled, tvAppName,
          tvAvailableVname, tvCurrVname, tvDeviceId);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // id/tv_deviceId, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
