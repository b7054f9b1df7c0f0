/*
 * Binds a view model's LiveData UI state onto an intro screen: a title, a button label, an image,
 * a rich-text description and the button's click handler. The constructor finds the views once
 * through mapBindings. After that, setViewModel and the LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits, walks
 * viewModel.uiState.value.backOnTrackScreen and pushes its values into the views. Clicks go
 * through mCallback0 to _internalCallbackOnClick, which re-reads the same chain at click time and
 * calls its onGetStartedClicked function.
 */
package com.selberel.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

/**
 * Also implements the callback listener interface, so that mCallback0 can route clicks back into
 * _internalCallbackOnClick on this object.
 */
public class FragmentBackOnTrackIntroBindingImpl extends com.selberel.databinding.FragmentBackOnTrackIntroBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sIncludes stays null because no included layout is mapped through it; the toolbar is
        // found by id instead and wrapped with TransparentToolbarBinding.bind in the constructor.
        sIncludes = null;
        // Views here are located by id rather than by binding tag: R.id.toolbar goes to slot 6 of
        // the seven-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentBackOnTrackIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings scans the view tree into 7 slots. Slot 0 is the CoordinatorLayout root,
        // slots 1 to 5 are the tagged views passed to the parent, and slot 6 is the toolbar found
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBackOnTrackIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; local field id 0 is the
        // uiState LiveData registered in executeBindings. A null slot 6 leaves the toolbar binding
        // null instead of failing.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (bindings[6] != null) ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            );
        // The tags that let mapBindings locate these views are cleared once the references are
        // held.
        this.fragmentBackOnTrackIntroButton.setTag(null);
        this.fragmentBackOnTrackIntroTvTitle.setTag(null);
        this.image.setTag(null);
        this.main.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Without it the views would stay empty, and the click
        // listener would never be attached, since that only happens when bit 0x4 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. Overwriting the flags instead of OR-ing them loses
                // nothing, because executeBindings treats 0x4 as covering everything under mask
                // 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued; executeBindings resets the flags to 0
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id for viewModel, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id is left alone and reported as false, so the caller
        // can tell it was not applied.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.backontrack.intro.BackOnTrackIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selberel.ui.backontrack.intro.BackOnTrackIntroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced. The old uiState registration is swapped
            // for the new one on the next executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whatever LiveData executeBindings last registered through
                // updateLiveDataRegistration(0, ...).
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.backontrack.intro.BackOnTrackIntroUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.backontrack.intro.BackOnTrackIntroUiState> ViewModelUiState, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the LiveData value itself; setting bit 0x1 and returning
            // true asks for a rebind. Any other field id is ignored.
            case 0: {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives while the
            // views are being updated therefore sets fresh bits and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selberel.ui.backontrack.intro.BackOnTrackIntroViewModel viewModel = mViewModel;
        com.selberel.utils.providers.TextInfo viewModelUiStateBackOnTrackScreenDescription = null;
        com.selberel.ui.backontrack.intro.BackOnTrackIntroUiState viewModelUiState = null;
        java.lang.String viewModelUiStateBackOnTrackScreenTitle = null;
        androidx.lifecycle.LiveData<com.selberel.ui.backontrack.intro.BackOnTrackIntroUiState> viewModelUiState1 = null;
        java.lang.String viewModelUiStateBackOnTrackScreenImage = null;
        com.selberel.ui.backontrack.intro.BackOnTrackIntroUiState.BackOnTrackScreen viewModelUiStateBackOnTrackScreen = null;
        java.lang.String viewModelUiStateBackOnTrackScreenTextCta = null;

        // Mask 0x7 joins all three bits, so a LiveData change (0x1), a new view model (0x2) or a
        // full rebind (0x4) each re-read the whole chain. For example, after setViewModel alone
        // the flags are 0x2, 0x2 & 0x7 is nonzero, and every text and the image are refreshed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState1 = viewModel.getUiState();
                }
                // Called even when the LiveData is null, so the observer follows the current view
                // model and a LiveData observed earlier is replaced.
                updateLiveDataRegistration(0, viewModelUiState1);


                // Each link of the chain is null-checked. A null anywhere leaves the remaining
                // locals null, and the views below are then given null text, a null image and a
                // null description.
                if (viewModelUiState1 != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiState = viewModelUiState1.getValue();
                }


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue().backOnTrackScreen
                    viewModelUiStateBackOnTrackScreen = viewModelUiState.getBackOnTrackScreen();
                }


                if (viewModelUiStateBackOnTrackScreen != null) {
                    // read viewModel.uiState.getValue().backOnTrackScreen.title
                    viewModelUiStateBackOnTrackScreenTitle = viewModelUiStateBackOnTrackScreen.getTitle();
                    // read viewModel.uiState.getValue().backOnTrackScreen.image
                    viewModelUiStateBackOnTrackScreenImage = viewModelUiStateBackOnTrackScreen.getImage();
                    // read viewModel.uiState.getValue().backOnTrackScreen.description
                    viewModelUiStateBackOnTrackScreenDescription = viewModelUiStateBackOnTrackScreen.getDescription();
                    // read viewModel.uiState.getValue().backOnTrackScreen.textCta
                    viewModelUiStateBackOnTrackScreenTextCta = viewModelUiStateBackOnTrackScreen.getTextCta();
                }
        }
        // Views are written whenever any of the three bits is set, using the values read above,
        // which may be null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.heapanalytics.android.internal.HeapInternal.suppress_android_widget_TextView_setText(this.fragmentBackOnTrackIntroButton, viewModelUiStateBackOnTrackScreenTextCta);
            com.heapanalytics.android.internal.HeapInternal.suppress_android_widget_TextView_setText(this.fragmentBackOnTrackIntroTvTitle, viewModelUiStateBackOnTrackScreenTitle);
            com.selberel.utils.ViewBindingsKt.loadImage(this.image, viewModelUiStateBackOnTrackScreenImage);
            com.selberel.utils.ViewBindingsKt.setRichText(this.tvDescription, viewModelUiStateBackOnTrackScreenDescription);
        }
        // The listener reads the view model at click time, so it is attached only on a full
        // rebind; a new view model or state does not need it reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fragmentBackOnTrackIntroButton.setOnClickListener(mCallback0);
        }
    }
    /**
     * Reads viewModel.uiState.value.backOnTrackScreen afresh instead of using the values last
     * bound, so a state posted after the last rebind is still the one acted on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.uiState
        androidx.lifecycle.LiveData<com.selberel.ui.backontrack.intro.BackOnTrackIntroUiState> viewModelUiState = null;
        // viewModel.uiState != null
        boolean viewModelUiStateJavaLangObjectNull = false;
        // viewModel
        com.selberel.ui.backontrack.intro.BackOnTrackIntroViewModel viewModel = mViewModel;
        // viewModel.uiState.getValue()
        com.selberel.ui.backontrack.intro.BackOnTrackIntroUiState viewModelUiStateValue = null;
        // viewModel.uiState.getValue() != null
        boolean viewModelUiStateValueJavaLangObjectNull = false;
        // viewModel.uiState.getValue().backOnTrackScreen
        com.selberel.ui.backontrack.intro.BackOnTrackIntroUiState.BackOnTrackScreen viewModelUiStateBackOnTrackScreen = null;
        // viewModel.uiState.getValue().backOnTrackScreen != null
        boolean viewModelUiStateBackOnTrackScreenJavaLangObjectNull = false;
        // viewModel.uiState.getValue().backOnTrackScreen.onGetStartedClicked != null
        boolean viewModelUiStateBackOnTrackScreenOnGetStartedClickedJavaLangObjectNull = false;
        // viewModel.uiState.getValue().backOnTrackScreen.onGetStartedClicked
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateBackOnTrackScreenOnGetStartedClicked = null;



        // If any link from viewModel to onGetStartedClicked is null, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelUiState = viewModel.getUiState();

            viewModelUiStateJavaLangObjectNull = (viewModelUiState) != (null);
            if (viewModelUiStateJavaLangObjectNull) {




                viewModelUiStateValue = viewModelUiState.getValue();

                viewModelUiStateValueJavaLangObjectNull = (viewModelUiStateValue) != (null);
                if (viewModelUiStateValueJavaLangObjectNull) {




                    viewModelUiStateBackOnTrackScreen = viewModelUiStateValue.getBackOnTrackScreen();

                    viewModelUiStateBackOnTrackScreenJavaLangObjectNull = (viewModelUiStateBackOnTrackScreen) != (null);
                    if (viewModelUiStateBackOnTrackScreenJavaLangObjectNull) {



                        viewModelUiStateBackOnTrackScreenOnGetStartedClicked = viewModelUiStateBackOnTrackScreen.getOnGetStartedClicked();

                        viewModelUiStateBackOnTrackScreenOnGetStartedClickedJavaLangObjectNull = (viewModelUiStateBackOnTrackScreenOnGetStartedClicked) != (null);
                        if (viewModelUiStateBackOnTrackScreenOnGetStartedClickedJavaLangObjectNull) {


                            // Runs on the thread that delivered the click, which for a view click
                            // is the main thread.
                            viewModelUiStateBackOnTrackScreenOnGetStartedClicked.invoke();
                        }
                    }
                }
            }
        }
    }
}
