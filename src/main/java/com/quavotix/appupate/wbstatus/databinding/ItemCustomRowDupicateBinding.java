/*
 * Gives callers typed access to the checkbox, image, text and container views of the
 * item_custom_row_dupicate layout, so they need no repeated findViewById calls. Either inflate
 * overload builds the layout and passes its root to bind; bind can also be called on a view
 * inflated elsewhere. bind finds each required child in a fixed order, casts the root, and passes
 * everything to the private constructor, which fills the final fields once. A missing child ends
 * binding with a NullPointerException naming its resource, and a root of another type fails the
 * cast.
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

import com.quavotix.appupate.wbstatus.R;

public final class ItemCustomRowDupicateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checked;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView path;

  @NonNull
  public final ImageView play;

  /**
   * Holds the same RelativeLayout object as rootView, so changes made through rlCard or getRoot()
   * affect one view.
   */
  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView size;

  /**
   * Private, so an instance exists only after bind has found every required child.
   */
  private ItemCustomRowDupicateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checked, @NonNull ImageView image,
      @NonNull RelativeLayout imageLayout, @NonNull TextView name, @NonNull TextView path,
      @NonNull ImageView play, @NonNull RelativeLayout rlCard, @NonNull TextView size) {
    this.rootView = rootView;
    this.checked = checked;
    this.image = image;
    this.imageLayout = imageLayout;
    this.name = name;
    this.path = path;
    this.play = play;
    this.rlCard = rlCard;
    this.size = size;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomRowDupicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomRowDupicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater would otherwise return the parent
    // instead of the new root; passing parent still gives the root layout parameters that suit it.
    View root = inflater.inflate(R.layout.item_custom_row_dupicate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomRowDupicateBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Each lookup sets id before it runs, so id always names the view that failed; e.g. if
    // checked, image and imageLayout are found but name is not, id is R.id.name when the block is
    // left.
    missingId: {
      id = R.id.checked;
      AppCompatCheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // rlCard needs no lookup because it is the root itself; this cast and the one below throw
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlCard = (RelativeLayout) rootView;

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new ItemCustomRowDupicateBinding((RelativeLayout) rootView, checked, image,
          imageLayout, name, path, play, rlCard, size);
    }
    // getResourceName returns the package:type/entry form, so a missing name view gives a message
    // ending in "<package>:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
