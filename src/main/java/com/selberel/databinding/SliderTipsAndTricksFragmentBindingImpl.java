/*
 * Builds the concrete binding for slider_tips_and_tricks_fragment, with 9 found-view slots. The
 * root is a CoordinatorLayout in slot 0, and an inner ConstraintLayout in slot 1 holds the
 * error_bar_layout include. Static tables map ids to slots, the constructor casts the slots into
 * the parent's fields, and one long of dirty bits tracks pending work. Changes to errorBar set 0x1
 * and invalidateAll sets 0x2. executeBindings clears the bits and runs errorBar's pass, because
 * the layout has no variables.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class SliderTipsAndTricksFragmentBindingImpl extends SliderTipsAndTricksFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 9 slots, 0 to 8. The include sits under view 1, the inner ConstraintLayout, rather
    // than under the root, and its binding goes into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {3},
            new int[] {R.layout.error_bar_layout});
    // Slot 2, the toolbar, is a plain View here; TransparentToolbarBinding.bind wraps it in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.slider_tips_and_tricks_fragment_button, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.slider_tips_and_tricks_fragment_tv_title, 7);
    sViewsWithIds.put(R.id.view_pager, 8);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public SliderTipsAndTricksFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the array in one walk of the view tree, so the slot numbers above must
    // match the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SliderTipsAndTricksFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // When slot 2 is empty, toolbar is set to null even though it is marked @NonNull.
    super(bindingComponent, root, 1
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , bindings[2] != null ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.viewpager2.widget.ViewPager2) bindings[8]
        );
    // This binding becomes errorBar's container, so errorBar's rebind requests go through it.
    this.setContainedBinding(this.errorBar);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Both bound containers have the tag that marked them for binding cleared.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Called after every field is assigned, so the first pass runs on a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with the full-invalidate bit, 0x2, instead of adding to them.
        mDirtyFlags = 0x2L;
    }
    // Invalidating errorBar here carries a full rebind into the included layout.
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
    // Pending work in the child makes this binding report pending as well.
    if (errorBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is forwarded so the included layout observes with the same lifecycle.
    errorBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0, errorBar, is the only observed field; other ids return false.
    switch (localFieldId) {
        case 0 :
            return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
    // A fieldId of 0 marks a change to the whole object, so 0x1 is set and true requests a rebind.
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
        // Nothing of this binding's own is evaluated; the pass consists of clearing the flags and
        // running errorBar's pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(errorBar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and stores nothing.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): errorBar
      flag 1 (0x2L): null
    flag mapping end*/
}
