/*
 * Concrete binding for aligner_check_in_details_fragment. mapBindings fills a 14-slot array from
 * the include table and the id table, and the private constructor casts each slot into the parent
 * class's fields. The layout declares no variables, so this class only coordinates its two
 * included bindings, loader and errorBar. Invalidation, lifecycle owner, pending checks and
 * executeBindings are forwarded to both, always loader first. mDirtyFlags is shared across these
 * methods and guarded by the instance lock, with one bit per included binding plus a whole-binding
 * bit.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selberel.BR;
import com.selberel.R;

public class AlignerCheckInDetailsFragmentBindingImpl extends AlignerCheckInDetailsFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen slots: 0 is the root coordinator, 1 main, 2 the toolbar, 3 the loader, 4 the error
    // bar, and 5 to 13 the id-mapped views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // loading_fragment is included directly in the root (index 0), and its binding goes to slot 3.
    sIncludes.setIncludes(0, 
            new String[] {"loading_fragment"},
            new int[] {3},
            new int[] {com.selberel.R.layout.loading_fragment});
    // error_bar_layout is included inside main (index 1), and its binding goes to slot 4.
    sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {4},
            new int[] {com.selberel.R.layout.error_bar_layout});
    sViewsWithIds = new SparseIntArray();
    // Each id is mapped to its slot so that mapBindings stores the found view there.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.aligner_check_in_details_fragment_confirm_button, 5);
    sViewsWithIds.put(R.id.different_aligner_btn, 6);
    sViewsWithIds.put(R.id.container, 7);
    sViewsWithIds.put(R.id.aligner_check_in_details_fragment_tv_title, 8);
    sViewsWithIds.put(R.id.tv_description, 9);
    sViewsWithIds.put(R.id.tv_label_aligner_number, 10);
    sViewsWithIds.put(R.id.text_form, 11);
    sViewsWithIds.put(R.id.tv_label_start_date, 12);
    sViewsWithIds.put(R.id.date_form, 13);
  }

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public AlignerCheckInDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private AlignerCheckInDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: errorBar is id 0 and loader is id 1, matching onFieldChange. The
    // toolbar is bound only when slot 2 holds a view.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (com.selberel.utils.DateFormView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[4]
        , (com.selberel.databinding.LoadingFragmentBinding) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.selberel.utils.TextFormView) bindings[11]
        , (bindings[2] != null) ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.compose.ui.platform.ComposeView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        );
    // Both included bindings get this binding as their container, so their rebind requests go
    // through it.
    setContainedBinding(this.errorBar);
    setContainedBinding(this.loader);
    // main is exposed as a field, but its mapping tag is cleared just like the root's.
    this.main.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so that a later bind on that view returns it.
    setRootTag(root);
    // Schedules the first pass with every bit dirty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the whole-binding bit; 0x1 and 0x2 belong to errorBar and loader, as listed in
        // the flag mapping.
        mDirtyFlags = 0x4L;
    }
    // Each included binding is invalidated on its own because it keeps its own dirty flags.
    loader.invalidateAll();
    errorBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if this binding has a dirty bit or if either included binding still has work;
      // loader is checked first.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored and every id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both included bindings receive the same lifecycle owner as this binding.
    loader.setLifecycleOwner(lifecycleOwner);
    errorBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by local field id: 0 is the error bar and 1 the loader; anything else returns
    // false.
    switch (localFieldId) {
        case 0 :
            return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
        case 1 :
            return onChangeLoader((com.selberel.databinding.LoadingFragmentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                // A BR._all change of the error bar sets bit 0x1; other field ids return false.
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeLoader(com.selberel.databinding.LoadingFragmentBinding Loader, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                // A BR._all change of the loader sets bit 0x2; other field ids return false.
                mDirtyFlags |= 0x2L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are reset before work starts, so changes during the pass mark the binding dirty
        // again.
        mDirtyFlags = 0;
    }
    // This binding has no expressions of its own, so the pass only runs the included bindings'
    // pending work, loader first.
    executeBindingsOn(loader);
    executeBindingsOn(errorBar);
  }
  /* flag mapping
      flag 0 (0x1L): errorBar
      flag 1 (0x2L): loader
      flag 2 (0x4L): null
    flag mapping end*/
}
