/*
 * Builds the check-in screen binding from a flat array of ten views, which mapBindings fills by
 * walking the inflated tree. It registers the included error bar as a child binding and tracks
 * changes with a bit mask. The layout declares no variables, so executeBindings only clears the
 * mask and runs the error bar's own bindings. invalidateAll sets bit 0x2 and cascades to the
 * child. A change reported by the error bar sets bit 0x1 through onFieldChange.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selberel.R;

public class GetStartedAlignerCheckInFragmentBindingImpl extends GetStartedAlignerCheckInFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots, indices 0 to 9; slot 1 (the ConstraintLayout main) contains the error_bar_layout
    // include, whose binding lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {4},
            new int[] {R.layout.error_bar_layout});
    // Views with ids are found by id and stored at these slot indices; slots 0 and 2 have no id
    // here and are located by their tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.get_started_aligner_check_in_fragment_button, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.image, 7);
    sViewsWithIds.put(R.id.get_started_aligner_check_in_fragment_tv_title, 8);
    sViewsWithIds.put(R.id.tv_description, 9);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView2;

  public GetStartedAlignerCheckInFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private GetStartedAlignerCheckInFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count, covering errorBar as field 0. The toolbar is bound from
    // its plain view in slot 3 and is null when that slot is empty.
    super(bindingComponent, root, 1
      , (NestedScrollView) bindings[6]
      , (ErrorBarLayoutBinding) bindings[4]
      , (Button) bindings[5]
      , (TextView) bindings[8]
      , (ImageView) bindings[7]
      , (ConstraintLayout) bindings[1]
      , bindings[3] != null ? TransparentToolbarBinding.bind((View) bindings[3]) : null
      , (ComposeView) bindings[9]
      );
    // Makes errorBar a contained binding of this one so its pending work runs from this binding.
    setContainedBinding(this.errorBar);
    // Clears the tags mapBindings used to find these views, so they no longer carry binding
    // markers.
    this.main.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with 0x2, the flag mapped to no field, rather than OR-ing, which
        // also drops any pending 0x1.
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
    // Pending work in the included error bar counts as pending for this binding even when this
    // mask is zero.
    if (errorBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores variableId and variable and always returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included error bar uses the same lifecycle as this screen.
    errorBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // errorBar is the only tracked field (id 0); any other localFieldId returns false and leaves
    // the mask alone.
    switch (localFieldId) {
      case 0 :
        return onChangeErrorBar((ErrorBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorBar(ErrorBarLayoutBinding ErrorBar, int fieldId) {
    // Only fieldId 0 from the error bar sets flag 0x1; any other field id returns false without
    // marking anything dirty.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The mask is cleared before the work runs, so a change arriving during execution sets fresh
      // bits and needs another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(errorBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): errorBar
      flag 1 (0x2L): null
    flag mapping end*/
}
