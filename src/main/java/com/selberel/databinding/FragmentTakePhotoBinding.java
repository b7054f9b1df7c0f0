/*
 * Holds typed handles to the take-photo screen's views: four image buttons, a camera PreviewView,
 * and two included layouts that have their own bindings. It also holds a bindable
 * TakePhotoViewModel. Static inflate and bind entry points without a component pass
 * DataBindingUtil's default component to deprecated overloads. Those overloads call
 * ViewDataBinding's inflateInternal or bind with the fragment_take_photo layout. Subclasses
 * implement setViewModel, which stores the view model that the layout reads from.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.ui.smilecheckin.takephoto.TakePhotoViewModel;

/**
 * Abstract because setViewModel has no body here; inflate and bind return the concrete subclass
 * typed as this class.
 */
public abstract class FragmentTakePhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btFlash;
    @NonNull
    public final ImageView btSwitch;
    @NonNull
    public final ImageView btTake;
    @NonNull
    public final ImageView btTip;
    @NonNull
    public final PreviewView previewView;
    /**
     * A binding for the included overlay layout rather than a plain view, so its own views are
     * reached through this object.
     */
    @NonNull
    public final LayoutPhotoOverlayBinding viewPhotoOverlay;
    /**
     * The retake layout is also included and has its own binding, kept as this final field.
     */
    @NonNull
    public final LayoutRetakePhotoBinding viewRetake;

    @Bindable
    protected TakePhotoViewModel mViewModel;

    /**
     * Receives every view and included binding already found and stores each in a final field, so
     * none of them change afterwards.
     */
    protected FragmentTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btFlash, ImageView btSwitch, ImageView btTake, ImageView btTip,
        PreviewView previewView, LayoutPhotoOverlayBinding viewPhotoOverlay,
        LayoutRetakePhotoBinding viewRetake) {
        // _localFieldCount is how many observable fields the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btFlash = btFlash;
        this.btSwitch = btSwitch;
        this.btTake = btTake;
        this.btTip = btTip;
        this.previewView = previewView;
        this.viewPhotoOverlay = viewPhotoOverlay;
        this.viewRetake = viewRetake;
    }

    /**
     * An implementation stores the view model for the next binding pass; the views may not reflect
     * it until that pass runs.
     */
    public abstract void setViewModel(@Nullable TakePhotoViewModel viewModel);

    @Nullable
    public TakePhotoViewModel getViewModel() {
        // Null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument form.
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
    public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater: true adds the screen to root, false
        // uses root only for layout params.
        return ViewDataBinding.<FragmentTakePhotoBinding>inflateInternal(inflater, com.selberel.R.layout.fragment_take_photo, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false leave the view without a parent, ready for a caller such as a
        // fragment to attach.
        return ViewDataBinding.<FragmentTakePhotoBinding>inflateInternal(inflater, com.selberel.R.layout.fragment_take_photo, null, false, component);
    }
    @NonNull
    public static FragmentTakePhotoBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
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
    public static FragmentTakePhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to build for this view; the cast returns
        // it as this type.
        return (FragmentTakePhotoBinding)bind(component, view, com.selberel.R.layout.fragment_take_photo);
    }
}
