/*
 * Exposes typed references to the profile skeleton layout: its root CardView, an arrow ImageView,
 * and four ShimmerFrameLayout views named ivProfilePic, tvInitials, tvUserName and tvDescription.
 * The static inflate and bind overloads use the default binding component when none is given. They
 * then delegate to base-class helpers fixed to profile_fragment_skeleton, so every path returns
 * this one binding type.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selberel.R;

public abstract class ProfileFragmentSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final ImageView ivProfileArrow;

  @NonNull
  public final ShimmerFrameLayout ivProfilePic;

  @NonNull
  public final ShimmerFrameLayout tvDescription;

  @NonNull
  public final ShimmerFrameLayout tvInitials;

  @NonNull
  public final ShimmerFrameLayout tvUserName;

  /**
   * _localFieldCount goes straight to the base class. Subclasses supply it together with the views
   * they located in the inflated tree.
   */
  protected ProfileFragmentSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvProfile, ImageView ivProfileArrow,
      ShimmerFrameLayout ivProfilePic, ShimmerFrameLayout tvDescription,
      ShimmerFrameLayout tvInitials, ShimmerFrameLayout tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvProfile = cvProfile;
    this.ivProfileArrow = ivProfileArrow;
    this.ivProfilePic = ivProfilePic;
    this.tvDescription = tvDescription;
    this.tvInitials = tvInitials;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ProfileFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. attachToRoot only has an
    // effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentSkeletonBinding>inflateInternal(inflater, R.layout.profile_fragment_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is left unattached for the caller
    // to add somewhere.
    return ViewDataBinding.<ProfileFragmentSkeletonBinding>inflateInternal(inflater, R.layout.profile_fragment_skeleton, null, false, component);
  }

  public static ProfileFragmentSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated skeleton view instead of inflating a new one. The cast assumes
    // view came from profile_fragment_skeleton.
    return (ProfileFragmentSkeletonBinding)bind(component, view, R.layout.profile_fragment_skeleton);
  }
}
