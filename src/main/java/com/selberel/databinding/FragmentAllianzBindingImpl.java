/*
 * Binds the Allianz payment screen. The view model's allianzUiState LiveData feeds the toolbar and
 * the mini card's message and button label, and a mini card click calls the view model's
 * goToAllianzPage. setViewModel, LiveData emissions and changes in the two includes each set a bit
 * in mDirtyFlags under the object's lock, and requestRebind schedules executeBindings.
 * executeBindings takes and clears the flags, re-reads the state only when the view model, its
 * LiveData or a full invalidate is pending, and always ends by running both includes.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.BR;
import com.selberel.R;
import com.selberel.generated.callback.OnClickListener;

public class FragmentAllianzBindingImpl extends FragmentAllianzBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both includes sit under the root view, with the toolbar in slot 1 and the mini card in
        // slot 2; no other id-bearing views need mapping.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_mini_card"},
            new int[] {1, 2},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_mini_card});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public FragmentAllianzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAllianzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers the LiveData (id 0) and the two includes (ids 1 and 2)
        // handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.selberel.databinding.LayoutMiniCardBinding) bindings[2]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[1]
            );
        setContainedBinding(this.allianzMiniCard);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        // The click listener is built just above, before this call, because the full rebind
        // triggered here hands mCallback13 to the mini card; its source id 1 reaches
        // _internalCallbackOnClick, which does not check it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full rebind; it is the only bit that makes executeBindings give the
                // click listener to the mini card.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        allianzMiniCard.invalidateAll();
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
        if (allianzMiniCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted, the same id setViewModel notifies; any other id changes nothing
        // and returns false, so the caller knows the variable is not part of this layout.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.profile.payments.allianz.AllianzViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selberel.ui.profile.payments.allianz.AllianzViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside the 0x19 mask tested in executeBindings, so a new view model
            // makes the next pass re-read its LiveData and move the observer to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        allianzMiniCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the LiveData registered in executeBindings through
                // updateLiveDataRegistration(0, ...); its emissions arrive here.
                return onChangeViewModelAllianzUiState((androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.allianz.AllianzUImodel>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeAllianzMiniCard((com.selberel.databinding.LayoutMiniCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllianzUiState(androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.allianz.AllianzUImodel> ViewModelAllianzUiState, int fieldId) {
        // A whole-value change sets 0x1, which is inside the 0x19 mask, so the next pass re-reads
        // the state and pushes it to the children.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllianzMiniCard(com.selberel.databinding.LayoutMiniCardBinding AllianzMiniCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so bits set by a change during
        // this pass survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selberel.ui.profile.payments.allianz.AllianzViewModel viewModel = mViewModel;
        com.selberel.ui.base.uiState.ToolbarUiState viewModelAllianzUiStateToolbar = null;
        androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.allianz.AllianzUImodel> viewModelAllianzUiState = null;
        com.selberel.utils.providers.TextInfo viewModelAllianzUiStateCopy = null;
        com.selberel.ui.profile.payments.allianz.AllianzUImodel viewModelAllianzUiStateValue = null;
        java.lang.String viewModelAllianzUiStateCta = null;

        // 0x19 combines the LiveData (0x1), view model (0x8) and full rebind (0x10) bits. For
        // example, a lone setViewModel leaves 0x8, and 0x8 & 0x19 = 0x8, so this branch runs; a
        // toolbar-only change leaves 0x2, and 0x2 & 0x19 = 0, so the state is not re-read.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.allianzUiState
                    viewModelAllianzUiState = viewModel.getAllianzUiState();
                }
                // Called even when the LiveData is null: registering null drops the observer on
                // any earlier LiveData, so a replaced or cleared view model stops driving the
                // views.
                updateLiveDataRegistration(0, viewModelAllianzUiState);


                if (viewModelAllianzUiState != null) {
                    // read viewModel.allianzUiState.getValue()
                    viewModelAllianzUiStateValue = viewModelAllianzUiState.getValue();
                }


                // If the view model, its LiveData or its current value is null, the three values
                // stay null and the children are bound with null, clearing what they showed.
                if (viewModelAllianzUiStateValue != null) {
                    // read viewModel.allianzUiState.getValue().toolbar
                    viewModelAllianzUiStateToolbar = viewModelAllianzUiStateValue.getToolbar();
                    // read viewModel.allianzUiState.getValue().copy
                    viewModelAllianzUiStateCopy = viewModelAllianzUiStateValue.getCopy();
                    // read viewModel.allianzUiState.getValue().cta
                    viewModelAllianzUiStateCta = viewModelAllianzUiStateValue.getCta();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.allianzMiniCard.setButtonLabel(viewModelAllianzUiStateCta);
            this.allianzMiniCard.setMessage(viewModelAllianzUiStateCopy);
            this.toolbar.setToolbar(viewModelAllianzUiStateToolbar);
        }
        // Only a full invalidate sets 0x10, so the listener is attached after construction or
        // invalidateAll, not on every state change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.allianzMiniCard.setListener(mCallback13);
        }
        // The includes run last so they apply, in this same pass, the values just set on them.
        executeBindingsOn(toolbar);
        executeBindingsOn(allianzMiniCard);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.selberel.ui.profile.payments.allianz.AllianzViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, so a click before any view model is set does nothing,
        // and replacing the view model needs no new listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.goToAllianzPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.allianzUiState
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): allianzMiniCard
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
