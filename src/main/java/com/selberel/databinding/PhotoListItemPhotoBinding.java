/*
 * Binding for a photo-list photo row, exposing a CardView and the ImageView inside it. Every
 * inflate and bind overload resolves to the photo_list_item_photo layout, and the forms without a
 * component use DataBindingUtil's default component. It declares no bindable variables, so callers
 * fill photoImage and style cardViewPhotoImage themselves.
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

import com.selberel.R;

public abstract class PhotoListItemPhotoBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardViewPhotoImage;
    @NonNull
    public final ImageView photoImage;
    protected PhotoListItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardViewPhotoImage
        , ImageView photoImage
    ) {
        // The local field count is passed through unchanged; only the two view references are kept
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewPhotoImage = cardViewPhotoImage;
        this.photoImage = photoImage;
    }
    @NonNull
    public static PhotoListItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PhotoListItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and attaches only when attachToRoot is true.
        return ViewDataBinding.<PhotoListItemPhotoBinding>inflateInternal(inflater, R.layout.photo_list_item_photo, root, attachToRoot, component);
    }
    @NonNull
    public static PhotoListItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PhotoListItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<PhotoListItemPhotoBinding>inflateInternal(inflater, R.layout.photo_list_item_photo, null, false, component);
    }
    @NonNull
    public static PhotoListItemPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PhotoListItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must be the root of photo_list_item_photo.
        return (PhotoListItemPhotoBinding)bind(component, view, R.layout.photo_list_item_photo);
    }
}
