/*
 * Binds the take-photo screen's four image buttons, its camera preview and two included layouts (a
 * retake view and a photo overlay) to a TakePhotoViewModel. Setters and change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, clears them
 * under the lock, pushes the current uiState value into the views and then rebinds the two
 * children. Button clicks come into _internalCallbackOnClick with a source id, which calls the
 * matching function held in the uiState value at that moment.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so that each OnClickListener built in the constructor can route
 * back here with its own source id.
 */
public class FragmentTakePhotoBindingImpl extends FragmentTakePhotoBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: 0 is the root ConstraintLayout, 1 to 4 are the ImageViews, 5 and 6
        // are the included layouts and 7 is the preview view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Both included layouts sit under the root at index 0 and go into slots 5 and 6 in the
        // order of the name array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_retake_photo", "layout_photo_overlay"},
            new int[] {5, 6},
            new int[] {com.selberel.R.layout.layout_retake_photo,
                com.selberel.R.layout.layout_photo_overlay});
        sViewsWithIds = new android.util.SparseIntArray();
        // preview_view is never touched by executeBindings; it is only found by id and stored in
        // slot 7 so the base class can expose it.
        sViewsWithIds.put(com.selberel.R.id.preview_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated root and fills the 8-slot array using sIncludes and
     * sViewsWithIds, and the private constructor then unpacks that array.
     */
    public FragmentTakePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTakePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, which matches cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.camera.view.PreviewView) bindings[7]
            , (com.selberel.databinding.LayoutPhotoOverlayBinding) bindings[6]
            , (com.selberel.databinding.LayoutRetakePhotoBinding) bindings[5]
            );
        this.btFlash.setTag(null);
        this.btSwitch.setTag(null);
        this.btTake.setTag(null);
        this.btTip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers both included bindings as children of this one; executeBindingsOn at the end
        // of executeBindings then drives their rebinds.
        setContainedBinding(this.viewPhotoOverlay);
        setContainedBinding(this.viewRetake);
        setRootTag(root);
        // listeners
        mCallback5 = new com.selberel.generated.callback.OnClickListener(this, 2);
        // The four listeners get source ids 2, 4, 3 and 1 for mCallback5, mCallback3, mCallback1
        // and mCallback4, and _internalCallbackOnClick switches on those ids, so go by the ids and
        // not the numbers in the names.
        mCallback3 = new com.selberel.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.selberel.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Runs last so the first rebind sees every field set. It replaces the all-ones starting
        // flags with 0x10, which is inside mask 0x1a, so the first pass both reads uiState and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than ORing them in, because 0x10 alone is enough to re-read
        // uiState, reattach the listeners and refresh every view. The children keep their own
        // flags, so they are invalidated separately.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        viewRetake.invalidateAll();
        viewPhotoOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then each child, because a child can be dirty
        // while this binding's flags are zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewRetake.hasPendingBindings()) {
            return true;
        }
        if (viewPhotoOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 22 (viewModel). Any other id leaves the state unchanged and
        // returns false, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        // 22: viewModel
        if (22 == variableId) {
            setViewModel((com.selberel.ui.smilecheckin.takephoto.TakePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selberel.ui.smilecheckin.takephoto.TakePhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: flags 0 become 0x8. Then 0x8 & 0x1a = 0x8, so the next pass re-reads
            // uiState from the new view model and re-registers the LiveData. 0x8 & 0x10 = 0, so
            // the listeners are not reattached.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 22 changed, then schedules the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so the LiveData they observe follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        viewRetake.setLifecycleOwner(lifecycleOwner);
        viewPhotoOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an object was registered under, and slot 1 is the uiState
        // LiveData registered in executeBindings. Returning true means a rebind is needed; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewRetake((com.selberel.databinding.LayoutRetakePhotoBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.takephoto.TakePhotoUiState>) object, fieldId);
            case 2 :
                return onChangeViewPhotoOverlay((com.selberel.databinding.LayoutPhotoOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewRetake(com.selberel.databinding.LayoutRetakePhotoBinding ViewRetake, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Bit 0x1 is outside mask 0x1a, so it only leads
        // to the child being rebound at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.takephoto.TakePhotoUiState> ViewModelUiState, int fieldId) {
        // Bit 0x2 is inside mask 0x1a, so an emission from the LiveData makes every view value be
        // read again from the new value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPhotoOverlay(com.selberel.databinding.LayoutPhotoOverlayBinding ViewPhotoOverlay, int fieldId) {
        // Like 0x1, bit 0x4 is outside mask 0x1a, so only the overlay child is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives during the rest of
        // this pass sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when any link in viewModel, uiState, value or config is null.
        // With everything false, rotation at 0 and the URL null, the tip, overlay and retake views
        // are hidden and the take button gets false for focusable and clickable.
        boolean viewModelShowOverlayView = false;
        boolean viewModelConfigTakeEnabled = false;
        com.selberel.ui.smilecheckin.takephoto.PhotoOverlayView viewModelPhotoOverlayView = null;
        com.selberel.ui.smilecheckin.takephoto.CameraConfig viewModelConfig = null;
        boolean viewModelShowRetakeView = false;
        java.lang.String viewModelTipButtonPhotoUrl = null;
        float viewModelIconsRotation = 0f;
        com.selberel.ui.smilecheckin.takephoto.TakePhotoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.takephoto.TakePhotoUiState> viewModelUiState = null;
        com.selberel.ui.smilecheckin.takephoto.TakePhotoUiState viewModelUiStateValue = null;
        com.selberel.ui.smilecheckin.takephoto.RetakeView viewModelRetakeView = null;
        boolean viewModelShowTipButton = false;
        boolean viewModelConfigIsFlashOn = false;

        // Mask 0x1a is 0x2 | 0x8 | 0x10: a uiState emission, a new view model or a full
        // invalidate. A change in a child alone (0x1 or 0x4) skips this block.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Re-registers slot 1 on every such pass so the observed LiveData always belongs
                // to the current view model; with no view model, null is passed.
                updateLiveDataRegistration(1, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.value
                    viewModelUiStateValue = viewModelUiState.getValue();
                }


                // The value is read once per pass; later emissions arrive through onFieldChange
                // slot 1 and set 0x2 again.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.value.iconsRotation
                    viewModelIconsRotation = viewModelUiStateValue.getIconsRotation();
                    // read viewModel.uiState.value.showOverlayView
                    viewModelShowOverlayView = viewModelUiStateValue.getShowOverlayView();
                    // read viewModel.uiState.value.config
                    viewModelConfig = viewModelUiStateValue.getConfig();
                    // read viewModel.uiState.value.showTipButton
                    viewModelShowTipButton = viewModelUiStateValue.getShowTipButton();
                    // read viewModel.uiState.value.retakeView
                    viewModelRetakeView = viewModelUiStateValue.getRetakeView();
                    // read viewModel.uiState.value.photoOverlayView
                    viewModelPhotoOverlayView = viewModelUiStateValue.getPhotoOverlayView();
                    // read viewModel.uiState.value.showRetakeView
                    viewModelShowRetakeView = viewModelUiStateValue.getShowRetakeView();
                    // read viewModel.uiState.value.tipButtonPhotoUrl
                    viewModelTipButtonPhotoUrl = viewModelUiStateValue.getTipButtonPhotoUrl();
                }


                // config is nested inside the value, so a null value also leaves takeEnabled and
                // isFlashOn false.
                if (viewModelConfig != null) {
                    // read viewModel.uiState.value.config.takeEnabled
                    viewModelConfigTakeEnabled = viewModelConfig.getTakeEnabled();
                    // read viewModel.uiState.value.config.isFlashOn
                    viewModelConfigIsFlashOn = viewModelConfig.isFlashOn();
                }
        }
        // Listeners change only on a full invalidate, which comes from the constructor or
        // invalidateAll. btTake is wired separately below because its clickable state depends on
        // takeEnabled.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btFlash.setOnClickListener(mCallback1);
            this.btSwitch.setOnClickListener(mCallback5);
            this.btTip.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setRotation exists only from API level 11, so older builds skip rotation while every
            // other update still runs.
            if (getBuildSdkInt() >= 11) {
                this.btFlash.setRotation(viewModelIconsRotation);
                this.btSwitch.setRotation(viewModelIconsRotation);
                this.btTake.setRotation(viewModelIconsRotation);
                this.btTip.setRotation(viewModelIconsRotation);
            }
            // The flash icon follows config.isFlashOn, and the same rotation is applied to all
            // four buttons above.
            com.selberel.utils.ViewBindingsKt.setFlashImage(this.btFlash, viewModelConfigIsFlashOn);
            this.btTake.setFocusable(viewModelConfigTakeEnabled);
            // takeEnabled sets the focusable state and is also the clickable flag passed with
            // mCallback4, so the take button follows config.takeEnabled on every pass.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btTake, mCallback4, viewModelConfigTakeEnabled);
            com.selberel.utils.ViewBindingsKt.loadImage(this.btTip, viewModelTipButtonPhotoUrl);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.btTip, viewModelShowTipButton);
            // The visibility of each included layout is set on its root view, and the child gets
            // its own variable; the child's inner views update only when executeBindingsOn runs
            // below.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.viewPhotoOverlay.getRoot(), viewModelShowOverlayView);
            this.viewPhotoOverlay.setPhotoOverlayView(viewModelPhotoOverlayView);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.viewRetake.getRoot(), viewModelShowRetakeView);
            this.viewRetake.setRetakeView(viewModelRetakeView);
        }
        // The children rebind after this binding has handed them their new values, so they draw
        // from the same uiState snapshot.
        executeBindingsOn(viewRetake);
        executeBindingsOn(viewPhotoOverlay);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel to a local and walks uiState, then the current value, then
        // the handler, stopping silently at the first null. The handler comes from the value at
        // click time, not from the value bound in the last pass.
        switch(sourceId) {
            // Source 1 is mCallback4 on btTake.
            case 1: {
                // localize variables for thread safety
                com.selberel.ui.smilecheckin.takephoto.TakePhotoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.uiState
                    androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.takephoto.TakePhotoUiState> viewModelUiState = viewModel.getUiState();
                    if (viewModelUiState != null) {
                        // viewModel.uiState.value
                        com.selberel.ui.smilecheckin.takephoto.TakePhotoUiState viewModelUiStateValue = viewModelUiState.getValue();
                        if (viewModelUiStateValue != null) {
                            // viewModel.uiState.value.onTakePhoto
                            kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateValueOnTakePhoto = viewModelUiStateValue.getOnTakePhoto();
                            if (viewModelUiStateValueOnTakePhoto != null) {
                                viewModelUiStateValueOnTakePhoto.invoke();
                            }
                        }
                    }
                }
                break;
            }
            // Source 2 is mCallback5 on btSwitch.
            case 2: {
                // localize variables for thread safety
                com.selberel.ui.smilecheckin.takephoto.TakePhotoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.uiState
                    androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.takephoto.TakePhotoUiState> viewModelUiState = viewModel.getUiState();
                    if (viewModelUiState != null) {
                        // viewModel.uiState.value
                        com.selberel.ui.smilecheckin.takephoto.TakePhotoUiState viewModelUiStateValue = viewModelUiState.getValue();
                        if (viewModelUiStateValue != null) {
                            // viewModel.uiState.value.onSwitchCameras
                            kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateValueOnSwitchCameras = viewModelUiStateValue.getOnSwitchCameras();
                            if (viewModelUiStateValueOnSwitchCameras != null) {
                                viewModelUiStateValueOnSwitchCameras.invoke();
                            }
                        }
                    }
                }
                break;
            }
            // Source 3 is mCallback1 on btFlash.
            case 3: {
                // localize variables for thread safety
                com.selberel.ui.smilecheckin.takephoto.TakePhotoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.uiState
                    androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.takephoto.TakePhotoUiState> viewModelUiState = viewModel.getUiState();
                    if (viewModelUiState != null) {
                        // viewModel.uiState.value
                        com.selberel.ui.smilecheckin.takephoto.TakePhotoUiState viewModelUiStateValue = viewModelUiState.getValue();
                        if (viewModelUiStateValue != null) {
                            // viewModel.uiState.value.onToggleFlash
                            kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateValueOnToggleFlash = viewModelUiStateValue.getOnToggleFlash();
                            if (viewModelUiStateValueOnToggleFlash != null) {
                                viewModelUiStateValueOnToggleFlash.invoke();
                            }
                        }
                    }
                }
                break;
            }
            // Source 4 is mCallback3 on btTip.
            case 4: {
                // localize variables for thread safety
                com.selberel.ui.smilecheckin.takephoto.TakePhotoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.uiState
                    androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.takephoto.TakePhotoUiState> viewModelUiState = viewModel.getUiState();
                    if (viewModelUiState != null) {
                        // viewModel.uiState.value
                        com.selberel.ui.smilecheckin.takephoto.TakePhotoUiState viewModelUiStateValue = viewModelUiState.getValue();
                        if (viewModelUiStateValue != null) {
                            // viewModel.uiState.value.onClickTip
                            kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateValueOnClickTip = viewModelUiStateValue.getOnClickTip();
                            if (viewModelUiStateValueOnClickTip != null) {
                                viewModelUiStateValueOnClickTip.invoke();
                            }
                        }
                    }
                }
                break;
            }
            // Any other source id is ignored.
            default: {
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewRetake
        flag 1 (0x2L): viewModel.uiState
        flag 2 (0x4L): viewPhotoOverlay
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
