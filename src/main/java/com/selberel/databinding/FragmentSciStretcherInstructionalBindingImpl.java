/*
 * Drives the instructional screen from a view model whose uiState is LiveData. The LiveData is
 * registered as an observed field, so each new value sets a dirty bit and triggers a rebind that
 * rewrites the texts and the image. The button's click is routed through a generated listener back
 * into _internalCallbackOnClick, which reads the current state's onClickButton at the moment of
 * the click. The toolbar is an included binding that gets its own state and rebinds after this
 * one.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selberel.R;
import com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalUiState;
import com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FragmentSciStretcherInstructionalBindingImpl extends FragmentSciStretcherInstructionalBinding implements com.selberel.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private static final String[] INCLUDES;
	private static final int[] INCLUDES_IDS;
	static {
		// Six slots: 0 is the root, 1–4 are the header, image, description and button, and 5 is
		// the included toolbar binding.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		INCLUDES = new String[] {"layout_toolbar"};
		INCLUDES_IDS = new int[] {5};
		sIncludes.setIncludes(0, INCLUDES, INCLUDES_IDS, new int[] {
				R.layout.layout_toolbar});
		// No view is located by id; every bound view is found through its binding tag.
		sViewsWithIds = null;
	}
	/**
	 * Bits: 0x1 the observed uiState LiveData emitted, 0x2 toolbar include changed, 0x4
	 * toolbarUiState set, 0x8 viewModel set, 0x10 full refresh.
	 */
	private long mDirtyFlags;
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


	public FragmentSciStretcherInstructionalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private FragmentSciStretcherInstructionalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order differs from field order: the button is slot 4, the description 3, the header
		// 1, the image 2 and the toolbar 5.
		super(bindingComponent, root, 2, (android.widget.Button) bindings[4], (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2], (com.selberel.databinding.LayoutToolbarBinding) bindings[5]
		);
		this.mDirtyFlags = -1L;
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.sciInstructionalButton.setTag(null);
		this.sciInstructionalDescription.setTag(null);
		this.sciInstructionalHeader.setTag(null);
		this.sciInstructionalImage.setTag(null);
		setContainedBinding(this.toolbar);
		setRootTag(root);
		// listeners
		mCallback37 = new com.selberel.generated.callback.OnClickListener(this, 1);
		// The click callback has to exist before this point, because the full refresh that starts
		// here attaches it to the button.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x10L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 20 is toolbarUiState and 22 is viewModel. Unknown ids report false.
		if (20 == variableId) {
			setToolbarUiState((com.selberel.ui.base.uiState.ToolbarUiState) variable);
		}
		else if (22 == variableId) {
			setViewModel((com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setToolbarUiState(@Nullable com.selberel.ui.base.uiState.ToolbarUiState ToolbarUiState) {
		this.mToolbarUiState = ToolbarUiState;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Changing the model marks 0x8, so the next rebind looks up its uiState again and
			// moves the LiveData observation onto it.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local id 0 is the LiveData slot registered in executeBindings, and 1 is the toolbar.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalUiState>) object, fieldId);
			case 1 :
				return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalUiState> ViewModelUiState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.selberel.ui.base.uiState.ToolbarUiState toolbarUiState = mToolbarUiState;
		java.lang.String uiStateMedia = null;
		androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalUiState> viewModelUiState = null;
		com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalViewModel viewModel = mViewModel;
		java.lang.String uiStateBntText = null;
		com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalUiState uiState = null;
		java.lang.String uiStateMicrocopy = null;
		java.lang.String uiStateHeadline = null;

		// 0x19 covers a LiveData emission, a new view model, or a full refresh. All three need the
		// state to be read again.
		if ((dirtyFlags & 0x19L) != 0) {
			// read viewModel.uiState
			viewModelUiState = viewModel != null ? viewModel.getUiState() : null;
			// This must run on every such pass, so the observer follows the current LiveData. When
			// viewModel is null, the slot is registered with null and no LiveData is observed.
			updateLiveDataRegistration(0, viewModelUiState);
			// read viewModel.uiState.getValue()
			uiState = viewModelUiState != null ? viewModelUiState.getValue() : null;

			if (uiState != null) {
				// read uiState.media
				uiStateMedia = uiState.getMedia();
				// read uiState.bntText
				uiStateBntText = uiState.getBntText();
				// read uiState.microcopy
				uiStateMicrocopy = uiState.getMicrocopy();
				// read uiState.headline
				uiStateHeadline = uiState.getHeadline();
			}
		}
		// The listener never changes, so it is attached only on a full refresh.
		if ((dirtyFlags & 0x10L) != 0) {

			this.sciInstructionalButton.setOnClickListener(mCallback37);
		}
		// When the view model, its LiveData or the current value is null, all four values are
		// pushed as null.
		if ((dirtyFlags & 0x19L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sciInstructionalButton, uiStateBntText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sciInstructionalDescription, uiStateMicrocopy);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sciInstructionalHeader, uiStateHeadline);
			com.selberel.utils.ViewBindingsKt.loadImage(this.sciInstructionalImage, uiStateMedia);
		}
		// 0x14 covers a new toolbarUiState or a full refresh.
		if ((dirtyFlags & 0x14L) != 0) {

			this.toolbar.setToolbar(toolbarUiState);
		}
		executeBindingsOn(toolbar);
	}

	/**
	 * There is only one callback, so sourceId is not checked. State is read at click time, and the
	 * click does nothing if the model, the LiveData, the current value or onClickButton is null.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		SciStretcherInstructionalViewModel viewModel = mViewModel;
		if (viewModel != null) {
			// read viewModel.uiState
			LiveData<SciStretcherInstructionalUiState> viewModelUiState = viewModel.getUiState();
			if (viewModelUiState != null) {
				// read viewModel.uiState.getValue()
				SciStretcherInstructionalUiState uiState = viewModelUiState.getValue();
				if (uiState != null) {
					// read uiState.onClickButton
					Function0<Unit> onClickButton = uiState.getOnClickButton();
					if (onClickButton != null) {
						onClickButton.invoke();
					}
				}
			}
		}
	}

	/**
	 * Created once in the constructor with id 1, and forwards clicks to this object's
	 * _internalCallbackOnClick.
	 */
	private com.selberel.generated.callback.OnClickListener mCallback37;
}
