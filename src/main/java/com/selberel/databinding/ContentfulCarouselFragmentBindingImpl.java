/*
 * Fills a title text view and a recycler from a CarouselSliderUiState. setSliderUiState, or
 * setVariable with id 16, stores the state, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then snapshots the flags, reads the items, title and title visibility from the
 * state, and pushes them into the views. Nothing is observed as a field, so onFieldChange always
 * returns false.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentfulCarouselFragmentBindingImpl extends ContentfulCarouselFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so views are located only through binding tags: slot 0 is the root, slot
        // 1 the title and slot 2 the recycler.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentfulCarouselFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentfulCarouselFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no field of this binding is observed for changes.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and together with 0x1 it makes up the 0x3 mask
                // tested in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 16 is the only variable this binding accepts. Any other id returns false, so the
        // caller knows nothing was set.
        if (16 == variableId) {
            setSliderUiState((com.selberel.utils.carousel.CarouselSliderUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSliderUiState(@Nullable com.selberel.utils.carousel.CarouselSliderUiState SliderUiState) {
        this.mSliderUiState = SliderUiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 16 are notified before the rebind that applies the new state is
        // scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selberel.utils.carousel.CarouselSliderUiState sliderUiState = mSliderUiState;
        java.util.List<com.selberel.utils.carousel.CarouselItemUiState> listItems = null;
        java.lang.String sliderUiStateTitle = null;
        java.lang.Boolean booleanBytitleVisible = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, the list, title and visibility all stay null. For example,
                // setSliderUiState(null) followed by a rebind passes a null list, null text and,
                // after safeUnbox, false.
                if (sliderUiState != null) {
                    // read sliderUiState.items
                    listItems = sliderUiState.getItems();
                    // read sliderUiState.titleVisible
                    booleanBytitleVisible = sliderUiState.isTitleVisible();
                    // read sliderUiState.title
                    sliderUiStateTitle = sliderUiState.getTitle();
                }
        }
        // Either bit, 0x1 for a new state or 0x2 for a full rebind, leads here, so the three view
        // updates always run together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.selberel.utils.ViewBindingsKt.setItems(this.recycler, listItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sliderUiStateTitle);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.tvTitle, androidx.databinding.ViewDataBinding.safeUnbox(booleanBytitleVisible));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sliderUiState
        flag 1 (0x2L): null
    flag mapping end*/
}
