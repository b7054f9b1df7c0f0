/*
 * Keeps the photo-intro screen's views in step with a view model's LiveData UI state and a
 * separate toolbar UI state, using a bitmask of dirty flags so only what changed is redrawn.
 * Setters and LiveData change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads the current state value
 * and pushes text, rich text and image sources into the views. The included toolbar binding is a
 * child: invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to
 * it.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSciUploadPhotoIntroBindingImpl extends FragmentSciUploadPhotoIntroBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    /**
     * Root slot 0 holds one included layout, layout_toolbar, whose binding lands at index 10 of
     * the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that carry an id but no expression; guideline3 is placed at index 11 so it can
     * still be passed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the size of the bindings array, indices 0 to 11, and must agree with the count
        // given to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {10},
            new int[] {com.selberel.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selberel.R.id.guideline3, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;

    /**
     * mapBindings walks the inflated tree once and returns the 12-slot array of views and child
     * bindings that the private constructor then casts by index.
     */
    public FragmentSciUploadPhotoIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSciUploadPhotoIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the uiState LiveData registered
        // in executeBindings and slot 1 the toolbar child, matching the cases in onFieldChange.
        // Each cast depends on the index order fixed by mapBindings, for example headline at 1,
        // the button at 9 and the toolbar at 10.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[10]
            );
        // Clears the tag each expression-bound view carried so mapBindings could find it; the
        // compose view and the guideline have no expressions and are left alone.
        this.body.setTag(null);
        this.btnLaunchSupportChat.setTag(null);
        this.headline.setTag(null);
        this.imageFrontTeeth.setTag(null);
        this.imageLowerTeeth.setTag(null);
        this.imageUpperTeeth.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFrontTeeth.setTag(null);
        this.textLowerTeeth.setTag(null);
        this.textUpperTeeth.setTag(null);
        // Registers the toolbar binding as a child, so its changes come back through onFieldChange
        // as local field 1.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback17 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback17 exists, so the first binding pass can attach it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here and is part of every mask in executeBindings, so the next
                // pass rebinds the state, the toolbar and the click listener. Plain assignment is
                // enough, because this bit alone already selects every section.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so executeBindingsOn(toolbar) redoes all of its bindings
        // rather than only its dirty ones.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any local bit is set or the toolbar child still has work; either one
        // makes the answer true.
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
        // Id 20 selects the toolbar state and 22 the view model, the same ids later passed to
        // notifyPropertyChanged. Any other id changes nothing and returns false, so the caller
        // knows this layout has no such variable.
        if (20 == variableId) {
            setToolbarUiState((com.selberel.ui.base.uiState.ToolbarUiState) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarUiState(@Nullable com.selberel.ui.base.uiState.ToolbarUiState ToolbarUiState) {
        // The field is written before the flag is raised, so the pass triggered by requestRebind
        // reads the new value.
        this.mToolbarUiState = ToolbarUiState;
        synchronized(this) {
            // 0x4 feeds only the 0x14 mask, so a new toolbar state re-runs setToolbar and leaves
            // the other views alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in the 0x19 mask, so a new view model makes the next pass fetch its
            // uiState LiveData, move the observer to it and redraw every state-driven view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar child gets the same owner, since its own LiveData bindings need one to
        // observe.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateLiveDataRegistration and
        // setContainedBinding; an unknown id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroUiState>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroUiState> ViewModelUiState, int fieldId) {
        // Only a whole-object change, BR._all, marks the state dirty; any other field id returns
        // false and schedules nothing.
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Bit 0x2 is in none of the masks of executeBindings, so a toolbar change leads only to
        // the executeBindingsOn(toolbar) call at the end of the pass.
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter running during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one consistent pair
        // of values.
        com.selberel.ui.base.uiState.ToolbarUiState toolbarUiState = mToolbarUiState;
        com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroViewModel viewModel = mViewModel;
        java.lang.String viewModelUiStateMediaFrontTeeth = null;
        com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroUiState viewModelUiStateValue = null;
        com.selberel.utils.providers.TextInfo viewModelUiStateBodyCopy = null;
        java.lang.String viewModelUiStateTextLowerTeeth = null;
        java.lang.String viewModelUiStateBntText = null;
        java.lang.String viewModelUiStateTextUpperTeeth = null;
        java.lang.String viewModelUiStateHeadline = null;
        java.lang.String viewModelUiStateMediaUpperTeeth = null;
        androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroUiState> viewModelUiState = null;
        java.lang.String viewModelUiStateMediaLowerTeeth = null;
        java.lang.String viewModelUiStateTextFrontTeeth = null;

        // 0x19 joins uiState 0x1, viewModel 0x8 and the full-pass 0x10. Example: setViewModel sets
        // 0x8, and 0x8 & 0x19 = 0x8, which is non-zero, so the state is read again.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Makes the LiveData local field 0 so its later emissions arrive in
                // onChangeViewModelUiState; it is called even with null, so the slot always
                // follows the current view model.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = viewModelUiState.getValue();
                }


                // If the LiveData has no value yet, every local stays null and the views below
                // receive null.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.value.textUpperTeeth
                    viewModelUiStateTextUpperTeeth = viewModelUiStateValue.getTextUpperTeeth();
                    // read viewModel.uiState.value.mediaFrontTeeth
                    viewModelUiStateMediaFrontTeeth = viewModelUiStateValue.getMediaFrontTeeth();
                    // read viewModel.uiState.value.bntText
                    viewModelUiStateBntText = viewModelUiStateValue.getBntText();
                    // read viewModel.uiState.value.mediaLowerTeeth
                    viewModelUiStateMediaLowerTeeth = viewModelUiStateValue.getMediaLowerTeeth();
                    // read viewModel.uiState.value.bodyCopy
                    viewModelUiStateBodyCopy = viewModelUiStateValue.getBodyCopy();
                    // read viewModel.uiState.value.headline
                    viewModelUiStateHeadline = viewModelUiStateValue.getHeadline();
                    // read viewModel.uiState.value.textFrontTeeth
                    viewModelUiStateTextFrontTeeth = viewModelUiStateValue.getTextFrontTeeth();
                    // read viewModel.uiState.value.textLowerTeeth
                    viewModelUiStateTextLowerTeeth = viewModelUiStateValue.getTextLowerTeeth();
                    // read viewModel.uiState.value.mediaUpperTeeth
                    viewModelUiStateMediaUpperTeeth = viewModelUiStateValue.getMediaUpperTeeth();
                }
        }
        // Uses the same mask as the read above, so views are written only when fresh values were
        // read, never from the null defaults of a skipped read.
        if ((dirtyFlags & 0x19L) != 0) {

            // The body copy is a TextInfo rather than a String, so it goes through setRichText
            // instead of TextViewBindingAdapter.setText.
            com.selberel.utils.ViewBindingsKt.setRichText(this.body, viewModelUiStateBodyCopy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLaunchSupportChat, viewModelUiStateBntText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, viewModelUiStateHeadline);
            // Each image field is a String handed to loadImage for its own ImageView.
            com.selberel.utils.ViewBindingsKt.loadImage(this.imageFrontTeeth, viewModelUiStateMediaFrontTeeth);
            com.selberel.utils.ViewBindingsKt.loadImage(this.imageLowerTeeth, viewModelUiStateMediaLowerTeeth);
            com.selberel.utils.ViewBindingsKt.loadImage(this.imageUpperTeeth, viewModelUiStateMediaUpperTeeth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFrontTeeth, viewModelUiStateTextFrontTeeth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLowerTeeth, viewModelUiStateTextLowerTeeth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUpperTeeth, viewModelUiStateTextUpperTeeth);
        }
        // The listener never changes, so it is attached only on full passes (bit 0x10); it reads
        // the state when clicked, so later state changes need no reattach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnLaunchSupportChat.setOnClickListener(mCallback17);
        }
        // 0x14 covers a new toolbar state (0x4) and full passes (0x10). Example: after only
        // setToolbarUiState the flags are 0x4, which passes this test but fails 0x19.
        if ((dirtyFlags & 0x14L) != 0) {

            this.toolbar.setToolbar(toolbarUiState);
        }
        // Runs on every pass, letting the toolbar child apply whatever it has pending whether or
        // not any local bit was set.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.uiState.value.onClickTakePhotoButton
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateOnClickTakePhotoButton = null;
        // viewModel.uiState
        androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroUiState> viewModelUiState = null;
        // viewModel
        com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroViewModel viewModel = mViewModel;
        // viewModel.uiState.value
        com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroUiState viewModelUiStateValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.uiState.value != null
        boolean viewModelUiStateValueJavaLangObjectNull = false;
        // viewModel.uiState != null
        boolean viewModelUiStateJavaLangObjectNull = false;
        // viewModel.uiState.value.onClickTakePhotoButton != null
        boolean viewModelUiStateOnClickTakePhotoButtonJavaLangObjectNull = false;



        // With only one click callback, sourceId is ignored. Each link from viewModel through
        // uiState and its value to onClickTakePhotoButton is null-checked, and a null anywhere
        // makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.uiState
            viewModelUiState = viewModel.getUiState();

            viewModelUiStateJavaLangObjectNull = (viewModelUiState) != (null);
            if (viewModelUiStateJavaLangObjectNull) {


                // read viewModel.uiState.getValue()
                viewModelUiStateValue = viewModelUiState.getValue();

                viewModelUiStateValueJavaLangObjectNull = (viewModelUiStateValue) != (null);
                if (viewModelUiStateValueJavaLangObjectNull) {


                    // read viewModel.uiState.value.onClickTakePhotoButton
                    viewModelUiStateOnClickTakePhotoButton = viewModelUiStateValue.getOnClickTakePhotoButton();

                    viewModelUiStateOnClickTakePhotoButtonJavaLangObjectNull = (viewModelUiStateOnClickTakePhotoButton) != (null);
                    if (viewModelUiStateOnClickTakePhotoButtonJavaLangObjectNull) {


                        // The function comes from the state value current at click time, not from
                        // the last binding pass.
                        viewModelUiStateOnClickTakePhotoButton.invoke();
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
