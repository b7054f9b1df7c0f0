/*
 * Binds the payment history screen: a root ConstraintLayout holding a RecyclerView and four
 * included sub-layouts (toolbar, error bar, offline screen, timed-out screen), each with its own
 * binding. A view model arrives through setViewModel or setVariable, which sets a dirty bit and
 * requests a rebind. executeBindings later reads the view model's uiState LiveData and pushes the
 * payment list into the RecyclerView and the toolbar state into the toolbar binding. Changes from
 * that LiveData or from any include come back through onFieldChange, which turns each local field
 * id into one bit of mDirtyFlags. Invalidation, pending checks and the lifecycle owner are
 * forwarded to all four includes.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentHistoryFragmentBindingImpl extends PaymentHistoryFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the root, 1 the RecyclerView, and 2 to 5 the includes.
        // setIncludes(0, ...) declares that the four includes sit directly under the root, in
        // slots 2 to 5 in the order listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "error_bar_layout", "error_offline_screen_layout", "error_timed_out_layout"},
            new int[] {2, 3, 4, 5},
            new int[] {com.selberel.R.layout.layout_toolbar,
                com.selberel.R.layout.error_bar_layout,
                com.selberel.R.layout.error_offline_screen_layout,
                com.selberel.R.layout.error_timed_out_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a six-element array in the slot order above;
        // the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields and matches the ids 0 to 4 in onFieldChange.
        // Array slots differ from argument order: errorBar is slot 3, offlineScreen 4,
        // RecyclerView 1, timedOutScreen 5 and toolbar 2.
        super(bindingComponent, root, 5
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[3]
            , (com.selberel.databinding.ErrorOfflineScreenLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.selberel.databinding.ErrorTimedOutLayoutBinding) bindings[5]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[2]
            );
        // Each include is registered as contained so that its changes report back here and its
        // rebinds run from executeBindings.
        setContainedBinding(this.errorBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.offlineScreen);
        this.rvPaymentHistoryList.setTag(null);
        setContainedBinding(this.timedOutScreen);
        setContainedBinding(this.toolbar);
        // Links the binding to root so lookups on that view return this instance; it must come
        // after the fields are set.
        setRootTag(root);
        // Called last because invalidateAll touches all four include fields, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which belongs to no variable or field; because executeBindings
                // tests 0x68, this bit alone forces the view-model branch. The assignment replaces
                // any earlier bits instead of adding to them.
                mDirtyFlags = 0x40L;
        }
        // The includes keep their own dirty state, so each is invalidated separately.
        toolbar.invalidateAll();
        errorBar.invalidateAll();
        offlineScreen.invalidateAll();
        timedOutScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then each include, and returns true at the
            // first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        if (offlineScreen.hasPendingBindings()) {
            return true;
        }
        if (timedOutScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22: id of the viewModel variable
        if (22 == variableId) {
            setViewModel((com.selberel.ui.profile.payments.history.PaymentHistoryViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selberel.ui.profile.payments.history.PaymentHistoryViewModel ViewModel) {
        // The field is stored before the flag is set, so the next executeBindings reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is flag 5 and lies inside the 0x68 mask, so the next pass re-reads uiState.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        offlineScreen.setLifecycleOwner(lifecycleOwner);
        timedOutScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 errorBar, 1 offlineScreen, 2 timedOutScreen, 3 the uiState LiveData, 4
        // toolbar. A true result asks for a rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeOfflineScreen((com.selberel.databinding.ErrorOfflineScreenLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTimedOutScreen((com.selberel.databinding.ErrorTimedOutLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.history.PaymentHistoryUiState>) object, fieldId);
            case 4 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, sets a bit; other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside the 0x68 mask, so this bit alone leads only to the
                    // executeBindingsOn calls at the end of executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineScreen(com.selberel.databinding.ErrorOfflineScreenLayoutBinding OfflineScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimedOutScreen(com.selberel.databinding.ErrorTimedOutLayoutBinding TimedOutScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.history.PaymentHistoryUiState> ViewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is inside the 0x68 mask, so a new uiState value re-reads the payments
                    // and toolbar state.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.selberel.ui.profile.payments.history.PaymentHistoryUiState.PaymentHistoryItem> androidxDatabindingViewDataBindingSafeUnboxViewModelUiStatePayments = null;
        com.selberel.ui.base.uiState.ToolbarUiState toolbarUiState = null;
        com.selberel.ui.profile.payments.history.PaymentHistoryViewModel viewModel = mViewModel;
        com.selberel.ui.profile.payments.history.PaymentHistoryUiState viewModelUiStateValue = null;
        androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.history.PaymentHistoryUiState> viewModelUiState = null;

        // 0x68 is 0x40 (invalidateAll) plus 0x20 (viewModel) plus 0x8 (uiState). After
        // setViewModel alone, 0x20 & 0x68 = 0x20 and the branch runs; after only an error-bar
        // change, 0x1 & 0x68 = 0 and it is skipped.
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Registers the current uiState as local field 3 and replaces any earlier
                // registration. It runs even when viewModel is null, in which case null is passed.
                updateLiveDataRegistration(3, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = viewModelUiState.getValue();
                }


                // If the LiveData holds no value, both locals stay null, so setItems and
                // setToolbar receive null.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.getValue().toolbar
                    toolbarUiState = viewModelUiStateValue.getToolbar();
                    // read viewModel.uiState.getValue().payments
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUiStatePayments = viewModelUiStateValue.getPayments();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.selberel.utils.ViewBindingsKt.setItems(this.rvPaymentHistoryList, androidxDatabindingViewDataBindingSafeUnboxViewModelUiStatePayments);
            this.toolbar.setToolbar(toolbarUiState);
        }
        // The includes are executed after this binding's own assignments, so the toolbar binds the
        // state just passed to it.
        executeBindingsOn(toolbar);
        executeBindingsOn(errorBar);
        executeBindingsOn(offlineScreen);
        executeBindingsOn(timedOutScreen);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): offlineScreen
        flag 2 (0x4L): timedOutScreen
        flag 3 (0x8L): viewModel.uiState
        flag 4 (0x10L): toolbar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
