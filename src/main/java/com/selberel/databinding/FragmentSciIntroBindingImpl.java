/*
 * Drives the intro screen from its view model and a separately set toolbar state. Setters and
 * LiveData or include changes OR bits into mDirtyFlags under the lock and request a rebind.
 * executeBindings snapshots those bits and updates only the view groups whose mask they hit: the
 * image, texts, loader label and rich-text description from the uiState value, the toolbar from
 * toolbarUiState, and the click listener on a full rebind. A click on the button comes back
 * through _internalCallbackOnClick, which reads the current state and invokes its start handler.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class FragmentSciIntroBindingImpl extends FragmentSciIntroBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 root coordinator, 1 button, 2 inner constraint layout, 3 image, 4 header, 5
        // description ComposeView, 6 loader include inside slot 0, 7 toolbar include inside slot
        // 2, and 8 and 9 for two views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"loading_fragment_new"},
            new int[] {6},
            new int[] {R.layout.loading_fragment_new});
        sIncludes.setIncludes(2, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no bindings, so they are collected by id into slots 8 and 9
        // and passed to the base class as mainSmileCheckIn and container.
        sViewsWithIds.put(R.id.main_smile_check_in, 8);
        sViewsWithIds.put(R.id.container, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSciIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSciIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the uiState LiveData, 1 for the toolbar and 2 for the
        // loader, matching onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.selberel.databinding.LoadingFragmentNewBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            );
        this.image.setTag(null);
        this.introSmileCheckInFragmentButton.setTag(null);
        this.introSmileCheckInFragmentHeader.setTag(null);
        setContainedBinding(this.loader);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.innerLayout.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-rebind bit 0x20, which is the only bit that attaches the click
        // listener on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Both includes are invalidated too, so a full rebind also refreshes their own views.
        loader.invalidateAll();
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
        if (loader.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 goes to setToolbarUiState and id 22 to setViewModel. Any other id returns false.
        if (20 == variableId) {
            setToolbarUiState((com.selberel.ui.base.uiState.ToolbarUiState) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.selberel.ui.smilecheckin.intro.SciIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarUiState(@Nullable com.selberel.ui.base.uiState.ToolbarUiState ToolbarUiState) {
        this.mToolbarUiState = ToolbarUiState;
        synchronized(this) {
            // Bit 0x8 only matches the toolbar mask 0x28 in executeBindings, not the view-model
            // mask 0x31.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.selberel.ui.smilecheckin.intro.SciIntroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31 mask, so a new view model makes the next pass re-read
            // uiState and re-register its LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their LiveData bindings follow this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateLiveDataRegistration index 0 and the slot count
        // 3 passed to the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.intro.SciIntroUiState>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeLoader((com.selberel.databinding.LoadingFragmentNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.intro.SciIntroUiState> ViewModelUiState, int fieldId) {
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
    private boolean onChangeLoader(com.selberel.databinding.LoadingFragmentNewBinding Loader, int fieldId) {
        // Only fieldId 0 counts; any other property id from the loader is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change made during this pass sets new
            // bits and triggers a further pass.
            mDirtyFlags = 0;
        }
        java.lang.String uiStateBntText = null;
        java.lang.String uiStateMedia = null;
        com.selberel.ui.base.uiState.ToolbarUiState toolbarUiState = mToolbarUiState;
        com.selberel.ui.smilecheckin.intro.SciIntroViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.intro.SciIntroUiState> viewModelUiState = null;
        java.lang.String uiStateLoadingLabel = null;
        java.lang.String uiStateHeadline = null;
        com.selberel.utils.providers.TextInfo uiStateBodyCopy = null;
        com.selberel.ui.smilecheckin.intro.SciIntroUiState viewModelUiStateGetValue = null;

        // 0x31 is 0x1 | 0x10 | 0x20: a new uiState value, a new view model, or a full rebind.
        // Example: setToolbarUiState alone leaves 0x8, and 0x8 & 0x31 is 0, so the image, texts,
        // loader label and description are left untouched.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Called every time this block runs, even with null, so the observer moves to the
                // current LiveData or is dropped.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.value
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }


                // If the state value is null, all five fields stay null and are still passed to
                // the view setters below.
                if (viewModelUiStateGetValue != null) {
                    // read viewModel.uiState.value.bntText
                    uiStateBntText = viewModelUiStateGetValue.getBntText();
                    // read viewModel.uiState.value.media
                    uiStateMedia = viewModelUiStateGetValue.getMedia();
                    // read viewModel.uiState.value.loadingLabel
                    uiStateLoadingLabel = viewModelUiStateGetValue.getLoadingLabel();
                    // read viewModel.uiState.value.bodyCopy
                    uiStateBodyCopy = viewModelUiStateGetValue.getBodyCopy();
                    // read viewModel.uiState.value.headline
                    uiStateHeadline = viewModelUiStateGetValue.getHeadline();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.selberel.utils.ViewBindingsKt.loadImage(this.image, uiStateMedia);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introSmileCheckInFragmentButton, uiStateBntText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introSmileCheckInFragmentHeader, uiStateHeadline);
            // The label is handed to the included loader binding rather than set on a view here.
            this.loader.setLoadingLabel(uiStateLoadingLabel);
            com.selberel.utils.ViewBindingsKt.setRichText(this.tvDescription, uiStateBodyCopy);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full rebind (0x20), because mCallback1 never changes; later passes
            // leave the listener in place.
            this.introSmileCheckInFragmentButton.setOnClickListener(mCallback1);
        }
        // 0x28 is 0x8 | 0x20. The toolbar takes the toolbarUiState set directly on this binding,
        // never a value from the view model's state.
        if ((dirtyFlags & 0x28L) != 0) {

            this.toolbar.setToolbar(toolbarUiState);
        }
        // Each include then runs its own pending bindings, after this pass has pushed values into
        // it.
        executeBindingsOn(loader);
        executeBindingsOn(toolbar);
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.uiState.value
        com.selberel.ui.smilecheckin.intro.SciIntroUiState viewModelUiStateGetValue = null;
        // viewModel.uiState != null
        boolean viewModelUiStateJavaLangObjectNull = false;
        // viewModel.uiState
        androidx.lifecycle.LiveData<com.selberel.ui.smilecheckin.intro.SciIntroUiState> viewModelUiState = null;
        // viewModel
        com.selberel.ui.smilecheckin.intro.SciIntroViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.uiState.value != null
        boolean viewModelUiStateValueJavaLangObjectNull = false;
        // viewModel.uiState.value.onClickGetStartedButton
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateValueOnClickGetStartedButton = null;
        // viewModel.uiState.value.onClickGetStartedButton != null
        boolean viewModelUiStateValueOnClickGetStartedButtonJavaLangObjectNull = false;


        // State is read at click time from the current view model, not from the last bind. A click
        // after a state change but before a rebind therefore uses the newest value. sourceId is
        // not checked, because mCallback1 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelUiState = viewModel.getUiState();

            viewModelUiStateJavaLangObjectNull = (viewModelUiState) != (null);
            if (viewModelUiStateJavaLangObjectNull) {


                viewModelUiStateGetValue = viewModelUiState.getValue();

                viewModelUiStateValueJavaLangObjectNull = (viewModelUiStateGetValue) != (null);
                // A null anywhere along viewModel, uiState, its value or the handler ends the
                // click silently without invoking anything.
                if (viewModelUiStateValueJavaLangObjectNull) {


                    viewModelUiStateValueOnClickGetStartedButton = viewModelUiStateGetValue.getOnClickGetStartedButton();

                    viewModelUiStateValueOnClickGetStartedButtonJavaLangObjectNull = (viewModelUiStateValueOnClickGetStartedButton) != (null);
                    if (viewModelUiStateValueOnClickGetStartedButtonJavaLangObjectNull) {


                        viewModelUiStateValueOnClickGetStartedButton.invoke();
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): loader
        flag 3 (0x8L): toolbarUiState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
