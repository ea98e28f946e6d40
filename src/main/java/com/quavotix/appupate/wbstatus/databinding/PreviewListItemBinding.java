/*
 * Binds the preview_list_item layout, a RelativeLayout root holding two ImageViews reached by the
 * iconplayer and imageView ids. inflate creates the view tree and forwards its root to bind, and
 * bind can also be called on an existing root. In both paths the ImageViews are found in a fixed
 * order, and a missing one aborts with an exception naming its id.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class PreviewListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconplayer;

  @NonNull
  public final ImageView imageView;

  private PreviewListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconplayer,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.iconplayer = iconplayer;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // iconplayer is looked up before imageView, so when both are absent the message names
      // iconplayer.
      id = R.id.iconplayer;
      ImageView iconplayer = ViewBindings.findChildViewById(rootView, id);
      if (iconplayer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new PreviewListItemBinding((RelativeLayout) rootView, iconplayer, imageView);
    }
    // getResourceName can itself throw Resources.NotFoundException if id has no resource entry, in
    // which case that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
