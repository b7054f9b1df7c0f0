/*
 * Pushes a RetakeView's two button labels and its taken bitmap into the views, and routes clicks
 * on the two buttons back to the model's callbacks. Both buttons share this object as their
 * listener through OnClickListener wrappers tagged 1 and 2, and _internalCallbackOnClick switches
 * on that tag. Setters mark bit 0x1 and schedule a rebind. invalidateAll marks 0x2, which is the
 * path that installs the click listeners. Click handlers read mRetakeView at click time, so a
 * later setRetakeView affects clicks without rebinding the listeners.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LayoutRetakePhotoBindingImpl extends LayoutRetakePhotoBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public LayoutRetakePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: index 0 is the root ConstraintLayout, 1 is viewFinder, 2 is
        // btRetake and 3 is btUsePhoto, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRetakePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.btRetake.setTag(null);
        this.btUsePhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewFinder.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.selberel.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.selberel.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2. A pending 0x1 is dropped, but the 0x3 masks
                // include 0x2, so the labels and the bitmap are rewritten anyway.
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
        // 15 matches the id that setRetakeView notifies. Other ids return false.
        if (15 == variableId) {
            setRetakeView((com.selberel.ui.smilecheckin.takephoto.RetakeView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRetakeView(@Nullable com.selberel.ui.smilecheckin.takephoto.RetakeView RetakeView) {
        this.mRetakeView = RetakeView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
        java.lang.String retakeViewRetakeLabel = null;
        // The field is copied once, so all three reads below use the same model even if a setter
        // runs meanwhile.
        com.selberel.ui.smilecheckin.takephoto.RetakeView retakeView = mRetakeView;
        android.graphics.Bitmap retakeViewTakenBitmap = null;
        java.lang.String retakeViewUsePhotoLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (retakeView != null) {
                    // read retakeView.retakeLabel
                    retakeViewRetakeLabel = retakeView.getRetakeLabel();
                    // read retakeView.takenBitmap
                    retakeViewTakenBitmap = retakeView.getTakenBitmap();
                    // read retakeView.usePhotoLabel
                    retakeViewUsePhotoLabel = retakeView.getUsePhotoLabel();
                }
        }
        // The listener objects never change, so they are attached only on a full invalidate, not
        // on every model change.
        if ((dirtyFlags & 0x2L) != 0) {

                 this.btRetake.setOnClickListener(mCallback32);
                 this.btUsePhoto.setOnClickListener(mCallback33);
        }
        // When retakeView is null, all three values stay null and are still passed on to the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btRetake, retakeViewRetakeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btUsePhoto, retakeViewUsePhotoLabel);
                com.selberel.utils.ViewBindingsKt.setBitmap(this.viewFinder, retakeViewTakenBitmap);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.selberel.ui.smilecheckin.takephoto.RetakeView retakeView = mRetakeView;
                // retakeView != null
                boolean retakeViewJavaLangObjectNull = false;



                // A click with no model set, or with a model whose onRetake is null, does nothing.
                retakeViewJavaLangObjectNull = (retakeView) != (null);
                if (retakeViewJavaLangObjectNull) {
                    Function0<Unit> onRetake = retakeView.getOnRetake();
                    if (onRetake != null) {
                        onRetake.invoke();
                    }
                }
                break;
            }
            case 2: {
                com.selberel.ui.smilecheckin.takephoto.RetakeView retakeView = mRetakeView;
                // retakeView != null
                boolean retakeViewJavaLangObjectNull = false;



                retakeViewJavaLangObjectNull = (retakeView) != (null);
                if (retakeViewJavaLangObjectNull) {
                    // Same checks as case 1, applied to the use-photo callback. An unknown
                    // sourceId matches no case and does nothing.
                    Function0<Unit> onUsePhoto = retakeView.getOnUsePhoto();
                    if (onUsePhoto != null) {
                        onUsePhoto.invoke();
                    }
                }
                break;
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retakeView
        flag 1 (0x2L): null
    flag mapping end*/
}
