/*
 * Holds typed references to the two ImageViews and the TextView of the profile cell layout. Static
 * methods either inflate that layout or attach to a view that is already inflated. Every public
 * overload falls back to the default binding component and then calls one of two base-class
 * helpers with profile_fragment_cell_layout as the layout. Either way, callers receive this type.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class ProfileFragmentCellLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProfileCellArrow;

  @NonNull
  public final ImageView ivProfileCellIcon;

  @NonNull
  public final TextView tvProfileCellText;

  /**
   * Only subclasses construct this class. They pass views already found in the inflated tree, and
   * those views are stored once and never replaced.
   */
  protected ProfileFragmentCellLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivProfileCellArrow, ImageView ivProfileCellIcon,
      TextView tvProfileCellText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfileCellArrow = ivProfileCellArrow;
    this.ivProfileCellIcon = ivProfileCellIcon;
    this.tvProfileCellText = tvProfileCellText;
  }

  @NonNull
  public static ProfileFragmentCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root. When
    // attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentCellLayoutBinding>inflateInternal(inflater, R.layout.profile_fragment_cell_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ProfileFragmentCellLayoutBinding>inflateInternal(inflater, R.layout.profile_fragment_cell_layout, null, false, component);
  }

  public static ProfileFragmentCellLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentCellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for this layout id on an existing view. The
    // cast holds only if view was inflated from profile_fragment_cell_layout.
    return (ProfileFragmentCellLayoutBinding)bind(component, view, R.layout.profile_fragment_cell_layout);
  }
}
