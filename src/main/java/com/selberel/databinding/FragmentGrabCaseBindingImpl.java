/*
 * Binds a layout holding a title, body text, header image, one button and an included toolbar to a
 * GrabCaseViewModel. The view model's uiState LiveData supplies a FaciLsgUiState snapshot.
 * executeBindings reads that snapshot's fields into the views and the toolbar binding. A single
 * click callback on the button runs the snapshot's onClickButton function. mDirtyFlags, guarded by
 * this object's lock, records what changed: setters and change hooks set bits, and executeBindings
 * takes and clears them, then picks by mask which views to refresh.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGrabCaseBindingImpl extends FragmentGrabCaseBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots in all; the included layout_toolbar sits under the root view
        // (index 0) and is stored in slot 5, where the constructor reads it as a
        // LayoutToolbarBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.selberel.R.layout.layout_toolbar});
        // No extra views are looked up by id; every bound view comes from the tagged slots filled
        // by mapBindings.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentGrabCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGrabCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local slots: slot 0 for the uiState LiveData and slot 1
        // for the toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[5]
            );
        // Clears the tags that mapBindings used to find each view.
        this.grabCaseFragmentContent.setTag(null);
        this.grabCaseFragmentImage.setTag(null);
        this.grabCaseFragmentTitle.setTag(null);
        this.grabCasePairingBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Built once with this binding as its Listener and source id 1; it is attached to the
        // button only when the 0x8 bit is dirty.
        mCallback11 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Sets the initial dirty bit and schedules the first bind, so the views are populated even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, which drops any other pending bits; that is harmless because
        // 0x8 lies inside both masks in executeBindings, so every view and the click listener are
        // rebound.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own bit is set or the included toolbar still has bindings to
            // run.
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
        // Only id 22 is routed to setViewModel; any other id returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.alignerscheckin.grabcase.GrabCaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selberel.ui.alignerscheckin.grabcase.GrabCaseViewModel ViewModel) {
        // Example: this ORs in 0x4, and 0x4 & 0xd is non-zero, so the next pass re-reads uiState
        // and refreshes all content views; 0x4 & 0x8 is zero, so the listener branch is skipped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // localFieldId is the slot a registration used; unknown slots return false, telling the
        // base class nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgUiState>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgUiState> ViewModelUiState, int fieldId) {
        // Only fieldId 0 marks uiState dirty; returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // A toolbar change sets 0x2, which is outside mask 0xd, so the next pass updates none of
        // this layout's own views and only runs the toolbar's pending bindings at the end.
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
        String viewModelUiStateHeaderImageUrlValue = null;
        // Flags are copied and cleared under the lock, so a change arriving mid-bind sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUiStateButtonLabel = null;
        com.selberel.ui.base.uiState.ToolbarUiState viewModelUiStateToolbar = null;
        java.lang.String viewModelUiStateHeaderTitle = null;
        com.selberel.utils.providers.TextInfo viewModelUiStateBody = null;
        com.selberel.ui.alignerscheckin.grabcase.GrabCaseViewModel viewModel = mViewModel;
        com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgUiState viewModelUiStateValue = null;
        androidx.lifecycle.LiveData<com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgUiState> viewModelUiState = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Runs even when viewModelUiState is null, re-pointing slot 0 at the current
                // LiveData so a replaced view model's old LiveData no longer drives rebinds.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = viewModelUiState.getValue();
                }


                // Any null link in the chain leaves all five values null, and the views and
                // toolbar below are then bound with null.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.getValue().headerImage
                    viewModelUiStateHeaderImageUrlValue = viewModelUiStateValue.getHeaderImage();
                    // read viewModel.uiState.getValue().buttonLabel
                    viewModelUiStateButtonLabel = viewModelUiStateValue.getButtonLabel();
                    // read viewModel.uiState.getValue().toolbar
                    viewModelUiStateToolbar = viewModelUiStateValue.getToolbar();
                    // read viewModel.uiState.getValue().headerTitle
                    viewModelUiStateHeaderTitle = viewModelUiStateValue.getHeaderTitle();
                    // read viewModel.uiState.getValue().body
                    viewModelUiStateBody = viewModelUiStateValue.getBody();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.selberel.utils.providers.TextInfoKt.setText(this.grabCaseFragmentContent, viewModelUiStateBody);
            com.selberel.utils.ViewBindingsKt.loadImage(this.grabCaseFragmentImage, viewModelUiStateHeaderImageUrlValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grabCaseFragmentTitle, viewModelUiStateHeaderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grabCasePairingBtn, viewModelUiStateButtonLabel);
            this.toolbar.setToolbar(viewModelUiStateToolbar);
        }
        // The listener only needs attaching on a full invalidate, since mCallback11 is final and
        // never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.grabCasePairingBtn.setOnClickListener(mCallback11);
        }
        // Runs on every pass, so toolbar-only changes (0x2) still reach the included binding.
        executeBindingsOn(toolbar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selberel.ui.alignerscheckin.grabcase.GrabCaseViewModel viewModel = mViewModel;
        // viewModel.uiState
        androidx.lifecycle.LiveData<com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgUiState> viewModelUiState = null;
        // viewModel.uiState.getValue()
        com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgUiState viewModelUiStateValue = null;
        // viewModel.uiState.getValue().onClickButton
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateOnClickButton = null;

        boolean viewModelNotNull = false;

        // sourceId is never checked, as id 1 is the only callback; the chain is read from
        // mViewModel at click time, and any null link makes the click do nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


            viewModelUiState = viewModel.getUiState();

            boolean viewModelUiStateNotNull = false;

            viewModelUiStateNotNull = (viewModelUiState) != (null);
            if (viewModelUiStateNotNull) {


                viewModelUiStateValue = viewModelUiState.getValue();

                boolean viewModelUiStateValueNotNull = false;

                viewModelUiStateValueNotNull = (viewModelUiStateValue) != (null);
                if (viewModelUiStateValueNotNull) {


                    viewModelUiStateOnClickButton = viewModelUiStateValue.getOnClickButton();

                    boolean viewModelUiStateOnClickButtonJavaLangObjectNull = false;

                    viewModelUiStateOnClickButtonJavaLangObjectNull = (viewModelUiStateOnClickButton) == (null);
                    if (!viewModelUiStateOnClickButtonJavaLangObjectNull) {




                        // onClickButton comes from the current state value, so posting a new value
                        // changes what the next click runs without a rebind.
                        viewModelUiStateOnClickButton.invoke();
                    }
                }
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
