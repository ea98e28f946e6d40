/*
 * Binds the adapter_font layout, whose LinearLayout root is exposed both as getRoot and as
 * cardView, plus one required TextView child. inflate builds the view tree and hands the root to
 * bind. bind checks that the child exists before constructing the binding.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.appupate.wbstatus.R;

public final class AdapterFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView descriptionTV;

  private AdapterFontBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull TextView descriptionTV) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.descriptionTV = descriptionTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFontBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is left detached and has no container-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false produces layout params that suit parent without attaching. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.adapter_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFontBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // cardView is the root itself, cast before any lookup. A non-LinearLayout root therefore
      // fails with ClassCastException rather than with the missing-view error.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.descriptionTV;
      TextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      return new AdapterFontBinding((LinearLayout) rootView, cardView, descriptionTV);
    }
    // descriptionTV is the only lookup that can break to here, so the message always names its
    // package:id/descriptionTV resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
