/*
 * Holds typed references to a carousel slide's card, image and label views, and offers static
 * inflate and bind factories that create the concrete binding for the slide layout. The
 * constructor fills the final fields once. The shorter factory forms supply DataBindingUtil's
 * default component and delegate to the deprecated forms.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class FragmentContentfulCarouselSlideBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvLabel;

  /**
   * Only the subclass built by inflateInternal or bind calls this, passing the views it found in
   * the inflated tree.
   */
  protected FragmentContentfulCarouselSlideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView image, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static FragmentContentfulCarouselSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentfulCarouselSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentContentfulCarouselSlideBinding>inflateInternal(inflater, R.layout.fragment_contentful_carousel_slide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentfulCarouselSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentfulCarouselSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentContentfulCarouselSlideBinding>inflateInternal(inflater, R.layout.fragment_contentful_carousel_slide, null, false, component);
  }

  @NonNull
  public static FragmentContentfulCarouselSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentfulCarouselSlideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class bind creates for an already inflated view.
    return (FragmentContentfulCarouselSlideBinding)bind(component, view, R.layout.fragment_contentful_carousel_slide);
  }
}
