/*
 * Binds the row_deleted_msg_by_username layout to four typed child views under a RelativeLayout
 * root. inflate loads the layout and passes its root to bind. bind resolves each id in order and
 * constructs the binding only when all four are found; otherwise it throws, naming the missing id.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class RowDeletedMsgByUsernameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Typed as plain View, so whatever widget carries id view in the layout is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View view;

  private RowDeletedMsgByUsernameBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout parent, @NonNull TextView tvMessage, @NonNull TextView tvMessageTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvMessage = tvMessage;
    this.tvMessageTime = tvMessageTime;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeletedMsgByUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeletedMsgByUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params here. The actual attach happens below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_deleted_msg_by_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeletedMsgByUsernameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The same id name, parent, is a ConstraintLayout in row_deleted_msg but a LinearLayout
      // here. The type depends on the layout being bound, not on the id.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new RowDeletedMsgByUsernameBinding((RelativeLayout) rootView, parent, tvMessage,
          tvMessageTime, view);
    }
    // Reports the first missing id by its resource name, for example package:id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
