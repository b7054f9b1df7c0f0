/*
 * Abstract binding for the photo upload intro screen. It holds a Compose host for the body, a
 * headline, three image-and-caption pairs, a support chat button, a guideline and an included
 * toolbar, and declares two bindable variables whose setters the concrete subclass implements. The
 * static inflate and bind overloads all resolve to the fragment_sci_upload_photo_intro layout,
 * using either the default binding component or one supplied by the caller.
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

import com.selberel.R;

public abstract class FragmentSciUploadPhotoIntroBinding extends ViewDataBinding {
	/**
	 * A ComposeView, so the body content is set from Compose code and not by data binding on this
	 * class.
	 */
	@NonNull
	public final androidx.compose.ui.platform.ComposeView body;
	@NonNull
	public final android.widget.Button btnLaunchSupportChat;
	/**
	 * Exposed only because the layout gives it an id. A guideline positions other views and shows
	 * no content.
	 */
	@NonNull
	public final androidx.constraintlayout.widget.Guideline guideline3;
	@NonNull
	public final android.widget.TextView headline;
	@NonNull
	public final android.widget.ImageView imageFrontTeeth;
	@NonNull
	public final android.widget.ImageView imageLowerTeeth;
	@NonNull
	public final android.widget.ImageView imageUpperTeeth;
	@NonNull
	public final android.widget.TextView textFrontTeeth;
	@NonNull
	public final android.widget.TextView textLowerTeeth;
	@NonNull
	public final android.widget.TextView textUpperTeeth;
	@NonNull
	public final com.selberel.databinding.LayoutToolbarBinding toolbar;
	/**
	 * These fields are written by the subclass setters. Until then they are null, and the getters
	 * return them unchanged.
	 */
	@Bindable
	protected com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroViewModel mViewModel;
	@Bindable
	protected com.selberel.ui.base.uiState.ToolbarUiState mToolbarUiState;

	/**
	 * The subclass supplies every view already cast from its binding array, in the order of these
	 * parameters.
	 */
	protected FragmentSciUploadPhotoIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
			, androidx.compose.ui.platform.ComposeView body, android.widget.Button btnLaunchSupportChat
			, androidx.constraintlayout.widget.Guideline guideline3, android.widget.TextView headline
			, android.widget.ImageView imageFrontTeeth, android.widget.ImageView imageLowerTeeth
			, android.widget.ImageView imageUpperTeeth, android.widget.TextView textFrontTeeth
			, android.widget.TextView textLowerTeeth, android.widget.TextView textUpperTeeth
			, com.selberel.databinding.LayoutToolbarBinding toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.body = body;
		this.btnLaunchSupportChat = btnLaunchSupportChat;
		this.guideline3 = guideline3;
		this.headline = headline;
		this.imageFrontTeeth = imageFrontTeeth;
		this.imageLowerTeeth = imageLowerTeeth;
		this.imageUpperTeeth = imageUpperTeeth;
		this.textFrontTeeth = textFrontTeeth;
		this.textLowerTeeth = textLowerTeeth;
		this.textUpperTeeth = textUpperTeeth;
		this.toolbar = toolbar;
	}

	/**
	 * Implementations must store the model, mark it dirty and request a rebind so that the views
	 * pick it up.
	 */
	public abstract void setViewModel(@Nullable com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroViewModel ViewModel);
	@Nullable
	public com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroViewModel getViewModel() {
		return mViewModel;
	}
	public abstract void setToolbarUiState(@Nullable com.selberel.ui.base.uiState.ToolbarUiState ToolbarUiState);
	@Nullable
	public com.selberel.ui.base.uiState.ToolbarUiState getToolbarUiState() {
		return mToolbarUiState;
	}

	@NonNull
	public static com.selberel.databinding.FragmentSciUploadPhotoIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component from DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static com.selberel.databinding.FragmentSciUploadPhotoIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates the layout and returns its generated binding, and attaches it to root only when
		// attachToRoot is true.
		return ViewDataBinding.<com.selberel.databinding.FragmentSciUploadPhotoIntroBinding>inflateInternal(inflater, R.layout.fragment_sci_upload_photo_intro, root, attachToRoot, component);
	}

	@NonNull
	public static com.selberel.databinding.FragmentSciUploadPhotoIntroBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static com.selberel.databinding.FragmentSciUploadPhotoIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and no attachment, so layout params that depend on a parent are
		// not applied.
		return ViewDataBinding.<com.selberel.databinding.FragmentSciUploadPhotoIntroBinding>inflateInternal(inflater, R.layout.fragment_sci_upload_photo_intro, null, false, component);
	}

	public static com.selberel.databinding.FragmentSciUploadPhotoIntroBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static com.selberel.databinding.FragmentSciUploadPhotoIntroBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds an existing view. The cast relies on the view having been inflated from this
		// layout.
		return (com.selberel.databinding.FragmentSciUploadPhotoIntroBinding)bind(component, view, R.layout.fragment_sci_upload_photo_intro);
	}
}
