/*
 * Binds the layout_animation_junk_clean layout: a RelativeLayout root holding a
 * LottieAnimationView and a RoundedImageView from outside libraries. inflate builds the layout and
 * hands its root to bind, which looks up the two children in order and reuses the root as llMain.
 * A missing child ends binding with a NullPointerException naming its resource.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quavotix.appupate.wbstatus.R;

public final class LayoutAnimationJunkCleanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView avCleanFile;

  @NonNull
  public final RoundedImageView imIconApp;

  /**
   * Same RelativeLayout object as rootView, so it needs no lookup.
   */
  @NonNull
  public final RelativeLayout llMain;

  private LayoutAnimationJunkCleanBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView avCleanFile, @NonNull RoundedImageView imIconApp,
      @NonNull RelativeLayout llMain) {
    this.rootView = rootView;
    this.avCleanFile = avCleanFile;
    this.imIconApp = imIconApp;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimationJunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimationJunkCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns this layout's root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_animation_junk_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimationJunkCleanBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // If av_clean_file is absent, id is R.id.av_clean_file at the break and im_iconApp is never
    // searched.
    missingId: {
      id = R.id.av_clean_file;
      LottieAnimationView avCleanFile = ViewBindings.findChildViewById(rootView, id);
      if (avCleanFile == null) {
        break missingId;
      }

      id = R.id.im_iconApp;
      RoundedImageView imIconApp = ViewBindings.findChildViewById(rootView, id);
      if (imIconApp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this runs only after both
      // children were found.
      RelativeLayout llMain = (RelativeLayout) rootView;

      return new LayoutAnimationJunkCleanBinding((RelativeLayout) rootView, avCleanFile, imIconApp,
          llMain);
    }
    // The message names the view that failed, e.g. "<package>:id/im_iconApp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
