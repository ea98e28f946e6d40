/*
 * Binds the row_deleted_msg layout to typed fields for its seven child views under a
 * RelativeLayout root. inflate loads the layout and hands its root to bind, and bind can also be
 * called on a row that is already inflated. Either way, bind looks up each id in turn and builds
 * the binding only when all of them resolve. If one does not, it throws with that id's resource
 * name.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class RowDeletedMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutDP;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ImageView ivUserIconSelected;

  /**
   * A ConstraintLayout child with id parent. It is not the ViewGroup parameter of inflate, which
   * happens to share the name.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reachable only through bind, so every field it receives has already been checked as non-null.
   */
  private RowDeletedMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutDP, @NonNull ImageView ivUserIcon,
      @NonNull ImageView ivUserIconSelected, @NonNull ConstraintLayout parent,
      @NonNull TextView tvLastMessage, @NonNull TextView tvMessageTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.frameLayoutDP = frameLayoutDP;
    this.ivUserIcon = ivUserIcon;
    this.ivUserIconSelected = ivUserIconSelected;
    this.parent = parent;
    this.tvLastMessage = tvLastMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeletedMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeletedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that container.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_deleted_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeletedMsgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so the break leaves the id that failed.
    // Views are checked in field order, which decides which one is reported when several are
    // missing.
    missingId: {
      // The resource id frameLayout_DP keeps its underscore, while the field drops it and becomes
      // frameLayoutDP.
      id = R.id.frameLayout_DP;
      FrameLayout frameLayoutDP = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDP == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.ivUserIconSelected;
      ImageView ivUserIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIconSelected == null) {
        break missingId;
      }

      id = R.id.parent;
      // The local type must match the view's real class in the layout, because findChildViewById's
      // result is cast to ConstraintLayout at this assignment.
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Requires the row's root to be a RelativeLayout, or the cast throws.
      return new RowDeletedMsgBinding((RelativeLayout) rootView, frameLayoutDP, ivUserIcon,
          ivUserIconSelected, parent, tvLastMessage, tvMessageTime, tvUserName);
    }
    // Produces a name of the form package:id/entry for the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
