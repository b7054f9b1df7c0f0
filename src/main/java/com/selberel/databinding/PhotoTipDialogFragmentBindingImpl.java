/*
 * Binds the photo tip dialog card: a LinearLayout that holds an included carousel layout, a title
 * TextView, a description ComposeView and a Button. The constructor maps the inflated tree into
 * six slots, hands them to the parent's fields, registers the carousel binding as a child and
 * marks everything dirty. No variables are bound, so a binding pass only clears flags and then
 * runs the carousel's bindings. Invalidation, pending checks and the lifecycle owner all pass down
 * to that child as well.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.BR;
import com.selberel.R;

public class PhotoTipDialogFragmentBindingImpl extends PhotoTipDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root card, 1 the LinearLayout, 2 the included carousel binding, and
        // 3 to 5 the views with ids. setIncludes records that the view in slot 1 holds one include
        // of contentful_carousel_fragment, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"contentful_carousel_fragment"},
            new int[] {2},
            new int[] {R.layout.contentful_carousel_fragment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_tip_dialog_fragment_tv_title, 3);
        sViewsWithIds.put(R.id.photo_tip_dialog_fragment_tv_description, 4);
        sViewsWithIds.put(R.id.photo_tip_dialog_fragment_button, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public PhotoTipDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PhotoTipDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the carousel binding. Each cast
        // depends on the slot table: photo_tip_dialog_fragment_tv_description was put at slot 4,
        // so bindings[4] must be a ComposeView.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.selberel.databinding.ContentfulCarouselFragmentBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the carousel binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.relatedContentCarousel);
        this.tipDialogCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set, because the carousel is invalidated directly on the next
                // line rather than through flag 0.
                mDirtyFlags = 0x2L;
        }
        relatedContentCarousel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (relatedContentCarousel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        relatedContentCarousel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRelatedContentCarousel((com.selberel.databinding.ContentfulCarouselFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRelatedContentCarousel(com.selberel.databinding.ContentfulCarouselFragmentBinding RelatedContentCarousel, int fieldId) {
        switch (fieldId) {
            // Any change reported by the carousel sets flag 0 and returns true, which tells the
            // base class to schedule a rebind.
            case BR._all: {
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
            mDirtyFlags = 0;
        }
        // Runs the carousel's pending bindings within this pass, since this binding has nothing of
        // its own to set.
        executeBindingsOn(relatedContentCarousel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relatedContentCarousel
        flag 1 (0x2L): null
    flag mapping end*/
}
