/*
 * Keeps the yes/no question screen's question text and button labels in step with a plain UI state
 * object and a toolbar UI state, tracking changes in a bitmask of dirty flags. setUiState and
 * setToolbarUiState store the value, raise a bit and request a rebind. executeBindings takes and
 * clears the bits under the lock and updates only the views whose mask matched. The state object
 * is not observed, so only a new setUiState call refreshes the texts.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSciYesnoQuestionBindingImpl extends FragmentSciYesnoQuestionBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 is the bindings array size; root slot 0 includes layout_toolbar, whose binding lands
        // at index 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.selberel.R.layout.layout_toolbar});
        // No view carries an id without an expression, so no extra slots are needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback39;

    public FragmentSciYesnoQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSciYesnoQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the toolbar child. The casts rely on index order:
        // question 1, btYes 2, btNo 3, toolbar 4.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[4]
            );
        this.btNo.setTag(null);
        this.btYes.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.question.setTag(null);
        // Registers the toolbar as local field 0, so its changes arrive through onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback38 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 runs the yes
        // function and 2 the no function.
        mCallback39 = new com.selberel.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here and appears in every mask (0xa, 0x8, 0xc), so the next pass
                // rebinds texts, listeners and toolbar.
                mDirtyFlags = 0x8L;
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
        // Id 21 selects the question state and 20 the toolbar state; any other id returns false
        // and changes nothing.
        if (21 == variableId) {
            setUiState((com.selberel.ui.smilecheckin.shared.SciYesNoQuestionUiState) variable);
        }
        else if (20 == variableId) {
            setToolbarUiState((com.selberel.ui.base.uiState.ToolbarUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable com.selberel.ui.smilecheckin.shared.SciYesNoQuestionUiState UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            // 0x2 lies in the 0xa mask, so the question and both labels are redrawn.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setToolbarUiState(@Nullable com.selberel.ui.base.uiState.ToolbarUiState ToolbarUiState) {
        this.mToolbarUiState = ToolbarUiState;
        synchronized(this) {
            // 0x4 lies only in the 0xc mask, so just the toolbar is updated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the toolbar is observed; an unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Bit 0x1 is in no mask below, so a toolbar change leads only to the
        // executeBindingsOn(toolbar) call.
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so bits raised during the pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selberel.ui.smilecheckin.shared.SciYesNoQuestionUiState uiState = mUiState;
        com.selberel.ui.base.uiState.ToolbarUiState toolbarUiState = mToolbarUiState;
        java.lang.String uiStateQuestion = null;
        java.lang.String uiStateBtnYesText = null;
        java.lang.String uiStateBtnNoText = null;

        // 0xa joins uiState 0x2 and the full-pass 0x8. Example: after only setUiState the flags
        // are 0x2, and 0x2 & 0xa = 0x2, so the texts are read.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null state leaves all three strings null, and the text setters below then
                // apply those nulls.
                if (uiState != null) {
                    // read uiState.question
                    uiStateQuestion = uiState.getQuestion();
                    // read uiState.btnYesText
                    uiStateBtnYesText = uiState.getBtnYesText();
                    // read uiState.btnNoText
                    uiStateBtnNoText = uiState.getBtnNoText();
                }
        }
        // The listeners are fixed, so they are attached only on full passes; the yes button gets
        // callback 1 and the no button callback 2.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btNo.setOnClickListener(mCallback39);
            this.btYes.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btNo, uiStateBtnNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btYes, uiStateBtnYesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, uiStateQuestion);
        }
        // 0xc covers a new toolbar state (0x4) and full passes (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbar(toolbarUiState);
        }
        // Always lets the toolbar child run its own pending bindings.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // uiState.onClickYesButton
        kotlin.jvm.functions.Function0<kotlin.Unit> uiStateOnClickYesButton = null;
        // uiState
        com.selberel.ui.smilecheckin.shared.SciYesNoQuestionUiState uiState = mUiState;
        // uiState.onClickNoButton
        kotlin.jvm.functions.Function0<kotlin.Unit> uiStateOnClickNoButton = null;
        // uiState != null
        boolean uiStateJavaLangObjectNull = false;
        // uiState != null
        boolean uiStateJavaLangObjectNull_1 = false;
        // uiState.onClickNoButton != null
        boolean uiStateOnClickNoButtonJavaLangObjectNull = false;
        // uiState.onClickYesButton != null
        boolean uiStateOnClickYesButtonJavaLangObjectNull = false;



        // Each case re-reads mUiState at click time, so the function comes from the latest state.
        // A null state or null function makes the click do nothing, and any other source id is
        // ignored.
        switch(sourceId) {
            case 1: {
                // uiState
                uiState = mUiState;

                uiStateJavaLangObjectNull = (uiState) != (null);
                if (uiStateJavaLangObjectNull) {


                    // read uiState.onClickYesButton
                    uiStateOnClickYesButton = uiState.getOnClickYesButton();

                    uiStateOnClickYesButtonJavaLangObjectNull = (uiStateOnClickYesButton) != (null);
                    if (uiStateOnClickYesButtonJavaLangObjectNull) {


                        uiStateOnClickYesButton.invoke();
                    }
                }
                break;
            }
            case 2: {
                // uiState
                uiState = mUiState;

                uiStateJavaLangObjectNull_1 = (uiState) != (null);
                if (uiStateJavaLangObjectNull_1) {


                    // read uiState.onClickNoButton
                    uiStateOnClickNoButton = uiState.getOnClickNoButton();

                    uiStateOnClickNoButtonJavaLangObjectNull = (uiStateOnClickNoButton) != (null);
                    if (uiStateOnClickNoButtonJavaLangObjectNull) {


                        uiStateOnClickNoButton.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): uiState
        flag 2 (0x4L): toolbarUiState
        flag 3 (0x8L): null
    flag mapping end*/
}
