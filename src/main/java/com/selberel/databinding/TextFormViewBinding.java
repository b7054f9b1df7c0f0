/*
 * Holds the views of the text_form_view layout: the root ConstraintLayout, a divider view and a
 * value TextView. inflate creates the hierarchy and hands it to bind. bind looks up each required
 * child by id and throws if one is absent; it only looks views up and does no data binding.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberel.R;

public final class TextFormViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerDate;

  @NonNull
  public final TextView tvValueText;

  private TextFormViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View dividerDate,
      @NonNull TextView tvValueText) {
    this.rootView = rootView;
    this.container = container;
    this.dividerDate = dividerDate;
    this.tvValueText = tvValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved and the caller must attach the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on the layout's own root. When attachToParent
    // is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.text_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFormViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves the id of the first missing
    // view for the message below.
    missingId: {
      // The root must be a ConstraintLayout, otherwise this cast throws before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider_date;
      View dividerDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerDate == null) {
        break missingId;
      }

      id = R.id.tv_value_text;
      TextView tvValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvValueText == null) {
        break missingId;
      }

      return new TextFormViewBinding((ConstraintLayout) rootView, container, dividerDate,
          tvValueText);
    }
    // Example: if tv_value_text is absent, id still holds R.id.tv_value_text and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
