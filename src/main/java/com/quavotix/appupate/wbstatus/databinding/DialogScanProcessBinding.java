/*
 * Binds the dialog_scan_process layout: a ConstraintLayout root with an ImageButton, a
 * LottieAnimationView, two LinearLayouts and a TextView. inflate builds the layout without
 * attaching, optionally adds it to the parent, and then defers to bind. bind looks the five
 * children up in a fixed order and constructs the binding only when every one is present. Any
 * absent child instead produces a NullPointerException carrying that child's resource name.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quavotix.appupate.wbstatus.R;

public final class DialogScanProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnScan;

  /**
   * Typed as LottieAnimationView, so the view with ID ivSearch must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivSearch;

  @NonNull
  public final LinearLayout layoutPadding;

  @NonNull
  public final LinearLayout llBottomSheetAds;

  @NonNull
  public final TextView tvNumber1;

  private DialogScanProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnScan, @NonNull LottieAnimationView ivSearch,
      @NonNull LinearLayout layoutPadding, @NonNull LinearLayout llBottomSheetAds,
      @NonNull TextView tvNumber1) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.ivSearch = ivSearch;
    this.layoutPadding = layoutPadding;
    this.llBottomSheetAds = llBottomSheetAds;
    this.tvNumber1 = tvNumber1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scan_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanProcessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. Fixing one missing view can
      // therefore reveal the next missing one on a later run.
      id = R.id.btnScan;
      ImageButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      LottieAnimationView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_padding;
      // layout_padding and ll_bottom_sheet_ads are separate IDs, so both LinearLayouts must exist
      // even if the layout nests one inside the other.
      LinearLayout layoutPadding = ViewBindings.findChildViewById(rootView, id);
      if (layoutPadding == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet_ads;
      LinearLayout llBottomSheetAds = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetAds == null) {
        break missingId;
      }

      id = R.id.tvNumber1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      // All five children were found. The root cast requires a ConstraintLayout.
      return new DialogScanProcessBinding((ConstraintLayout) rootView, btnScan, ivSearch,
          layoutPadding, llBottomSheetAds, tvNumber1);
    }
    // For example, if only tvNumber1 is missing, the first four lookups pass and id holds
    // R.id.tvNumber1 when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
