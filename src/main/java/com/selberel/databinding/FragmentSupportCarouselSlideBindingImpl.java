/*
 * Fills a carousel slide card from a CarouselItemUiState: the item's image source goes to the
 * image view through loadImage, its content goes to the label, and taps on the card run the item's
 * onClick function. setItem and invalidateAll record what changed as bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits under the object's lock and
 * touches only the views those bits cover. The one click listener is made in the constructor and
 * calls back into _internalCallbackOnClick, which reads whatever item is current when the tap
 * happens.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so the shared OnClickListener can call back into this binding
 * with source id 1.
 */
public class FragmentSupportCarouselSlideBindingImpl extends FragmentSupportCarouselSlideBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FragmentSupportCarouselSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 3 views, which the private constructor reads as index 0
        // card, 1 image and 2 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSupportCarouselSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to find these views are cleared now that each view is held in a field.
        this.cardView.setTag(null);
        this.image.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // The first executeBindings pass then attaches the click listener and reads mItem, which
        // is still null unless setItem ran first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending 0x1 bit is dropped, but 0x2 alone still
                // passes the 0x3 test in executeBindings, so the item is read again anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has views to update.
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
        // mItem is written outside the lock; the 0x1 bit then makes the next executeBindings read
        // it again.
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
            // Copying and clearing under the lock means a setItem that arrives during binding sets
            // a new bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selberel.utils.carousel.CarouselItemUiState item = mItem;
        java.lang.String itemImageSrc = null;
        java.lang.String itemContent = null;

        // Either bit rereads the item; a null item leaves both strings null, and those nulls are
        // still passed to loadImage and setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imageSrc
                    itemImageSrc = item.getImageSrc();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full invalidate; for example, flags of 0x1 skip this and reach only
            // the image and label updates below.
            this.cardView.setOnClickListener(mCallback14);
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



        // The item is read once into a local; a null item or a null onClick makes the tap do
        // nothing.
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
