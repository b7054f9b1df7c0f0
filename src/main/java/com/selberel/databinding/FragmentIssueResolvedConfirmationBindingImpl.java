/*
 * Turns the inflated issue-resolved layout into a binding: it maps the view tree into a ten-slot
 * array, passes typed entries to the parent constructor, and adopts the included error bar and
 * loader bindings as children. The layout declares no variables, so the dirty flags only record
 * changes reported by those two children plus one bit for a full refresh. A refresh clears the
 * flags and then runs any pending work in both children. invalidateAll, setLifecycleOwner and
 * hasPendingBindings all pass through to the children as well.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class FragmentIssueResolvedConfirmationBindingImpl extends FragmentIssueResolvedConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root CoordinatorLayout, 1 main, 2 the toolbar, 3 and 4 the included
        // bindings, and 5 to 9 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // loading_fragment is included directly under slot 0 (the root) and its binding lands in
        // slot 4; error_bar_layout sits under slot 1 (main) and lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"loading_fragment"},
            new int[] {4},
            new int[] {R.layout.loading_fragment});
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {3},
            new int[] {R.layout.error_bar_layout});
        // Views that carry only an id are found by that id and stored at the listed slot index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.fragment_issue_resolved_confirmation_tv_title, 6);
        sViewsWithIds.put(R.id.tv_description, 7);
        sViewsWithIds.put(R.id.fragment_issue_resolved_confirmation_button, 8);
        sViewsWithIds.put(R.id.fragment_issue_resolved_confirmation_waiting_for_support_btn, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentIssueResolvedConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentIssueResolvedConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar view in slot 2 is wrapped with TransparentToolbarBinding.bind only when it
        // was found, so the parent field is null otherwise.
        super(bindingComponent, root, 2
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.selberel.databinding.LoadingFragmentBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[2] != null ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            );
        // Registering the children lets their property changes reach onFieldChange as local fields
        // 0 and 1.
        setContainedBinding(this.errorBar);
        setContainedBinding(this.loader);
        // Clears the tag that was used to locate this view while mapping, now that the view is
        // held directly.
        this.main.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the view can later be resolved back to it.
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with just the full-refresh
                // bit.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the children as well makes a full refresh reach the included layouts too.
        errorBar.invalidateAll();
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; after that either child with pending work also makes
            // this binding report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner so any LiveData they observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the error bar and slot 1 the loader; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLoader((com.selberel.databinding.LoadingFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        // Only fieldId 0, which data binding uses for a change of any property, marks the error
        // bar dirty (bit 0x1).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoader(com.selberel.databinding.LoadingFragmentBinding Loader, int fieldId) {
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
        synchronized(this) {
            // Nothing of its own is bound, so the flags are only reset before the children run
            // their pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorBar);
        executeBindingsOn(loader);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): loader
        flag 2 (0x4L): null
    flag mapping end*/
}
