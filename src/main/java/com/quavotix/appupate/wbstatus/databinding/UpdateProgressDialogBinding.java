/*
 * Binds the update_progress_dialog layout: a MaterialCardView holding an ImageView, a Lottie
 * animation view, a LinearLayout container and four TextViews. inflate creates the tree, attaches
 * it if asked, and hands it to bind. bind resolves the seven children one by one and builds the
 * binding only if every lookup succeeds, so callers can use each public field without a null
 * check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class UpdateProgressDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * Typed as LottieAnimationView; the generic lookup in bind assigns its result to this type, so a
   * view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final LottieAnimationView ivSearch;

  @NonNull
  public final LinearLayout llUpdateAd;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCheckingUpdate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvUpdatePrg;

  /**
   * Private, so bind is the only caller and every argument has already been found.
   */
  private UpdateProgressDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivAppIcon, @NonNull LottieAnimationView ivSearch,
      @NonNull LinearLayout llUpdateAd, @NonNull TextView tvAppName,
      @NonNull TextView tvCheckingUpdate, @NonNull TextView tvMsg, @NonNull TextView tvUpdatePrg) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivSearch = ivSearch;
    this.llUpdateAd = llUpdateAd;
    this.tvAppName = tvAppName;
    this.tvCheckingUpdate = tvCheckingUpdate;
    this.tvMsg = tvMsg;
    this.tvUpdatePrg = tvUpdatePrg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; addView below attaches only on request and
    // throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.update_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProgressDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // id always names the view being searched for when a check fails. Example: if tv_msg is
    // missing, the first five lookups succeed, the break fires with id set to R.id.tv_msg, and the
    // error names tv_msg even if tv_update_prg is missing too.
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      LottieAnimationView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_update_ad;
      LinearLayout llUpdateAd = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateAd == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_checking_update;
      TextView tvCheckingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckingUpdate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_update_prg;
      TextView tvUpdatePrg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePrg == null) {
        break missingId;
      }

      // Reached only with all seven children present; the root must be a MaterialCardView or the
      // cast throws ClassCastException.
      return new UpdateProgressDialogBinding((MaterialCardView) rootView, ivAppIcon, ivSearch,
          llUpdateAd, tvAppName, tvCheckingUpdate, tvMsg, tvUpdatePrg);
    }
    // Converts the id to its full package:type/entry name so the message points at the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
