/*
 * Builds the concrete binding for slider_what_to_expect_fragment. It resolves 8 slots from the
 * view tree through static id tables and casts them into the parent's fields. A long of dirty bits
 * marks pending work: 0x1 when errorBar changes and 0x2 after invalidateAll. executeBindings
 * clears the bits and runs errorBar's pass, because there are no variables to bind.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class SliderWhatToExpectFragmentBindingImpl extends SliderWhatToExpectFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slots run from 0 to 7. The include under root view 0 places error_bar_layout's binding
    // in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"error_bar_layout"},
            new int[] {2},
            new int[] {R.layout.error_bar_layout});
    // Slot 1, the toolbar, is found as a View; the constructor wraps it with
    // TransparentToolbarBinding.bind.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.slider_what_to_expect_fragment_button, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.slider_what_to_expect_fragment_tv_title, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SliderWhatToExpectFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the array in a single walk, and the slot numbers in the static tables must
    // match the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SliderWhatToExpectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If slot 1 is null, toolbar becomes null despite @NonNull.
    super(bindingComponent, root, 1
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[2]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , bindings[1] != null ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[1]) : null
        , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        );
    // Makes this binding errorBar's container, so rebind requests from errorBar go through this
    // binding.
    this.setContainedBinding(this.errorBar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that marked the root view for binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs at the end so that the first pass sees every field set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-invalidate bit, 0x2, and drops any previous bits.
        mDirtyFlags = 0x2L;
    }
    // Passes the full invalidation on to the included layout.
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
    // A pending rebind in errorBar also counts as pending here.
    if (errorBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included layout observes with the same lifecycle.
    errorBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only errorBar, local field 0, is observed.
    switch (localFieldId) {
        case 0 :
            return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
    // fieldId 0 means the whole object changed, so 0x1 is set and true asks for a rebind.
    switch (fieldId) {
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
        // With no expressions to evaluate, the pass clears the flags and then delegates to
        // errorBar.
        mDirtyFlags = 0;
    }
    executeBindingsOn(errorBar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and keeps nothing.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): errorBar
      flag 1 (0x2L): null
    flag mapping end*/
}
