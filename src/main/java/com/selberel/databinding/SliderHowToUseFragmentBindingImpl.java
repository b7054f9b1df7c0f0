/*
 * Builds the concrete binding for slider_how_to_use_fragment. A static table maps layout ids to
 * slots in an array of 8 found views, and the constructor casts each slot into a parent field. A
 * single long of dirty bits records whether a rebind is pending: errorBar changes set 0x1,
 * invalidateAll sets 0x2, and executeBindings clears both and then runs the pass on errorBar. The
 * layout declares no variables, so setVariable stores nothing.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class SliderHowToUseFragmentBindingImpl extends SliderHowToUseFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 8 slots in total, 0 through 7. Slot 0 is the root, and the include under view 0
    // puts error_bar_layout's binding into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"error_bar_layout"},
            new int[] {2},
            new int[] {R.layout.error_bar_layout});
    // Slot 1, the toolbar, is found as a plain View and is wrapped later by
    // TransparentToolbarBinding.bind.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.slider_how_to_use_fragment_button, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.slider_how_to_use_fragment_tv_title, 5);
    sViewsWithIds.put(R.id.view_pager, 6);
    sViewsWithIds.put(R.id.pager_tab_layout, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SliderHowToUseFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once to fill the array, so the slot numbers in the static tables
    // must match the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SliderHowToUseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar binding is created only when slot 1 was found; otherwise the field is null
    // despite @NonNull.
    super(bindingComponent, root, 1
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[7]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[5]
        , bindings[1] != null ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[1]) : null
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
    // Makes this binding errorBar's container, so rebind requests from errorBar are handled
    // through this binding.
    this.setContainedBinding(this.errorBar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the layout used to mark this view for binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set, so the first binding pass sees a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces, rather than ORs, any earlier bits; 0x2 is the full-invalidate
        // bit.
        mDirtyFlags = 0x2L;
    }
    // The included layout is invalidated too, so a full rebind reaches its views.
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
    // A pending rebind in the child counts as pending here, even when this binding's own flags are
    // 0.
    if (errorBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so that the included layout observes with this binding's
    // lifecycle.
    errorBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, errorBar, is observed; any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
    // fieldId 0 means the whole object changed. Setting 0x1 and returning true asks for a rebind.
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
        // No expressions exist to evaluate here, so clearing the flags and delegating to errorBar
        // is the whole pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(errorBar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id even though nothing is stored.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): errorBar
      flag 1 (0x2L): null
    flag mapping end*/
}
