/*
 * Concrete binding for the sci_select_aligner_fragment layout. It finds the views once through
 * mapBindings (by their ids). The setters record a dirty bit per variable; executeBindings pushes
 * the question and button texts into the views, hands the toolbar state to the included toolbar,
 * and the button's click goes to the ui state's continue action.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

/**
 * Implements the generated click Listener, so clicks on the continue button arrive here through
 * _internalCallbackOnClick.
 */
public class SciSelectAlignerFragmentBindingImpl extends SciSelectAlignerFragmentBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The included layout_toolbar sits under the root at slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 3, in the same order the parent constructor takes them.
        sViewsWithIds.put(R.id.aligner_selection, 1);
        sViewsWithIds.put(R.id.continue_button, 2);
        sViewsWithIds.put(R.id.question, 3);
    }
    // views
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Item-click handler for the drop-down, built in the constructor and attached in
     * executeBindings.
     */
    @Nullable
    private final android.widget.AdapterView.OnItemClickListener mCallback2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SciSelectAlignerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, three id views and the toolbar include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SciSelectAlignerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar include so that invalidations and rebinds reach it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // the chosen aligner's position goes into the ui state, which the continue action reads
        mCallback2 = (parent, view, position, id) -> {
            // A click before any uiState is set does nothing.
            if (mUiState != null) {
                mUiState.setCurrentAlignerPosition(position);
            }
        };
        // Must follow the callback setup, because the resulting pass (bit 0x4) attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-invalid bit: it matches the masks 0x6, 0x4 and 0x5 in
                // executeBindings, so every part is rebound.
                mDirtyFlags = 0x4L;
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
        // The included toolbar's pending work counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; an unknown id leaves both fields unchanged and returns false.
        if (com.selberel.BR.toolbarUiState == variableId) {
            setToolbarUiState((com.selberel.ui.base.uiState.ToolbarUiState) variable);
        }
        else if (com.selberel.BR.uiState == variableId) {
            setUiState((com.selberel.ui.smilecheckin.selectAligner.SciElementSelectionQuestionUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarUiState(@Nullable com.selberel.ui.base.uiState.ToolbarUiState toolbarUiState) {
        // The field is assigned before the bit is set, so the scheduled pass reads the new value.
        this.mToolbarUiState = toolbarUiState;
        synchronized(this) {
            // Bit 0x1 is the toolbar bit; it is included only in the 0x5 mask, so just the toolbar
            // is refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.selberel.BR.toolbarUiState);
        super.requestRebind();
    }

    public void setUiState(@Nullable com.selberel.ui.smilecheckin.selectAligner.SciElementSelectionQuestionUiState uiState) {
        this.mUiState = uiState;
        synchronized(this) {
            // Bit 0x2 is included in the 0x6 mask: for example, a flags value of 0x2 refreshes the
            // question, button text and items, leaves 0x2 & 0x4 = 0 so the listeners are not
            // reattached, and leaves 0x2 & 0x5 = 0 so the toolbar is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.selberel.BR.uiState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar include the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock; bits set after this point trigger
            // another pass.
            mDirtyFlags = 0;
        }
        // Copies the fields to locals, so the whole pass sees one pair of values even if a setter
        // runs midway.
        com.selberel.ui.base.uiState.ToolbarUiState toolbarUiState = mToolbarUiState;
        com.selberel.ui.smilecheckin.selectAligner.SciElementSelectionQuestionUiState uiState = mUiState;
        java.lang.String uiStateQuestion = null;
        java.lang.String uiStateContinueButton = null;
        java.util.List<java.lang.String> uiStateAnswerList = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null uiState the three locals stay null, so the question, button text and
            // items are all cleared.
            if (uiState != null) {
                uiStateQuestion = uiState.getQuestion();
                uiStateContinueButton = uiState.getContinueButton();
                uiStateAnswerList = uiState.getAnswerList();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, uiStateQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, uiStateContinueButton);
            // Handed to a helper in ViewBindingsKt that fills the drop-down from the answer list.
            com.selberel.utils.ViewBindingsKt.setItems(this.alignerSelection, uiStateAnswerList);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation (bit 0x4), because the listeners never change.
            this.continueButton.setOnClickListener(mCallback1);
            this.alignerSelection.setOnItemClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Bit 0x1 or 0x4 pushes the current toolbar state, which may be null, into the
            // include.
            this.toolbar.setToolbar(toolbarUiState);
        }
        // Runs the toolbar's own pending bindings after its state has been set above.
        executeBindingsOn(toolbar);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // uiState
        com.selberel.ui.smilecheckin.selectAligner.SciElementSelectionQuestionUiState uiState = mUiState;
        // Reads mUiState at click time; with no state, or with no action returned from
        // getOnClickToDateSelection, the click is ignored. sourceId is not checked, because only
        // callback 1 exists.
        if (uiState != null) {
            kotlin.jvm.functions.Function0<?> onClick = uiState.getOnClickToDateSelection();
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
