/*
 * Binds the camera-access-not-enabled screen. The headline, button label and rich body text come
 * from the view model's LiveData UI state, the button click runs an action from that same state,
 * and a separate toolbar state goes to an included toolbar binding. Setters and change notices set
 * bits in mDirtyFlags and request a rebind. executeBindings takes the bits, updates only the views
 * whose mask they match, and then runs the toolbar's own bindings. Invalidation, pending checks
 * and the lifecycle owner are all passed on to the toolbar so the two bindings stay in step.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CameraAccessNotEnabledFragmentBindingImpl extends CameraAccessNotEnabledFragmentBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots; the toolbar layout is included inside the view at slot 0,
        // and its binding goes in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.selberel.R.layout.layout_toolbar});
        // No view is found by id alone; every slot comes from tags or from the include.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public CameraAccessNotEnabledFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 5 slots, cast in this order by the private constructor: 0 root layout, 1
        // headline, 2 body, 3 button, 4 toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CameraAccessNotEnabledFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: slot 0 is the uiState LiveData and slot 1 the toolbar
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[4]
            );
        this.body.setTag(null);
        this.btnEnableCamera.setTag(null);
        this.frameLayout.setTag(null);
        this.headline.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback31 = new com.selberel.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask in executeBindings (0x19, 0x10 and 0x14), so the
                // first pass sets the listener, all texts and the toolbar state.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, because its views are not covered by this binding's
        // flags.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 and 22 are the ids that each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (20 == variableId) {
            setToolbarUiState((com.selberel.ui.base.uiState.ToolbarUiState) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledViewModel) variable);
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
            // Flag 0x4 matches only the toolbar block (mask 0x14), so setting toolbar state never
            // reads the view model again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 is in the text mask 0x19 but not in 0x14, so a new view model refreshes the
            // texts and the LiveData registration without touching the toolbar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that any LiveData the toolbar observes follows the same lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledUiState>) object, fieldId);
            case 1 :
                // Local field 1 is the included toolbar binding.
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledUiState> ViewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Sets 0x2, a bit that no mask in executeBindings tests; the toolbar's own changes are
        // applied by the executeBindingsOn call at the end of every pass.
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
            // Taking and clearing the flags under the lock keeps bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        com.selberel.ui.base.uiState.ToolbarUiState toolbarUiState = mToolbarUiState;
        com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledViewModel viewModel = mViewModel;
        java.lang.String viewModelUiStateBntText = null;
        java.lang.String viewModelUiStateHeadline = null;
        com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledUiState viewModelUiStateValue = null;
        androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledUiState> viewModelUiState = null;
        com.selberel.utils.providers.TextInfo viewModelUiStateBodyCopy = null;

        // 0x19 is uiState, viewModel or full invalidation. Example: a new LiveData value gives
        // 0x1; 0x1 & 0x19 = 1, so the three texts are refreshed, while 0x1 & 0x10 and 0x1 & 0x14
        // are 0, so the listener and toolbar are left alone.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // With no view model this passes null, which stops observing the previous
                // LiveData.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = viewModelUiState.getValue();
                }


                // If the value is null, headline, button text and body stay null and are written
                // that way.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.getValue().getBntText()
                    viewModelUiStateBntText = viewModelUiStateValue.getBntText();
                    // read viewModel.uiState.getValue().getBodyCopy()
                    viewModelUiStateBodyCopy = viewModelUiStateValue.getBodyCopy();
                    // read viewModel.uiState.getValue().getHeadline()
                    viewModelUiStateHeadline = viewModelUiStateValue.getHeadline();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnEnableCamera.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The body is a ComposeView, so its TextInfo goes through ViewBindingsKt.setRichText
            // rather than a TextView setter.
            com.selberel.utils.ViewBindingsKt.setRichText(this.body, viewModelUiStateBodyCopy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEnableCamera, viewModelUiStateBntText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, viewModelUiStateHeadline);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs only for 0x4 or 0x10, so toolbar state is pushed when it is set or on full
            // invalidation.
            this.toolbar.setToolbar(toolbarUiState);
        }
        // Called on every pass regardless of flags, so the toolbar's pending changes are applied
        // in the same pass as this binding's.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledViewModel viewModel = mViewModel;
        // viewModel.uiState
        androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledUiState> viewModelUiState = null;



        // The view model is read once into a local, and every link down to
        // onClickEnableCameraAccessButton is null-checked; any missing link makes the click do
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelUiState = viewModel.getUiState();
            // viewModel.uiState != null
            boolean viewModelUiStateJavaLangObjectNull = false;
            // viewModel.uiState.getValue()
            com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledUiState viewModelUiStateValue = null;
            // viewModel.uiState.getValue() != null
            boolean viewModelUiStateValueJavaLangObjectNull = false;



            viewModelUiStateJavaLangObjectNull = (viewModelUiState) != (null);
            if (viewModelUiStateJavaLangObjectNull) {


                // The state is read at click time, so the action used is the current one even if
                // no rebind has happened since it changed.
                viewModelUiStateValue = viewModelUiState.getValue();

                viewModelUiStateValueJavaLangObjectNull = (viewModelUiStateValue) != (null);
                if (viewModelUiStateValueJavaLangObjectNull) {


                    // viewModel.uiState.getValue().getOnClickEnableCameraAccessButton()
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateValueOnClickEnableCameraAccessButton = viewModelUiStateValue.getOnClickEnableCameraAccessButton();
                    // viewModel.uiState.getValue().getOnClickEnableCameraAccessButton() != null
                    boolean viewModelUiStateValueOnClickEnableCameraAccessButtonJavaLangObjectNull = false;



                    viewModelUiStateValueOnClickEnableCameraAccessButtonJavaLangObjectNull = (viewModelUiStateValueOnClickEnableCameraAccessButton) != (null);
                    if (viewModelUiStateValueOnClickEnableCameraAccessButtonJavaLangObjectNull) {


                        viewModelUiStateValueOnClickEnableCameraAccessButton.invoke();
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): toolbarUiState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
