/*
 * Exposes the views of the support_fragment layout and the SupportViewModel variable the layout
 * binds against. The fields cover three cards (aligner guide, FAQ and chat) with their images and
 * labels, plus a scroll container. They also hold the bindings of the included layouts: two
 * carousels, an error bar and an optional toolbar. Callers get an instance from the static inflate
 * or bind methods, then supply the model with setViewModel. The concrete subclass implements
 * setViewModel to store the model in mViewModel and schedule a rebind.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.support.SupportViewModel;

public abstract class SupportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView alignerGuideContainer;

  @NonNull
  public final ContentfulCarouselFragmentBinding carouselOne;

  @NonNull
  public final ContentfulCarouselFragmentBinding carouselTwo;

  @NonNull
  public final ConstraintLayout clContainerCardChat;

  @NonNull
  public final CardView cvChat;

  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final CardView faqContainer;

  @NonNull
  public final ImageView imgAlignerGuide;

  @NonNull
  public final ImageView imgFaq;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ScrollView svSupport;

  /**
   * Unlike the other fields this one is nullable: the subclass passes null when no view with the
   * toolbar id was found in the inflated hierarchy.
   */
  @Nullable
  public final LabelToolbarBinding toolbar;

  @NonNull
  public final TextView tvAlignerGuide;

  @NonNull
  public final TextView tvChatCardLabel;

  @NonNull
  public final TextView tvChatCardTitle;

  @NonNull
  public final TextView tvFaq;

  @Bindable
  protected SupportViewModel mViewModel;

  /**
   * Subclasses pass every view already cast from the mapped slot array. Argument order must match
   * the subclass call exactly, because many parameters share a type, so a swap would still
   * compile.
   */
  protected SupportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView alignerGuideContainer, ContentfulCarouselFragmentBinding carouselOne,
      ContentfulCarouselFragmentBinding carouselTwo, ConstraintLayout clContainerCardChat,
      CardView cvChat, ErrorBarLayoutBinding errorBar, CardView faqContainer,
      ImageView imgAlignerGuide, ImageView imgFaq, ImageView ivChat, ScrollView svSupport,
      LabelToolbarBinding toolbar, TextView tvAlignerGuide, TextView tvChatCardLabel,
      TextView tvChatCardTitle, TextView tvFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alignerGuideContainer = alignerGuideContainer;
    this.carouselOne = carouselOne;
    this.carouselTwo = carouselTwo;
    this.clContainerCardChat = clContainerCardChat;
    this.cvChat = cvChat;
    this.errorBar = errorBar;
    this.faqContainer = faqContainer;
    this.imgAlignerGuide = imgAlignerGuide;
    this.imgFaq = imgFaq;
    this.ivChat = ivChat;
    this.svSupport = svSupport;
    this.toolbar = toolbar;
    this.tvAlignerGuide = tvAlignerGuide;
    this.tvChatCardLabel = tvChatCardLabel;
    this.tvChatCardTitle = tvChatCardTitle;
    this.tvFaq = tvFaq;
  }

  /**
   * Implementations store the model and request a rebind. Null is accepted: the carousels are then
   * bound as not visible, with a null slider state.
   */
  public abstract void setViewModel(@Nullable SupportViewModel viewModel);

  @Nullable
  public SupportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates support_fragment and returns the binding that the data binding machinery creates
    // for it.
    return ViewDataBinding.<SupportFragmentBinding>inflateInternal(inflater, R.layout.support_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root's layout params are not resolved against a parent,
    // and the caller must add the view itself.
    return ViewDataBinding.<SupportFragmentBinding>inflateInternal(inflater, R.layout.support_fragment, null, false, component);
  }

  public static SupportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the support_fragment id so ViewDataBinding.bind returns the binding for that layout,
    // creating one for the view if needed.
    return (SupportFragmentBinding)bind(component, view, R.layout.support_fragment);
  }
}
