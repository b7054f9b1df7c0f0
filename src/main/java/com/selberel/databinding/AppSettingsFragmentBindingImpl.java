/*
 * Fills the fields of AppSettingsFragmentBinding from an inflated app_settings_fragment tree and
 * keeps its single include, the error bar, in step with it. mapBindings walks the tree into a
 * twelve-slot array guided by sIncludes and sViewsWithIds, and the private constructor casts each
 * slot to its field. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings act
 * on this binding and then on errorBar, with mDirtyFlags tracking the pending work.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

public class AppSettingsFragmentBindingImpl extends AppSettingsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 the inner ConstraintLayout, 2 the toolbar, 3 the error
        // bar include, and 4 to 11 the views with ids. The include sits inside view 1, not the
        // root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {3},
            new int[] {R.layout.error_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.cl_cards, 4);
        sViewsWithIds.put(R.id.cv_push_notification, 5);
        sViewsWithIds.put(R.id.tv_push_notifications, 6);
        sViewsWithIds.put(R.id.iv_push_notifications_arrow, 7);
        sViewsWithIds.put(R.id.tv_push_notifications_hint, 8);
        sViewsWithIds.put(R.id.cv_sign_out, 9);
        sViewsWithIds.put(R.id.tv_sign_out, 10);
        sViewsWithIds.put(R.id.tv_version_code, 11);
    }
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * View 1 has no id and no public field; it is kept here only so its tag can be cleared.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public AppSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one watched local field, errorBar as field 0. The toolbar in slot 2 is bound
        // by hand when present and is not a contained binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , bindings[2] != null ? com.selberel.databinding.LabelToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        setContainedBinding(this.errorBar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for the whole binding. With only one include, this bit sits
                // one place lower than in the aligner bindings.
                mDirtyFlags = 0x2L;
        }
        errorBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no flags of its own set, the error bar's state decides the answer.
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, errorBar, exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, so 0x2 becomes 0x3, and returns true to request a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so a change arriving during the error bar's rebind
            // marks them again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both arguments are ignored, and true comes back for every id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): null
    flag mapping end*/
}
