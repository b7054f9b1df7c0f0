/*
 * Binds the photo zoom screen's view model to its views. The constructor maps the inflated layout
 * into an array of views and the included toolbar binding, then marks everything dirty. Setters
 * and LiveData changes OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, follows viewModel to uiState to its current
 * value, and pushes the image item and toolbar state into the views. The included toolbar binding
 * is kept in step by forwarding invalidation, the lifecycle owner and pending-binding execution to
 * it.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class FragmentPhotoZoomBindingImpl extends FragmentPhotoZoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root layout, 1 the photo image and 2 the included
        // toolbar. The include is declared on the view at index 0, and its binding lands in slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // No views are collected by id alone, so every array entry comes from the layout's binding
        // tags and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPhotoZoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of size 3 matching the slots declared in the static block.
        // The private constructor then casts entries by index, so the indexes there and here must
        // stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoZoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model's uiState LiveData and 1 for the toolbar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[2]
            );
        this.photoImage.setTag(null);
        setContainedBinding(this.toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with only the full-rebind bit 0x8.
        // That bit still passes the 0xd mask, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar can have pending work even when this binding's own flags are clear,
        // so both must be checked.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell the variable does not belong to this
        // layout.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.progress.photos.zoom.PhotoZoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selberel.ui.progress.photos.zoom.PhotoZoomViewModel ViewModel) {
        // There is no equality check, so setting the same view model again still flags 0x4 and
        // schedules a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes LiveData with the same owner as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.zoom.PhotoZoomUiState>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.zoom.PhotoZoomUiState> ViewModelUiState, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the binding dirty. Returning true tells
        // the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change arriving while views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.zoom.PhotoZoomUiState> viewModelUiState = null;
        com.selberel.ui.progress.photos.zoom.PhotoZoomViewModel viewModel = mViewModel;
        com.selberel.ui.progress.photos.zoom.PhotoZoomUiState viewModelUiStateGetValue = null;
        com.selberel.ui.progress.photos.TrackProgressPhotosUiState.PhotoViewItem.ImageItemPhoto uiStateImageItem = null;
        com.selberel.ui.base.uiState.ToolbarUiState uiStateToolbar = null;

        // 0xd is 0x1 | 0x4 | 0x8: a new uiState value, a new view model, or a full rebind. The
        // toolbar's own bit 0x2 is left out, because its changes are applied by executeBindingsOn
        // below. Example: a LiveData emission sets 0x1, and 0x1 & 0xd is 1, so the image and
        // toolbar are refreshed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // This runs even when viewModelUiState is null, so slot 0 always follows the
                // current LiveData or drops the old one.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.value
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }


                // A null anywhere along viewModel, uiState or its value leaves both items null,
                // and those nulls are still passed to the views below.
                if (viewModelUiStateGetValue != null) {
                    // read viewModel.uiState.value.toolbar
                    uiStateToolbar = viewModelUiStateGetValue.getToolbar();
                    // read viewModel.uiState.value.imageItem
                    uiStateImageItem = viewModelUiStateGetValue.getImageItem();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.selberel.utils.ViewBindingsKt.loadImage(this.photoImage, uiStateImageItem);
            this.toolbar.setToolbar(uiStateToolbar);
        }
        // Runs the toolbar's own pending bindings after this pass has set its state on it.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
