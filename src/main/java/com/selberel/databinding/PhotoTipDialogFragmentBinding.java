/*
 * Binding for the photo-tip dialog. It exposes the dialog card, a title TextView, a ComposeView
 * for the description, an action Button, and the binding of an included content-carousel layout.
 * All inflate and bind overloads resolve to the photo_tip_dialog_fragment layout, and the forms
 * without a component use DataBindingUtil's default component. There are no bindable variables, so
 * the owner sets text, Compose content and click handling itself.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class PhotoTipDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button photoTipDialogFragmentButton;
    @NonNull
    public final ComposeView photoTipDialogFragmentTvDescription;
    @NonNull
    public final TextView photoTipDialogFragmentTvTitle;
    /**
     * A nested binding object rather than a view, so the carousel's views are reached through this
     * field.
     */
    @NonNull
    public final ContentfulCarouselFragmentBinding relatedContentCarousel;
    @NonNull
    public final CardView tipDialogCard;
    protected PhotoTipDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button photoTipDialogFragmentButton
        , ComposeView photoTipDialogFragmentTvDescription
        , TextView photoTipDialogFragmentTvTitle
        , ContentfulCarouselFragmentBinding relatedContentCarousel
        , CardView tipDialogCard
    ) {
        // The local field count comes from the subclass; this constructor only stores the five
        // references.
        super(_bindingComponent, _root, _localFieldCount);
        this.photoTipDialogFragmentButton = photoTipDialogFragmentButton;
        this.photoTipDialogFragmentTvDescription = photoTipDialogFragmentTvDescription;
        this.photoTipDialogFragmentTvTitle = photoTipDialogFragmentTvTitle;
        this.relatedContentCarousel = relatedContentCarousel;
        this.tipDialogCard = tipDialogCard;
    }
    @NonNull
    public static PhotoTipDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PhotoTipDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and attaches only when attachToRoot is true.
        return ViewDataBinding.<PhotoTipDialogFragmentBinding>inflateInternal(inflater, R.layout.photo_tip_dialog_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static PhotoTipDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PhotoTipDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<PhotoTipDialogFragmentBinding>inflateInternal(inflater, R.layout.photo_tip_dialog_fragment, null, false, component);
    }
    @NonNull
    public static PhotoTipDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PhotoTipDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must be the root of photo_tip_dialog_fragment.
        return (PhotoTipDialogFragmentBinding)bind(component, view, R.layout.photo_tip_dialog_fragment);
    }
}
