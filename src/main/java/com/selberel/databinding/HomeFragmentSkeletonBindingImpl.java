/*
 * Binds a skeleton screen made of a ConstraintLayout root and two included skeleton layouts, the
 * status card and the treatment details container, and keeps both child bindings in step with this
 * one. The static include table tells mapBindings to put the root in slot 0 and the two included
 * bindings in slots 1 and 2, and the private constructor hands them to the superclass and attaches
 * them as contained bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass their work on to both children. mDirtyFlags holds one bit per child
 * plus one bit for a full invalidation.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selberel.R;

public class HomeFragmentSkeletonBindingImpl extends HomeFragmentSkeletonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all: the root plus the two included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the view that holds the includes, and the two includes fill slots 1 and 2 in
        // the same order as their names and layout ids.
        sIncludes.setIncludes(0,
            new String[] {"home_status_card_skeleton", "home_treatment_details_container_skeleton"},
            new int[] {1, 2},
            new int[] {R.layout.home_status_card_skeleton,
                R.layout.home_treatment_details_container_skeleton});
        // No views beyond the root and the includes are looked up by id, so no id table is given.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout skeletonRoot;

    public HomeFragmentSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a three-slot array, and the private constructor
        // then unpacks it; the count must agree with the slots used in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeFragmentSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one per included binding, which matches the ids 0 and 1 that
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.selberel.databinding.HomeStatusCardSkeletonBinding) bindings[1]
            , (com.selberel.databinding.HomeTreatmentDetailsContainerSkeletonBinding) bindings[2]
            );
        this.skeletonRoot = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view has been
        // found.
        this.skeletonRoot.setTag(null);
        // Attaches each included binding to this one, so that their rebinding is driven from here.
        setContainedBinding(this.skeletonStatusCard);
        setContainedBinding(this.skeletonTreatmentDetailsContainer);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 2 alone, the full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, because their views are part of this layout and must
        // be redrawn with it.
        skeletonStatusCard.invalidateAll();
        skeletonTreatmentDetailsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or either child still has work; a child
            // can be dirty while this binding is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skeletonStatusCard.hasPendingBindings()) {
            return true;
        }
        if (skeletonTreatmentDetailsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both children, so all three bindings observe under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        skeletonStatusCard.setLifecycleOwner(lifecycleOwner);
        skeletonTreatmentDetailsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the status card and id 1 is the treatment container, in the order given to the
        // superclass; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSkeletonStatusCard((com.selberel.databinding.HomeStatusCardSkeletonBinding) object, fieldId);
            case 1 :
                return onChangeSkeletonTreatmentDetailsContainer((com.selberel.databinding.HomeTreatmentDetailsContainerSkeletonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkeletonStatusCard(com.selberel.databinding.HomeStatusCardSkeletonBinding skeletonStatusCard, int fieldId) {
        // Only field 0 of the child sets bit 0 and returns true; any other field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkeletonTreatmentDetailsContainer(com.selberel.databinding.HomeTreatmentDetailsContainerSkeletonBinding skeletonTreatmentDetailsContainer, int fieldId) {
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
            // The bits are cleared without being read, because this layout binds no expressions of
            // its own and only runs its children.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, in the same pass, instead of waiting for the
        // child's own schedule.
        executeBindingsOn(skeletonStatusCard);
        executeBindingsOn(skeletonTreatmentDetailsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skeletonStatusCard
        flag 1 (0x2L): skeletonTreatmentDetailsContainer
        flag 2 (0x4L): null
    flag mapping end*/
}
