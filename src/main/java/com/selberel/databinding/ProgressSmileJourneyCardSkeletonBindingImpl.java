/*
 * A concrete binding that finds the journey-card skeleton's views by id once, hands them to the
 * parent constructor, and then has no expressions to evaluate. The dirty-flag cycle still runs so
 * ViewDataBinding's scheduling works. invalidateAll sets a flag, requestRebind schedules
 * executeBindings, and executeBindings only clears the flag.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class ProgressSmileJourneyCardSkeletonBindingImpl extends ProgressSmileJourneyCardSkeletonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, read
   * from bindings[0] below. The slot numbers must match the indexes used in the private
   * constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.card2_icon, 1);
    sViewsWithIds.put(R.id.tv_card2_title_skeleton, 2);
    sViewsWithIds.put(R.id.tv_card2_title, 3);
    sViewsWithIds.put(R.id.tv_new_smile_eta_skeleton, 4);
    sViewsWithIds.put(R.id.tv_new_smile_eta, 5);
    sViewsWithIds.put(R.id.tv_new_smile_eta_value_skeleton, 6);
    sViewsWithIds.put(R.id.tv_new_smile_eta_value, 7);
    sViewsWithIds.put(R.id.tv_treatment_time_remaining_skeleton, 8);
    sViewsWithIds.put(R.id.tv_treatment_time_remaining, 9);
    sViewsWithIds.put(R.id.tv_treatment_time_remaining_value_skeleton, 10);
    sViewsWithIds.put(R.id.tv_treatment_time_remaining_value, 11);
    sViewsWithIds.put(R.id.divider_journey_card, 12);
  }

  public ProgressSmileJourneyCardSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 sizes the bindings array: the root in slot 0 plus the twelve id slots, 1 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ProgressSmileJourneyCardSkeletonBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order. For example,
    // dividerJourneyCard is the second view argument but reads slot 12.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.view.View) bindings[3]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
        , (android.view.View) bindings[5]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
        , (android.view.View) bindings[7]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
        , (android.view.View) bindings[9]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
        , (android.view.View) bindings[11]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
        );
    // The root's layout tag has served its purpose during mapping, so it is cleared. setRootTag
    // then records this binding on root so later bind calls on that view can find it.
    this.smileJourneyCardSkeleton.setTag(null);
    setRootTag(root);
    // Marks the single flag dirty so executeBindings runs once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, the null entry in the flag mapping below. Any nonzero value makes
        // hasPendingBindings return true.
        mDirtyFlags = 0x1L;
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
    // Stores nothing and returns true for any variableId and value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the count passed up is 0, so there is never a change
    // to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, under the same lock invalidateAll uses. There are no expressions to
    // apply.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
