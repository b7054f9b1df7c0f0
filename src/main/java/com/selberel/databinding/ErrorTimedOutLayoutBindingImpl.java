/*
 * Binds a timed-out error screen's title, rich-text description and retry button to a
 * TimedOutUiState. Setting the state through setUiState or setVariable sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes the dirty bits under the lock and pushes the
 * state's texts into the views. The click listener is attached only on the full pass flagged by
 * 0x2. A click goes through mCallback2 back into _internalCallbackOnClick, which reads the state
 * at click time, so swapping the state changes the button's action without reattaching anything.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ErrorTimedOutLayoutBindingImpl extends ErrorTimedOutLayoutBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ErrorTimedOutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots are used: 0 is the root, 1 the title, 2 the compose view and 3 the
        // button; there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorTimedOutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were consumed while mapping, so they are cleared on the button, root and text
        // views; the compose view in slot 2 is handed to super but not cleared here.
        this.btnTryAgain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Forces a first pass that both attaches the listener and fills in the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by 0x2; because
                // 0x2 also matches the 0x3 mask, the texts are still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is accepted; any other id returns false so the caller knows this binding did
        // not take it, and a value of the wrong type throws ClassCastException on the cast.
        if (21 == variableId) {
            setUiState((com.selberel.ui.home.TimedOutUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable com.selberel.ui.home.TimedOutUiState UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            // ORing keeps a pending 0x2 full pass, so a state set before the first executeBindings
            // still gets the listener attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never mark anything dirty
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setUiState that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiStateButtonText = null;
        com.selberel.ui.home.TimedOutUiState uiState = mUiState;
        java.lang.String uiStateTitle = null;
        com.selberel.utils.providers.TextInfo uiStateDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state all three values stay null, so the views are cleared rather
                // than left showing old text.
                if (uiState != null) {
                    // read uiState.buttonText
                    uiStateButtonText = uiState.getButtonText();
                    // read uiState.title
                    uiStateTitle = uiState.getTitle();
                    // read uiState.description
                    uiStateDescription = uiState.getDescription();
                }
        }
        // Only a full invalidation reattaches the listener; setUiState alone does not, because the
        // callback looks up the state lazily.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnTryAgain.setOnClickListener(mCallback2);
        }
        // For example, after only setUiState the flags are 0x1: 0x1 & 0x3 is nonzero, so the texts
        // update, while 0x1 & 0x2 is zero, so the listener step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTryAgain, uiStateButtonText);
            com.selberel.utils.ViewBindingsKt.setRichText(this.tvDescription, uiStateDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, uiStateTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // uiState
        com.selberel.ui.home.TimedOutUiState uiState = mUiState;
        // Despite its name, this is true when a state is present.
        boolean uiStateNull = (uiState) != (null);



        if (uiStateNull) {


            kotlin.jvm.functions.Function0<kotlin.Unit> uiStateOnButtonClick = null;

            uiStateOnButtonClick = uiState.getOnButtonClick();

            // Likewise true when a click handler exists; with no state or no handler, the click
            // does nothing.
            boolean uiStateOnButtonClickNull = (uiStateOnButtonClick) != (null);
            if (uiStateOnButtonClickNull) {




                uiStateOnButtonClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): null
    flag mapping end*/
}
