/*
 * Holds typed references to the transparent toolbar layout's ConstraintLayout root, back and close
 * icons and Toolbar. It is built either by inflating that layout or by binding an existing view
 * tree. bind fails with a NullPointerException naming the first required child it cannot find.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberel.R;

public final class TransparentToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Toolbar transparentSmileToolbar;

  private TransparentToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull Toolbar transparentSmileToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.transparentSmileToolbar = transparentSmileToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static TransparentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent only supplies layout parameters; the view is
   * added to that parent only when attachToParent is true.
   */
  @NonNull
  public static TransparentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transparent_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three children in order. id is set before each lookup, so if one is missing, the
   * error message names that child's resource.
   */
  @NonNull
  public static TransparentToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.transparent_smile_toolbar;
      Toolbar transparentSmileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (transparentSmileToolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise the cast throws.
      return new TransparentToolbarBinding((ConstraintLayout) rootView, ivBack, ivClose,
          transparentSmileToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
