/*
 * Declares the bound views and factory methods for a carousel slide layout: a card, an image and a
 * label, plus one bindable item state that a concrete subclass applies through the abstract
 * setItem. Every inflate and bind factory resolves to the same layout resource. The short forms
 * pass the default binding component, and the deprecated forms take one explicitly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.utils.carousel.CarouselItemUiState;

public abstract class FragmentSupportCarouselSlideBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView tvLabel;
    /**
     * Returned as is by getItem. Nothing in this class assigns it, so it stays null until a
     * subclass does.
     */
    @Bindable
    protected CarouselItemUiState mItem;

    protected FragmentSupportCarouselSlideBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cardView, ImageView image, TextView tvLabel) {
        // _localFieldCount goes straight to the base class; the three views arrive in card, image,
        // label order.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.image = image;
        this.tvLabel = tvLabel;
    }

    public abstract void setItem(@Nullable CarouselItemUiState item);

    @Nullable
    public CarouselItemUiState getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentSupportCarouselSlideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSupportCarouselSlideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSupportCarouselSlideBinding>inflateInternal(inflater, R.layout.fragment_support_carousel_slide, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSupportCarouselSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSupportCarouselSlideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the root view itself.
        return ViewDataBinding.<FragmentSupportCarouselSlideBinding>inflateInternal(inflater, R.layout.fragment_support_carousel_slide, null, false, component);
    }

    public static FragmentSupportCarouselSlideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSupportCarouselSlideBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view already inflated from fragment_support_carousel_slide and casts the result
        // to this type.
        return (FragmentSupportCarouselSlideBinding)bind(component, view, R.layout.fragment_support_carousel_slide);
    }
}
