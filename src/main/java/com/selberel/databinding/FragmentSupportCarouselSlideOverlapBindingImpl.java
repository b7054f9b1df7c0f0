/*
 * Fills the overlap carousel slide from a CarouselItemUiState: the image source is loaded into the
 * image view, the content text goes to the label, and taps on the card run the item's onClick
 * function. Changes are tracked as bits in mDirtyFlags, where 0x1 means the item was replaced and
 * 0x2 means everything is invalid. setItem and invalidateAll set those bits and ask for a rebind.
 * executeBindings takes and clears the bits under the lock, then updates only the affected views.
 * The single click listener calls _internalCallbackOnClick, which looks up the current item only
 * at the moment of the tap.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Acts as the Listener for its own OnClickListener, which reports source id 1 back to
 * _internalCallbackOnClick.
 */
public class FragmentSupportCarouselSlideOverlapBindingImpl extends FragmentSupportCarouselSlideOverlapBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentSupportCarouselSlideOverlapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 3 views, read below as index 0 card, 1 image, 2 label; this order
        // must match the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSupportCarouselSlideOverlapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags from the views now that fields hold them.
        this.cardView.setTag(null);
        this.image.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Sets the initial dirty state so the first pass attaches the listener and reads the item,
        // even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits, so a pending 0x1 is dropped, but 0x2 still
                // satisfies the 0x3 mask and the item is reread.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning executeBindings has not yet run since the last
            // change.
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
        // The field is set outside the lock; the 0x1 bit set under it makes the next pass read the
        // new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Only schedules the pass; the views keep their old values until executeBindings runs.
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
            // Taking and zeroing the bits together means a change made during this pass sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selberel.utils.carousel.CarouselItemUiState item = mItem;
        java.lang.String itemImageSrc = null;
        java.lang.String itemContent = null;

        // Both strings stay null when the item is null, and those nulls are still handed to
        // loadImage and setText below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imageSrc
                    itemImageSrc = item.getImageSrc();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Skipped when only 0x1 is set, for example after setItem, since the listener reads
            // mItem at click time anyway.
            this.cardView.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.selberel.utils.ViewBindingsKt.loadImage(this.image, itemImageSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, itemContent);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.selberel.utils.carousel.CarouselItemUiState item = mItem;
        // item != null
        boolean itemOnClickJavaLangObjectNull = false;
        // item.onClick
        kotlin.jvm.functions.Function0<kotlin.Unit> itemOnClick = null;



        // The item is copied once to a local; a null item or a null onClick makes the tap a no-op.
        itemOnClickJavaLangObjectNull = (item) != (null);
        if (itemOnClickJavaLangObjectNull) {


            itemOnClick = item.getOnClick();

            boolean itemOnClickInvokeJavaLangObjectNull = (itemOnClick) != (null);
            if (itemOnClickInvokeJavaLangObjectNull) {




                itemOnClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
