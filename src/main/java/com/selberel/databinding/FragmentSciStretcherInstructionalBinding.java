/*
 * Abstract binding for an instructional screen that has a header, a description, an image, an
 * action button and an included toolbar. It exposes the typed views and the two bindable
 * variables, and leaves the setters to the concrete subclass. Its static inflate and bind
 * factories all resolve to the fragment_sci_stretcher_instructional layout, either through the
 * default binding component or through one the caller passes in.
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

public abstract class FragmentSciStretcherInstructionalBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.Button sciInstructionalButton;
	@NonNull
	public final android.widget.TextView sciInstructionalDescription;
	@NonNull
	public final android.widget.TextView sciInstructionalHeader;
	@NonNull
	public final android.widget.ImageView sciInstructionalImage;
	@NonNull
	public final com.selberel.databinding.LayoutToolbarBinding toolbar;
	/**
	 * Holds the values last passed to the abstract setters. The getters return them as stored, so
	 * they are null until a setter runs.
	 */
	@Bindable
	protected com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalViewModel mViewModel;
	@Bindable
	protected com.selberel.ui.base.uiState.ToolbarUiState mToolbarUiState;

	/**
	 * The subclass passes in views it has already resolved from its binding array, and the local
	 * field count for observed fields.
	 */
	protected FragmentSciStretcherInstructionalBinding(Object _bindingComponent, View _root, int _localFieldCount
			, android.widget.Button sciInstructionalButton, android.widget.TextView sciInstructionalDescription
			, android.widget.TextView sciInstructionalHeader, android.widget.ImageView sciInstructionalImage
			, com.selberel.databinding.LayoutToolbarBinding toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.sciInstructionalButton = sciInstructionalButton;
		this.sciInstructionalDescription = sciInstructionalDescription;
		this.sciInstructionalHeader = sciInstructionalHeader;
		this.sciInstructionalImage = sciInstructionalImage;
		this.toolbar = toolbar;
	}

	/**
	 * Implementations must store the model and mark it dirty so that the next rebind reads its
	 * uiState.
	 */
	public abstract void setViewModel(@Nullable com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalViewModel ViewModel);
	@Nullable
	public com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalViewModel getViewModel() {
		return mViewModel;
	}
	public abstract void setToolbarUiState(@Nullable com.selberel.ui.base.uiState.ToolbarUiState ToolbarUiState);
	@Nullable
	public com.selberel.ui.base.uiState.ToolbarUiState getToolbarUiState() {
		return mToolbarUiState;
	}

	@NonNull
	public static com.selberel.databinding.FragmentSciStretcherInstructionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the application-wide default component. Passing a component explicitly through the
		// deprecated overload below does the same thing, but with that component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static com.selberel.databinding.FragmentSciStretcherInstructionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates the layout and returns the matching generated binding;
		// attachToRoot follows the usual LayoutInflater meaning.
		return ViewDataBinding.<com.selberel.databinding.FragmentSciStretcherInstructionalBinding>inflateInternal(inflater, R.layout.fragment_sci_stretcher_instructional, root, attachToRoot, component);
	}

	@NonNull
	public static com.selberel.databinding.FragmentSciStretcherInstructionalBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static com.selberel.databinding.FragmentSciStretcherInstructionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent is given, so the view is inflated detached, and layout params that depend on a
		// parent are not applied.
		return ViewDataBinding.<com.selberel.databinding.FragmentSciStretcherInstructionalBinding>inflateInternal(inflater, R.layout.fragment_sci_stretcher_instructional, null, false, component);
	}

	public static com.selberel.databinding.FragmentSciStretcherInstructionalBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static com.selberel.databinding.FragmentSciStretcherInstructionalBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds an already-inflated view. The cast assumes the view's tag marks this layout.
		return (com.selberel.databinding.FragmentSciStretcherInstructionalBinding)bind(component, view, R.layout.fragment_sci_stretcher_instructional);
	}
}
