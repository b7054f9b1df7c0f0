/*
 * Holds typed handles to the overlap carousel slide's card, image and label, together with the
 * bindable item those views show. It also offers static inflate and bind entry points. Each entry
 * point that takes no component passes DataBindingUtil's default component to its deprecated twin.
 * That twin then calls ViewDataBinding's inflateInternal or bind with the
 * fragment_support_carousel_slide_overlap layout. Subclasses supply setItem, which stores the item
 * and pushes its values into the views.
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
 * Abstract because setItem has no body here; callers get the concrete subclass back from inflate
 * or bind.
 */
public abstract class FragmentSupportCarouselSlideOverlapBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView tvLabel;

    @Bindable
    protected com.selberel.utils.carousel.CarouselItemUiState mItem;

    /**
     * The views arrive already found, in card, image, label order, and are kept in final fields so
     * they never change after construction.
     */
    protected FragmentSupportCarouselSlideOverlapBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.cardview.widget.CardView cardView,
        android.widget.ImageView image, android.widget.TextView tvLabel) {
        // _localFieldCount tells the base class how many observable fields this binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.image = image;
        this.tvLabel = tvLabel;
    }

    /**
     * Implementations store the item and schedule a rebind, so the views catch up on the next
     * binding pass, not at once.
     */
    public abstract void setItem(@Nullable com.selberel.utils.carousel.CarouselItemUiState item);

    @Nullable
    public com.selberel.utils.carousel.CarouselItemUiState getItem() {
        // Returns what setItem last stored, or null before the first call.
        return mItem;
    }

    @NonNull
    public static FragmentSupportCarouselSlideOverlapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component, so no deprecated overload has
        // to be called directly.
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
    public static FragmentSupportCarouselSlideOverlapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater: with true the new view is added to root,
        // with false root only informs its layout params.
        return ViewDataBinding.<FragmentSupportCarouselSlideOverlapBinding>inflateInternal(inflater, com.selberel.R.layout.fragment_support_carousel_slide_overlap, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSupportCarouselSlideOverlapBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the result has no parent.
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
    public static FragmentSupportCarouselSlideOverlapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the inflated view is left unattached, and the caller must add
        // it to a parent.
        return ViewDataBinding.<FragmentSupportCarouselSlideOverlapBinding>inflateInternal(inflater, com.selberel.R.layout.fragment_support_carousel_slide_overlap, null, false, component);
    }
    @NonNull
    public static FragmentSupportCarouselSlideOverlapBinding bind(@NonNull View view) {
        // For a view that is already inflated; uses the default component.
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
    public static FragmentSupportCarouselSlideOverlapBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to build for this view; the cast
        // narrows the result to this type.
        return (FragmentSupportCarouselSlideOverlapBinding)bind(component, view, com.selberel.R.layout.fragment_support_carousel_slide_overlap);
    }
}
