/*
 * Abstract data binding for a layout with a recycler view and a title text view, plus one bindable
 * CarouselSliderUiState variable. Storing the state and triggering a rebind are left to the
 * abstract setter. The getter returns the stored field, which stays null until a setter runs. All
 * static inflate and bind overloads resolve R.layout.contentful_carousel_fragment, and those
 * without a component pass DataBindingUtil's default one.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberel.R;
import com.selberel.utils.carousel.CarouselSliderUiState;

public abstract class ContentfulCarouselFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass setter writes this field, and executeBindings reads it to fill the recycler
   * items and the title.
   */
  @Bindable
  protected CarouselSliderUiState mSliderUiState;

  protected ContentfulCarouselFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  /**
   * ContentfulCarouselFragmentBindingImpl implements this by storing the value, setting dirty bit
   * 0x1, notifying property 16 and requesting a rebind.
   */
  public abstract void setSliderUiState(@Nullable CarouselSliderUiState sliderUiState);

  @Nullable
  public CarouselSliderUiState getSliderUiState() {
    return mSliderUiState;
  }

  @NonNull
  public static ContentfulCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentfulCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ContentfulCarouselFragmentBinding>inflateInternal(inflater, R.layout.contentful_carousel_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static ContentfulCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentfulCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return ViewDataBinding.<ContentfulCarouselFragmentBinding>inflateInternal(inflater, R.layout.contentful_carousel_fragment, null, false, component);
  }

  public static ContentfulCarouselFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentfulCarouselFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentfulCarouselFragmentBinding)bind(component, view, R.layout.contentful_carousel_fragment);
  }
}
