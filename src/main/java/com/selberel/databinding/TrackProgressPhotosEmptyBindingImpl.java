/*
 * Implements the empty-state binding. It maps the layout's five views, records changed inputs as
 * bits in mDirtyFlags, and in executeBindings copies the button label, image URL, rich-text
 * message and title of the current EmptyView into the views. setEmptyView and invalidateAll set
 * bits and request a rebind; executeBindings takes and clears those bits under the object lock.
 * Button clicks arrive through _internalCallbackOnClick, which reads mEmptyView at click time and
 * runs its button action if there is one.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TrackProgressPhotosEmptyBindingImpl extends TrackProgressPhotosEmptyBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views found only by ID, so
     * mapBindings reaches all five views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public TrackProgressPhotosEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, one slot per bound view, which the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TrackProgressPhotosEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root CoordinatorLayout; every index must match the view of the expected
        // type, or these casts throw.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views.
        this.button.setTag(null);
        this.image.setTag(null);
        this.layoutContainer.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Dirties the binding so the first executeBindings both sets the texts and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, yet that passes both the 0x2 listener check and the 0x3
                // content check, so a full rebind runs with whatever mEmptyView holds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the mask is read under the same
            // lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the emptyView variable, the same id notifyPropertyChanged reports; any other id
        // returns false, meaning the variable does not belong to this layout.
        if (6 == variableId) {
            setEmptyView((com.selberel.ui.progress.photos.TrackProgressPhotosUiState.EmptyView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyView(@Nullable com.selberel.ui.progress.photos.TrackProgressPhotosUiState.EmptyView EmptyView) {
        // Stored outside the lock; executeBindings reads the field after taking the bits, so it
        // sees this value.
        this.mEmptyView = EmptyView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 6, then schedules executeBindings; the views update
        // later, not in this call.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so changes inside an EmptyView never trigger a rebind; only
        // setEmptyView or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change made during binding sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emptyViewButtonLabel = null;
        java.lang.String emptyViewImageUrl = null;
        com.selberel.ui.progress.photos.TrackProgressPhotosUiState.EmptyView emptyView = mEmptyView;
        com.selberel.utils.providers.TextInfo emptyViewMessage = null;
        java.lang.String emptyViewTitle = null;

        // A null emptyView leaves all four values null, and the views are then given null rather
        // than skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (emptyView != null) {
                    // read emptyView.buttonLabel
                    emptyViewButtonLabel = emptyView.getButtonLabel();
                    // read emptyView.imageUrl
                    emptyViewImageUrl = emptyView.getImageUrl();
                    // read emptyView.message
                    emptyViewMessage = emptyView.getMessage();
                    // read emptyView.title
                    emptyViewTitle = emptyView.getTitle();
                }
        }
        // Bit 0x2 is set only by invalidateAll, so the listener is attached on the first pass and
        // after full invalidations, not on each setEmptyView.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setEmptyView alone the mask is 0x1; 0x1 & 0x3 is nonzero, so these
            // four views update, while 0x1 & 0x2 is zero, so the listener stays as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, emptyViewButtonLabel);
            com.selberel.utils.ViewBindingsKt.loadImage(this.image, emptyViewImageUrl);
            com.selberel.utils.ViewBindingsKt.setRichText(this.tvDescription, emptyViewMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, emptyViewTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time, so the action belongs to the EmptyView last set even if
        // executeBindings has not run; a null view or null action makes the click do nothing, and
        // sourceId is not checked.
        com.selberel.ui.progress.photos.TrackProgressPhotosUiState.EmptyView emptyView = mEmptyView;
        // emptyView != null
        boolean emptyViewJavaLangObjectNull = false;
        // emptyView.getButtonAction()
        kotlin.jvm.functions.Function0<kotlin.Unit> emptyViewButtonAction = null;
        // emptyView.getButtonAction() != null
        boolean emptyViewButtonActionJavaLangObjectNull = false;



        emptyViewJavaLangObjectNull = (emptyView) != (null);
        if (emptyViewJavaLangObjectNull) {


            emptyViewButtonAction = emptyView.getButtonAction();

            emptyViewButtonActionJavaLangObjectNull = (emptyViewButtonAction) != (null);
            if (emptyViewButtonActionJavaLangObjectNull) {


                emptyViewButtonAction.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
