/*
 * Keeps the error bar's message text in step with an ErrorBannerUiState. setUiState, or
 * setVariable with id 21, stores the state and sets flag 0x1, invalidateAll sets flag 0x2, and
 * both request a rebind. executeBindings takes and clears the flags under the lock and, when
 * either flag is set, passes the state's TextInfo to TextInfoKt.setText for tvErrorMessage. A null
 * state passes a null TextInfo.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.ui.home.ErrorBannerUiState;

public class ErrorBarLayoutBindingImpl extends ErrorBarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ErrorBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 2 bound views: slot 0 is the container and slot 1 the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ErrorBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags once the views are mapped so they don't stay on the views.
        this.container.setTag(null);
        this.tvErrorMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidation always reapplies the
                // message text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is handled; other ids return false and keep the current state.
        if (21 == variableId) {
            setUiState((ErrorBannerUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiState(@Nullable ErrorBannerUiState UiState) {
        // Stored before the flag is set so the scheduled rebind reads this value.
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered that could report a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock lets a concurrent setUiState set a new bit that triggers
            // its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selberel.ui.home.ErrorBannerUiState uiState = mUiState;
        com.selberel.utils.providers.TextInfo uiStateTextInfo = null;

        // Example: after only setUiState, dirtyFlags is 0x1; 0x1 & 0x3 is nonzero, so the TextInfo
        // is read and applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (uiState != null) {
                    // read uiState.textInfo
                    uiStateTextInfo = uiState.getTextInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null when uiState is null, which is how clearing the state reaches the
            // view.
            com.selberel.utils.providers.TextInfoKt.setText(this.tvErrorMessage, uiStateTextInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): null
    flag mapping end*/
}
