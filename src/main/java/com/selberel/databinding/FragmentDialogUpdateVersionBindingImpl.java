/*
 * Concrete binding for the update-version dialog: it copies the title, body, both button labels
 * and the optional flag from UpdateVersionData into the views. Changes are tracked in mDirtyFlags.
 * Bit 0x1 means the data object was replaced, and 0x2 means everything must be redrawn. setData
 * and invalidateAll each set a bit and request a rebind. executeBindings later takes and clears
 * the bits under the object's lock, then pushes values only if one of them was set. No field
 * inside the data object is observed, so edits to it appear only after setData or invalidateAll is
 * called again.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDialogUpdateVersionBindingImpl extends FragmentDialogUpdateVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentDialogUpdateVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 5-slot array indexed by the binding tags in the
        // layout; no included layouts and no id-only views are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogUpdateVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false; slots 3
        // and 4 become the dismiss and update buttons.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // Clearing the tags removes the binding markers mapBindings relied on, leaving the views'
        // tags free.
        this.dismissUpdateBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.updateBtn.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view instead
        // of being created again.
        setRootTag(root);
        // Schedules the first pass so the views are filled even if setData is never called; with
        // null data they get null text, and the dismiss button stays visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because a full redraw covers any bit set earlier.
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
        // 4 is the variable id routed to setData; any other id is reported as not handled.
        if (4 == variableId) {
            setData((com.selberel.ui.welcome.splash.updateversion.UpdateVersionAlertDialogFragment.UpdateVersionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.selberel.ui.welcome.splash.updateversion.UpdateVersionAlertDialogFragment.UpdateVersionData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of the binding before the views are refreshed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a setData that arrives during this pass
            // sets a fresh bit and schedules another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataButtonLabelDismiss = null;
        boolean dataOptional = false;
        java.lang.String dataButtonLabel = null;
        java.lang.String dataBody = null;
        int ViewTypeGone = 0;
        com.selberel.ui.welcome.splash.updateversion.UpdateVersionAlertDialogFragment.UpdateVersionData data = mData;

        // 0x3 covers both bits, so either a new data object or invalidateAll recomputes
        // everything; for example, setData leaves 0x1, and 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every string stays null and optional stays false, so the dismiss
                // button is shown with empty text.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.optional
                    dataOptional = data.getOptional();
                    // read data.buttonLabel
                    dataButtonLabel = data.getButtonLabel();
                    // read data.body
                    dataBody = data.getBody();
                    // read data.buttonLabelDismiss
                    dataButtonLabelDismiss = data.getButtonLabelDismiss();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOptional) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.optional ? View.GONE : View.VISIBLE
                ViewTypeGone = ((dataOptional) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dismissUpdateBtn, dataButtonLabelDismiss);
            this.dismissUpdateBtn.setVisibility(ViewTypeGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateBtn, dataButtonLabel);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
