/*
 * Binds the item_junk_header layout: a MaterialCardView root with a header checkbox, a name text,
 * an image and a size text, held in final fields. Callers inflate through either overload or call
 * bind on an existing view. bind searches the four children in order, then casts the root and
 * builds the holder. Any child that cannot be found ends binding with a NullPointerException that
 * names its resource.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class ItemJunkHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckBox ckHeader;

  @NonNull
  public final TextView itemHeaderName;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvHeaderSize;

  private ItemJunkHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckBox ckHeader, @NonNull TextView itemHeaderName,
      @NonNull ImageView ivUp, @NonNull TextView tvHeaderSize) {
    this.rootView = rootView;
    this.ckHeader = ckHeader;
    this.itemHeaderName = itemHeaderName;
    this.ivUp = ivUp;
    this.tvHeaderSize = tvHeaderSize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the header card itself; attaching, when
    // asked, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_junk_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Ids with underscores map to camelCase fields, so R.id.item_header_name fills itemHeaderName
    // and R.id.iv_up fills ivUp; a miss on R.id.iv_up leaves id there and skips tvHeaderSize.
    missingId: {
      id = R.id.ckHeader;
      AppCompatCheckBox ckHeader = ViewBindings.findChildViewById(rootView, id);
      if (ckHeader == null) {
        break missingId;
      }

      id = R.id.item_header_name;
      TextView itemHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderName == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.tvHeaderSize;
      TextView tvHeaderSize = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a MaterialCardView.
      return new ItemJunkHeaderBinding((MaterialCardView) rootView, ckHeader, itemHeaderName, ivUp,
          tvHeaderSize);
    }
    // Turns the failed id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
