/*
 * Binds the activity_whatsapp_deleted_msg_by_username layout to typed references for its six
 * required children, held under a RelativeLayout root. inflate builds the view tree and passes its
 * root to bind. bind looks up each child by id and builds the binding only if every one is
 * present. The public final fields and getRoot are the way callers reach the views, and they
 * cannot be reassigned after construction. Both inflate overloads funnel into bind, so the
 * missing-view check applies to every entry point.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class ActivityWhatsappDeletedMsgByUsernameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDeletedMsgByUsername;

  @NonNull
  public final TextView tvActivityTitle;

  private ActivityWhatsappDeletedMsgByUsernameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIV, @NonNull ImageView bgIV, @NonNull RelativeLayout header,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvDeletedMsgByUsername,
      @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.bgIV = bgIV;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.rvDeletedMsgByUsername = rvDeletedMsgByUsername;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsappDeletedMsgByUsernameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsappDeletedMsgByUsernameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can produce matching layout params. The view
    // is never attached by the inflater itself. If attachToParent is true, parent must be
    // non-null, or the addView call throws.
    View root = inflater.inflate(R.layout.activity_whatsapp_deleted_msg_by_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsappDeletedMsgByUsernameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup jumps out of this labeled block to the error path, with id still holding the
    // id that was not found. No further lookups run after the first failure.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.bgIV;
      ImageView bgIV = ViewBindings.findChildViewById(rootView, id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDeletedMsgByUsername;
      // The RecyclerView type is enforced here. If the view at this id is of another type, a
      // ClassCastException is thrown instead of the missing-view error.
      RecyclerView rvDeletedMsgByUsername = ViewBindings.findChildViewById(rootView, id);
      if (rvDeletedMsgByUsername == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // Only reached after all six lookups return non-null. The cast to RelativeLayout fails with
      // ClassCastException for any other root type.
      return new ActivityWhatsappDeletedMsgByUsernameBinding((RelativeLayout) rootView, backIV, bgIV,
          header, refreshLayout, rvDeletedMsgByUsername, tvActivityTitle);
    }
    // For example, if backIV, bgIV and header resolve but refreshLayout does not, the exception
    // names the package:id/refreshLayout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
