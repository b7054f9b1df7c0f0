/*
 * Concrete binding for aligner_care_check_in_fragment. mapBindings walks the inflated tree into an
 * 8-slot array using the include table and the id table, and the private constructor casts each
 * slot into its field. The layout declares no variables, so the only work is keeping the included
 * error bar in step: invalidation, lifecycle owner, pending checks and executeBindings are all
 * forwarded to errorBar. mDirtyFlags is shared by these methods and is always read or written
 * under the instance lock.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selberel.BR;
import com.selberel.R;

public class AlignerCareCheckInFragmentBindingImpl extends AlignerCareCheckInFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 is the root, 1 the inner ConstraintLayout, 2 the toolbar, 3 the included
    // error bar, and 4 to 7 the id-mapped views registered below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The view at index 1 holds one include of error_bar_layout, and that include's binding is
    // stored in slot 3.
    sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {3},
            new int[] {com.selberel.R.layout.error_bar_layout});
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its array slot so that mapBindings stores the found view there.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.aligner_care_check_in_fragment_tv_title, 4);
    sViewsWithIds.put(R.id.tv_description, 5);
    sViewsWithIds.put(R.id.aligner_care_check_in_fragment_first_aligner_button, 6);
    sViewsWithIds.put(R.id.aligner_care_check_in_fragment_started_treatment_button, 7);
  }

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public AlignerCareCheckInFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AlignerCareCheckInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the error bar, which is field id 0 in onFieldChange. The toolbar
    // slot is passed to TransparentToolbarBinding.bind only when a view was found, so the field is
    // null otherwise.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[3]
        , (bindings[2] != null) ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.compose.ui.platform.ComposeView) bindings[5]
        );
    // Registers this binding as the container of errorBar, so the error bar's rebind requests are
    // handled through this binding.
    setContainedBinding(this.errorBar);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the tag that mapBindings used to locate this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view, so a later bind on the same root returns this
    // instance.
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the whole-binding bit in the flag mapping at the end of the class. The error bar
        // is invalidated separately because its flags live in its own binding.
        mDirtyFlags = 0x2L;
    }
    errorBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if this binding has any dirty bit, or if the included error bar still has work.
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    if (errorBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The layout declares no variables, so nothing is stored and every id is reported as set.
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding uses the same lifecycle owner as this one.
    errorBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Field 0 is the error bar; any other id returns false, so no rebind is requested.
            return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
    switch (fieldId) {
      // Only a BR._all change of the error bar sets bit 0x1; other field ids are ignored here.
      case BR._all: {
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
        // Flags are cleared before the work, so a change arriving during the pass marks the
        // binding dirty again. The error bar's pending bindings then run.
        mDirtyFlags = 0;
    }
    executeBindingsOn(errorBar);
  }
  /* flag mapping
      flag 0 (0x1L): errorBar
      flag 1 (0x2L): null
    flag mapping end*/
}
