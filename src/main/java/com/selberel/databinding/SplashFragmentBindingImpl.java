/*
 * Binds splash_fragment by locating its views in numbered slots and handing binding work to the
 * included timed-out layout. mapBindings fills a five-slot array: slot 0 is the root FrameLayout
 * and slot 1 is the ConstraintLayout that hosts the include. Slot 2 is the included binding, and
 * slots 3 and 4 are the image and the animation view. The layout has no expressions of its own, so
 * mDirtyFlags only records that something asked for a rebind. executeBindings just clears it and
 * runs the child's pending bindings.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class SplashFragmentBindingImpl extends SplashFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds one include, error_timed_out_layout, whose binding goes into slot 2. The
        // count 5 must match the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"error_timed_out_layout"},
            new int[] {2},
            new int[] { R.layout.error_timed_out_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SplashFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SplashFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0, which onFieldChange maps to timedOutScreen.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.selberel.databinding.ErrorTimedOutLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view during mapping. Neither container has bindings of
        // its own.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes the included binding contained by this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.timedOutScreen);
        setRootTag(root);
        // Forces a first binding pass once construction is done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It overwrites the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated separately because executeBindings only asks it to run work
        // that is already pending.
        timedOutScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while the include still has work, even when this binding's own flags are
        // clear.
        if (timedOutScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here, and the result is true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it binds follows the same lifecycle.
        timedOutScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimedOutScreen((com.selberel.databinding.ErrorTimedOutLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimedOutScreen(com.selberel.databinding.ErrorTimedOutLayoutBinding TimedOutScreen, int fieldId) {
        // Only field id 0 of the child counts. It sets bit 0x1, which executeBindings clears
        // without reading.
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
            // No flag is tested. Clearing the flags and executing the child is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(timedOutScreen);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
