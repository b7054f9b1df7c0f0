/*
 * Abstract binding for the bottom_sheet_photos layout that exposes its root container, the
 * take-photo and choose-photo buttons, and a plain view. It also carries one
 * BottomSheetPhotosViewModel variable. Subclasses implement setViewModel, while getViewModel and
 * the static inflate and bind factories are shared here.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosViewModel;

public abstract class BottomSheetPhotosBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheet;
    @NonNull
    public final android.widget.Button tvChoosePhoto;
    @NonNull
    public final android.widget.Button tvTakePhoto;
    @NonNull
    public final android.view.View view2;

    //variables
    @Bindable
    protected BottomSheetPhotosViewModel mViewModel;

    // methods
    protected BottomSheetPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottomSheet
        , android.widget.Button tvChoosePhoto
        , android.widget.Button tvTakePhoto
        , android.view.View view2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.tvChoosePhoto = tvChoosePhoto;
        this.tvTakePhoto = tvTakePhoto;
        this.view2 = view2;
    }

    /**
     * Implementations decide how the new view model is stored into mViewModel and whether a rebind
     * follows. The annotation allows null.
     */
    public abstract void setViewModel(@Nullable BottomSheetPhotosViewModel viewModel);
    @Nullable
    public BottomSheetPhotosViewModel getViewModel() {
        // Returns the stored reference as is, which is null while no view model has been assigned,
        // because nothing in this class sets it.
        return mViewModel;
    }

    public static BottomSheetPhotosBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component and the four-argument overload, which inflates
        // bottom_sheet_photos and adds it to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetPhotosBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<BottomSheetPhotosBinding>inflateInternal(inflater, R.layout.bottom_sheet_photos, root, attachToRoot, component);
    }

    public static BottomSheetPhotosBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetPhotosBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return androidx.databinding.ViewDataBinding.<BottomSheetPhotosBinding>inflateInternal(inflater, R.layout.bottom_sheet_photos, null, false, component);
    }

    public static BottomSheetPhotosBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetPhotosBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast requires view to be the root of bottom_sheet_photos.
        return (BottomSheetPhotosBinding)bind(component, view, R.layout.bottom_sheet_photos);
    }

}
