/*
 * Binds the aligner guide screen's layout. It resolves the root ConstraintLayout, a PDF view, page
 * navigation and share buttons, a toolbar, and three included layouts (loader, error bar and
 * offline screen) into one object. Construction maps the view tree into a ten-slot array and hands
 * the slots to the parent constructor. It then registers the three includes as contained bindings,
 * so their changes mark this binding dirty. A dirty-flag bit set, guarded by the object's monitor,
 * records pending work: invalidateAll and onFieldChange set it, executeBindings clears it, and no
 * variables are bound, so each rebind only pushes work down to the includes.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.BR;
import com.selberel.R;

public class FragmentAlignerGuideBindingImpl extends FragmentAlignerGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Includes nested under the root view (slot 0); each name pairs with the slot its binding
        // occupies in the bindings array (2, 3, 4) and the layout resource it inflates.
        sIncludes.setIncludes(0, 
            new String[] {"loading_fragment", "error_bar_layout", "error_offline_screen_layout"},
            new int[] {2, 3, 4},
            new int[] {R.layout.loading_fragment,
                R.layout.error_bar_layout,
                R.layout.error_offline_screen_layout});
        // Views that carry an id but no binding expressions, mapped to their slot. Slot 1 is the
        // toolbar view, which the constructor binds itself with LabelToolbarBinding.bind rather
        // than through sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pdfView, 5);
        sViewsWithIds.put(R.id.pdf_navigation_buttons_container, 6);
        sViewsWithIds.put(R.id.btn_previous_page, 7);
        sViewsWithIds.put(R.id.btn_next_page, 8);
        sViewsWithIds.put(R.id.btn_share, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAlignerGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the slot array: slot 0 is the root, 1 the toolbar, 2 to 4 the
        // includes and 5 to 9 the id-bearing views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAlignerGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local fields observed, matching ids 0 to 2 in onFieldChange. If
        // slot 1 is null, no toolbar binding is created and null is passed instead.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[3]
            , (com.selberel.databinding.LoadingFragmentBinding) bindings[2]
            , (com.selberel.databinding.ErrorOfflineScreenLayoutBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[5]
            , bindings[1] != null ? LabelToolbarBinding.bind((android.view.View) bindings[1]) : null
            );
        // Registering each include as contained routes its changes into onFieldChange, which is
        // how errorBar, loader and offlineScreen mark this binding dirty.
        setContainedBinding(this.errorBar);
        setContainedBinding(this.loader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.offlineScreen);
        setRootTag(root);
        // Starts with a full rebind so the includes get their first pass before any change event
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value with the single
                // full-rebind bit, which keeps hasPendingBindings true until executeBindings
                // clears it.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so a full rebind reaches the nested layouts;
        // requestRebind then schedules executeBindings.
        loader.invalidateAll();
        errorBar.invalidateAll();
        offlineScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding's own flags or any include still have bindings
            // to run, stopping at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        if (offlineScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id, since this binding holds no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every include so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        offlineScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index each include was registered under; any id outside 0 to 2
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeOfflineScreen((com.selberel.databinding.ErrorOfflineScreenLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLoader((com.selberel.databinding.LoadingFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the error bar dirty. For example, with flags
        // at 0, such a change sets them to 0x1, so hasPendingBindings returns true until the next
        // pass; any other fieldId returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineScreen(com.selberel.databinding.ErrorOfflineScreenLayoutBinding OfflineScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoader(com.selberel.databinding.LoadingFragmentBinding Loader, int fieldId) {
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
        // Flags are cleared under the lock before the includes run, so a change landing during
        // this pass sets fresh bits for the next one. The flags are never tested here: every pass
        // runs all three includes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loader);
        executeBindingsOn(errorBar);
        executeBindingsOn(offlineScreen);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): offlineScreen
        flag 2 (0x4L): loader
        flag 3 (0x8L): null
    flag mapping end*/
}
