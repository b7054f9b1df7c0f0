/*
 * Tracks what has changed in a dirty-flag bitmask guarded by synchronized(this), and
 * executeBindings later copies the state's title, button text and showButton onto the views.
 * setStatusCard sets bit 0x1 and invalidateAll sets bit 0x2, and both schedule a rebind. The click
 * listener is attached only on a 0x2 pass, while text and visibility refresh on either bit. Button
 * clicks come back through _internalCallbackOnClick, which reads the state at click time rather
 * than at bind time.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShipmentCardAlignersReceivedBindingImpl extends ShipmentCardAlignersReceivedBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public ShipmentCardAlignersReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the card root, 1 the title and 2 the button. No id map or
        // includes are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShipmentCardAlignersReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched; only the plain
        // statusCard variable drives updates.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.btnAlignersReceived.setTag(null);
        this.cardView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Marks bit 0x2 so the first pass both attaches the listener and fills in the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed, which drops a pending 0x1. This is
                // harmless because the 0x3 checks below also fire on 0x2 alone.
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
        // 17: id of the statusCard variable
        if (17 == variableId) {
            setStatusCard((com.selberel.ui.home.StatusCardUiState) variable);
        }
        else {
            // Any other variable id reports false, meaning this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatusCard(@Nullable com.selberel.ui.home.StatusCardUiState StatusCard) {
        this.mStatusCard = StatusCard;
        synchronized(this) {
            // The lock keeps this bit in step with executeBindings, which reads and clears the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset under the lock. A setStatusCard arriving mid-pass sets
            // 0x1 again and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selberel.ui.home.StatusCardUiState statusCard = mStatusCard;
        java.lang.String statusCardButtonText = null;
        boolean statusCardShowButton = false;
        java.lang.String statusCardTitle = null;

        // Example: after only setStatusCard the mask is 0x1. 0x1 & 0x3 is non-zero, so the values
        // are read, while 0x1 & 0x2 is zero, so the listener is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the defaults stand: both texts null and showButton false.
                if (statusCard != null) {
                    // read statusCard.showButton
                    statusCardShowButton = statusCard.getShowButton();
                    // read statusCard.title
                    statusCardTitle = statusCard.getTitle();
                    // read statusCard.buttonText
                    statusCardButtonText = statusCard.getButtonText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAlignersReceived.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAlignersReceived, statusCardButtonText);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.btnAlignersReceived, statusCardShowButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, statusCardTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // statusCard
        com.selberel.ui.home.StatusCardUiState statusCard = mStatusCard;
        // statusCard != null
        boolean statusCardJavaLangObjectNull = false;
        // statusCard.onCardButtonClick
        kotlin.jvm.functions.Function0<kotlin.Unit> statusCardOnCardButtonClick = null;
        // statusCard.onCardButtonClick != null
        boolean statusCardOnCardButtonClickJavaLangObjectNull = false;



        // mStatusCard is read once into a local, so a concurrent setStatusCard cannot swap it
        // between the null check and the call.
        statusCardJavaLangObjectNull = (statusCard) != (null);
        if (statusCardJavaLangObjectNull) {


            statusCardOnCardButtonClick = statusCard.getOnCardButtonClick();

            statusCardOnCardButtonClickJavaLangObjectNull = (statusCardOnCardButtonClick) != (null);
            if (statusCardOnCardButtonClickJavaLangObjectNull) {




                // The callback runs only when both the state and its onCardButtonClick are
                // non-null; otherwise the click does nothing.
                statusCardOnCardButtonClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusCard
        flag 1 (0x2L): null
    flag mapping end*/
}
