/*
 * Fills the tip carousel slide's image from the current CarouselItemUiState's image source; there
 * is no label and no click handling. setItem sets bit 0x1 and invalidateAll sets 0x2 in
 * mDirtyFlags. Both then request a rebind. executeBindings takes and clears those bits under the
 * lock, and when either is set it reads the item and passes its image source to loadImage.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements no click Listener, unlike the other slide bindings, because this layout wires no
 * taps.
 */
public class FragmentSupportCarouselSlideTipBindingImpl extends FragmentSupportCarouselSlideTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentSupportCarouselSlideTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 views, read below as index 0 card and 1 image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSupportCarouselSlideTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // The lookup tags are cleared once each view is held in a field.
        this.cardView.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // The first pass then loads the image from mItem, or from a null source if no item is set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, but 0x2 alone still passes the 0x3
                // check, so the image is reloaded.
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
        // 7 is the binding id of the item variable
        if (7 == variableId) {
            setItem((com.selberel.utils.carousel.CarouselItemUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.selberel.utils.carousel.CarouselItemUiState Item) {
        // Set outside the lock; the 0x1 bit makes the next pass read it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the bits as they are read means a setItem during this pass sets new bits and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.selberel.utils.carousel.CarouselItemUiState item = mItem;
        java.lang.String itemImageSrc = null;

        // Either bit rereads the item; for example, flags of 0x2 after invalidateAll still reload
        // the image, with a null source when no item is set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imageSrc
                    itemImageSrc = item.getImageSrc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.selberel.utils.ViewBindingsKt.loadImage(this.image, itemImageSrc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
