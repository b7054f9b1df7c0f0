/*
 * Wraps the label_toolbar layout in a view binding whose root is a ConstraintLayout. It exposes
 * the back, close, logo and settings icons, the Toolbar, the title and the bottom stroke view.
 * inflate always inflates without attaching, adds the root to the parent by hand, and then calls
 * bind. bind looks up every child by id and either returns a complete binding or throws, so every
 * public field is non-null once an instance exists.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberel.R;

public final class LabelToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final Toolbar smileToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbarBottomStroke;

  /**
   * Private, so instances come only from bind, after all seven views have been found.
   */
  private LabelToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull ImageView ivSettings,
      @NonNull Toolbar smileToolbar, @NonNull TextView title,
      @NonNull View toolbarBottomStroke) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivSettings = ivSettings;
    this.smileToolbar = smileToolbar;
    this.title = title;
    this.toolbarBottomStroke = toolbarBottomStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is left unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false because LayoutInflater.inflate returns the parent rather than the
    // inflated view when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.label_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, with id still holding
    // the id that was not found.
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.smile_toolbar;
      Toolbar smileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (smileToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom_stroke;
      View toolbarBottomStroke = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomStroke == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new LabelToolbarBinding((ConstraintLayout) rootView, ivBack, ivClose, ivLogo,
          ivSettings, smileToolbar, title, toolbarBottomStroke);
    }
    // getResourceName turns the numeric id into its name. For example, if iv_close is absent, id
    // still holds R.id.iv_close and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
