/*
 * Binds a PhotoOverlayView model to a layout with a LinearLayout root and one TextView, copying
 * the model's label into that TextView. Setting the model through setVariable or
 * setPhotoOverlayView sets a dirty bit and schedules a rebind. executeBindings later reads the
 * bits under the lock, clears them and refreshes the text. mDirtyFlags is the state shared between
 * the setters and the rebind pass, so every access to it is synchronized.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPhotoOverlayBindingImpl extends LayoutPhotoOverlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutPhotoOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 2 views: index 0 is the root LinearLayout and index 1 is
        // the TextView, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutPhotoOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes the label even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 is the bit that only invalidateAll sets, and the
                // 0x3 mask in executeBindings covers it, so a full refresh always rewrites the
                // text.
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
        // 13 is the id that setPhotoOverlayView passes to notifyPropertyChanged. Any other id is
        // rejected with false.
        if (13 == variableId) {
            setPhotoOverlayView((com.selberel.ui.smilecheckin.takephoto.PhotoOverlayView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhotoOverlayView(@Nullable com.selberel.ui.smilecheckin.takephoto.PhotoOverlayView PhotoOverlayView) {
        this.mPhotoOverlayView = PhotoOverlayView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            mDirtyFlags = 0;
        }
        java.lang.String photoOverlayViewLabel = null;
        com.selberel.ui.smilecheckin.takephoto.PhotoOverlayView photoOverlayView = mPhotoOverlayView;

        // Example: after only setPhotoOverlayView, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the
        // label is read. A null view leaves the label null, and null is still passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (photoOverlayView != null) {
                    // read photoOverlayView.label
                    photoOverlayViewLabel = photoOverlayView.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, photoOverlayViewLabel);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photoOverlayView
        flag 1 (0x2L): null
    flag mapping end*/
}
