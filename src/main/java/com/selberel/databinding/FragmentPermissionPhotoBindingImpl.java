/*
 * Fills the permission-photo screen from PermissionPhotoViewModel.getUiState(). It observes that
 * LiveData, and on each change copies the screen's title, body, button text and toolbar state into
 * the views. A click on the button goes through a callback object back into
 * _internalCallbackOnClick, which reads the current state again and invokes the screen's
 * onGrantPermissionClicked function. Dirty flags record which inputs changed, so executeBindings
 * only refreshes the parts that need it. The included toolbar binding is refreshed in the same
 * pass.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class FragmentPermissionPhotoBindingImpl extends FragmentPermissionPhotoBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots, as the constructor casts them: 0 the root ConstraintLayout, 1 title, 2 body,
        // 3 button, 4 the included toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // layout_toolbar is included directly under the root and its binding is stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        // No view is found by id alone; every mapped view is located through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentPermissionPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPermissionPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 holds the uiState LiveData and 1 the toolbar binding, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[4]
            );
        this.bodyTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.permissionBtn.setTag(null);
        this.titleTv.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; the listener is created
        // once and reused across rebinds.
        mCallback4 = new com.selberel.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it is the only bit that causes the click
                // listener to be attached.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted and routed to setViewModel; any other id leaves the
        // binding unchanged and returns false.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.progress.photos.permissions.PermissionPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selberel.ui.progress.photos.permissions.PermissionPhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 means the view model was replaced, which makes the next pass re-read uiState
            // and re-register its observer.
            mDirtyFlags |= 0x4L;
        }
        // Lets anything observing this binding learn that its view model property changed.
        notifyPropertyChanged(22);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // lead to one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so LiveData observed inside it follows this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; the cast holds because
                // nothing else is stored in that slot.
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.permissions.PermissionPhotoUiState>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.permissions.PermissionPhotoUiState> ViewModelUiState, int fieldId) {
        // fieldId 0 means the LiveData emitted a new value; bit 0x1 makes the next pass re-read
        // it.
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
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selberel.ui.progress.photos.permissions.PermissionPhotoViewModel viewModel = mViewModel;
        java.lang.String viewModelUiStatePermissionPhotoUiStateScreenGetBtnText = null;
        java.lang.String viewModelUiStatePermissionPhotoUiStateScreenGetTitle = null;
        androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.permissions.PermissionPhotoUiState> viewModelUiState = null;
        com.selberel.ui.progress.photos.permissions.PermissionPhotoUiState viewModelUiStateValue = null;
        com.selberel.ui.progress.photos.permissions.PermissionPhotoUiState.PermissionScreen viewModelUiStatePermissionPhotoUiStateScreen = null;
        com.selberel.ui.base.uiState.ToolbarUiState viewModelUiStatePermissionPhotoUiStateToolbar = null;
        com.selberel.utils.providers.TextInfo viewModelUiStatePermissionPhotoUiStateScreenGetBody = null;

        // 0xd is 0x1 | 0x4 | 0x8: a new uiState value, a replaced view model, or a full refresh. A
        // toolbar-only change (0x2) gives 0x2 & 0xd = 0, so this block is skipped and only the
        // toolbar rebinds.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Moves observation of slot 0 to the current LiveData; with no view model this is
                // null and observation of the old LiveData stops.
                updateLiveDataRegistration(0, viewModelUiState);


                // Each step of the read chain only runs when the step before produced a value; the
                // first null leaves every later value null.
                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = viewModelUiState.getValue();
                }


                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.getValue().getScreen()
                    viewModelUiStatePermissionPhotoUiStateScreen = viewModelUiStateValue.getScreen();
                    // read viewModel.uiState.getValue().getToolbar()
                    viewModelUiStatePermissionPhotoUiStateToolbar = viewModelUiStateValue.getToolbar();
                }


                if (viewModelUiStatePermissionPhotoUiStateScreen != null) {
                    // read viewModel.uiState.getValue().getScreen().getBtnText()
                    viewModelUiStatePermissionPhotoUiStateScreenGetBtnText = viewModelUiStatePermissionPhotoUiStateScreen.getBtnText();
                    // read viewModel.uiState.getValue().getScreen().getTitle()
                    viewModelUiStatePermissionPhotoUiStateScreenGetTitle = viewModelUiStatePermissionPhotoUiStateScreen.getTitle();
                    // read viewModel.uiState.getValue().getScreen().getBody()
                    viewModelUiStatePermissionPhotoUiStateScreenGetBody = viewModelUiStatePermissionPhotoUiStateScreen.getBody();
                }
        }
        // Runs even when the chain stopped at a null, so the null values are written through and
        // the title, body, button text and toolbar state are cleared.
        if ((dirtyFlags & 0xdL) != 0) {

            // The body takes a TextInfo through setRichText, since bodyTv is a ComposeView and not
            // a TextView.
            com.selberel.utils.ViewBindingsKt.setRichText(this.bodyTv, viewModelUiStatePermissionPhotoUiStateScreenGetBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permissionBtn, viewModelUiStatePermissionPhotoUiStateScreenGetBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, viewModelUiStatePermissionPhotoUiStateScreenGetTitle);
            // The toolbar state goes to the included binding, which applies it in its own pass.
            this.toolbar.setToolbar(viewModelUiStatePermissionPhotoUiStateToolbar);
        }
        // Only a full refresh attaches the listener, so the constructor's invalidateAll wires the
        // button exactly once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.permissionBtn.setOnClickListener(mCallback4);
        }
        // Runs the toolbar binding's pending work in the same pass, after setToolbar has been
        // handed the new state.
        executeBindingsOn(toolbar);
    }
    /**
     * Copies mViewModel into a local once, then walks viewModel, uiState, its current value, the
     * screen and the click function. If any link is null the click does nothing; sourceId is not
     * consulted because this binding has only one callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selberel.ui.progress.photos.permissions.PermissionPhotoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.uiState
        androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.permissions.PermissionPhotoUiState> viewModelUiState = null;
        // viewModel.uiState != null
        boolean viewModelUiStateJavaLangObjectNull = false;
        // viewModel.uiState.getValue()
        com.selberel.ui.progress.photos.permissions.PermissionPhotoUiState viewModelUiStateValue = null;
        // viewModel.uiState.getValue() != null
        boolean viewModelUiStateValueJavaLangObjectNull = false;
        // viewModel.uiState.getValue().getScreen()
        com.selberel.ui.progress.photos.permissions.PermissionPhotoUiState.PermissionScreen viewModelUiStatePermissionPhotoUiStateScreen = null;
        // viewModel.uiState.getValue().getScreen() != null
        boolean viewModelUiStatePermissionPhotoUiStateScreenJavaLangObjectNull = false;
        // viewModel.uiState.getValue().getScreen().getOnGrantPermissionClicked()
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStatePermissionPhotoUiStateScreenOnGrantPermissionClicked = null;
        // viewModel.uiState.getValue().getScreen().getOnGrantPermissionClicked() != null
        boolean viewModelUiStatePermissionPhotoUiStateScreenOnGrantPermissionClickedJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.uiState
            viewModelUiState = viewModel.getUiState();

            viewModelUiStateJavaLangObjectNull = (viewModelUiState) != (null);
            if (viewModelUiStateJavaLangObjectNull) {


                // read viewModel.uiState.getValue()
                viewModelUiStateValue = viewModelUiState.getValue();

                viewModelUiStateValueJavaLangObjectNull = (viewModelUiStateValue) != (null);
                if (viewModelUiStateValueJavaLangObjectNull) {


                    // read viewModel.uiState.getValue().getScreen()
                    viewModelUiStatePermissionPhotoUiStateScreen = viewModelUiStateValue.getScreen();

                    viewModelUiStatePermissionPhotoUiStateScreenJavaLangObjectNull = (viewModelUiStatePermissionPhotoUiStateScreen) != (null);
                    if (viewModelUiStatePermissionPhotoUiStateScreenJavaLangObjectNull) {


                        // read viewModel.uiState.getValue().getScreen().getOnGrantPermissionClicked()
                        viewModelUiStatePermissionPhotoUiStateScreenOnGrantPermissionClicked = viewModelUiStatePermissionPhotoUiStateScreen.getOnGrantPermissionClicked();

                        viewModelUiStatePermissionPhotoUiStateScreenOnGrantPermissionClickedJavaLangObjectNull = (viewModelUiStatePermissionPhotoUiStateScreenOnGrantPermissionClicked) != (null);
                        if (viewModelUiStatePermissionPhotoUiStateScreenOnGrantPermissionClickedJavaLangObjectNull) {




                            // The function is read at click time from the latest state value, not
                            // from the value held during the last binding pass.
                            viewModelUiStatePermissionPhotoUiStateScreenOnGrantPermissionClicked.invoke();
                        }
                    }
                }
            }
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
