/*
 * Binds the frag_fancy_font layout: a LinearLayout root with an EditText and a RecyclerView looked
 * up by ID. inflate creates the views and hands them to bind. The binding exists only if both
 * views are found; otherwise bind throws NullPointerException naming the missing ID.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class FragFancyFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextFF;

  @NonNull
  public final RecyclerView recycleViewFF;

  private FragFancyFontBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextFF,
      @NonNull RecyclerView recycleViewFF) {
    this.rootView = rootView;
    this.editTextFF = editTextFF;
    this.recycleViewFF = recycleViewFF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFancyFontBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFancyFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added to it by hand after
    // inflating with false.
    View root = inflater.inflate(R.layout.frag_fancy_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFancyFontBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_text_FF;
      EditText editTextFF = ViewBindings.findChildViewById(rootView, id);
      if (editTextFF == null) {
        break missingId;
      }

      // The EditText is checked first, so if both views are absent the exception names
      // edit_text_FF.
      id = R.id.recycle_view_FF;
      RecyclerView recycleViewFF = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewFF == null) {
        break missingId;
      }

      return new FragFancyFontBinding((LinearLayout) rootView, editTextFF, recycleViewFF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
