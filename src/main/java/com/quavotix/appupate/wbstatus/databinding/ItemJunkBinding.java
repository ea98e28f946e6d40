/*
 * Binds the item_junk layout, a MaterialCardView root holding a checkbox, two images, two text
 * views and a container, to final fields that callers read directly. inflate builds the layout and
 * passes its root to bind, which runs six child lookups in order and then casts the root. Binding
 * either returns a complete object or throws, so callers never see a null field. The first child
 * that is absent stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavotix.appupate.wbstatus.R;

public final class ItemJunkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckBox ckItem;

  @NonNull
  public final ImageView imgFileApk;

  @NonNull
  public final ImageView imgIconApp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final RelativeLayout viewIconFile;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private ItemJunkBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatCheckBox ckItem,
      @NonNull ImageView imgFileApk, @NonNull ImageView imgIconApp, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull RelativeLayout viewIconFile) {
    this.rootView = rootView;
    this.ckItem = ckItem;
    this.imgFileApk = imgFileApk;
    this.imgIconApp = imgIconApp;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.viewIconFile = viewIconFile;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new card rather than the parent, while
    // parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.item_junk, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on parent
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Lookups run in field order, and the first miss wins; e.g. if ckItem and imgFileApk exist but
    // imgIconApp does not, the later three are never searched and id stays R.id.imgIconApp.
    missingId: {
      id = R.id.ckItem;
      AppCompatCheckBox ckItem = ViewBindings.findChildViewById(rootView, id);
      if (ckItem == null) {
        break missingId;
      }

      id = R.id.imgFileApk;
      ImageView imgFileApk = ViewBindings.findChildViewById(rootView, id);
      if (imgFileApk == null) {
        break missingId;
      }

      id = R.id.imgIconApp;
      ImageView imgIconApp = ViewBindings.findChildViewById(rootView, id);
      if (imgIconApp == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.viewIconFile;
      RelativeLayout viewIconFile = ViewBindings.findChildViewById(rootView, id);
      if (viewIconFile == null) {
        break missingId;
      }

      // Every child is found before the root is cast, so a root that is not a MaterialCardView
      // throws ClassCastException only after all lookups succeed.
      return new ItemJunkBinding((MaterialCardView) rootView, ckItem, imgFileApk, imgIconApp,
          tvName, tvSize, viewIconFile);
    }
    // id still holds the failed lookup, so the message names that view, such as
    // "<package>:id/tvSize".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
