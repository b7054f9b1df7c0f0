/*
 * Holds typed handles to the tip carousel slide's card and image, with a bindable item to show in
 * them. It offers static inflate and bind entry points. The entry points that take no component
 * delegate with DataBindingUtil's default component to deprecated overloads. Those overloads call
 * ViewDataBinding's inflateInternal or bind with the fragment_support_carousel_slide_tip layout.
 * Unlike the other slide layouts there is no label field here, so subclasses can show only the
 * image.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because setItem is left to a subclass; inflate and bind return that subclass typed as
 * this class.
 */
public abstract class FragmentSupportCarouselSlideTipBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView image;

    @Bindable
    protected com.selberel.utils.carousel.CarouselItemUiState mItem;

    /**
     * Takes the card and image already looked up, in that order, and keeps them in final fields.
     */
    protected FragmentSupportCarouselSlideTipBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.cardview.widget.CardView cardView,
        android.widget.ImageView image) {
        // _localFieldCount is how many observable fields the base class watches for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.image = image;
    }

    /**
     * An implementation must store the item and schedule a rebind; nothing is drawn until the next
     * binding pass.
     */
    public abstract void setItem(@Nullable com.selberel.utils.carousel.CarouselItemUiState item);

    @Nullable
    public com.selberel.utils.carousel.CarouselItemUiState getItem() {
        // Null until setItem has been called.
        return mItem;
    }

    @NonNull
    public static FragmentSupportCarouselSlideTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shortcut that supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compiler errors in projects that don't have
     * data binding yet. When used with data binding, the first parameter should always be of type
     * DataBindingComponent.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentSupportCarouselSlideTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater: true adds the view to root, false
        // uses root only for layout params.
        return ViewDataBinding.<FragmentSupportCarouselSlideTipBinding>inflateInternal(inflater, com.selberel.R.layout.fragment_support_carousel_slide_tip, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSupportCarouselSlideTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compiler errors in projects that don't have
     * data binding yet. When used with data binding, the first parameter should always be of type
     * DataBindingComponent.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentSupportCarouselSlideTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated view has no parent and no parent layout params; the caller must attach it.
        return ViewDataBinding.<FragmentSupportCarouselSlideTipBinding>inflateInternal(inflater, com.selberel.R.layout.fragment_support_carousel_slide_tip, null, false, component);
    }
    @NonNull
    public static FragmentSupportCarouselSlideTipBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compiler errors in projects that don't have
     * data binding yet. When used with data binding, the first parameter should always be of type
     * DataBindingComponent.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static FragmentSupportCarouselSlideTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base bind pick the binding class for this view; the cast returns
        // it as this type.
        return (FragmentSupportCarouselSlideTipBinding)bind(component, view, com.selberel.R.layout.fragment_support_carousel_slide_tip);
    }
}
