/*
 * Concrete binding for the FaciLsg screen: it observes the view model's uiState LiveData and
 * copies its headline, body, button label, two bullet rows and toolbar state into the views and
 * the included toolbar binding. Four bits in mDirtyFlags drive this: 0x1 means uiState emitted,
 * 0x2 the toolbar binding changed, 0x4 a new view model was set, and 0x8 a full redraw.
 * executeBindings snapshots and clears the bits, moves the LiveData observer and pushes values
 * when 0x1, 0x4 or 0x8 is set. It also attaches the click listener on a full redraw and always
 * lets the toolbar run its own pass.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgUiState;
import com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgViewModel;
import com.selberel.ui.base.uiState.ToolbarUiState;
import com.selberel.utils.providers.TextInfo;
import com.selberel.utils.providers.TextInfoKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FragmentFaciLsgBindingImpl extends FragmentFaciLsgBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes layout_toolbar, whose binding lands in slot 9 of the 10-slot
        // array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {9},
            new int[] {com.selberel.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single listener that routes support chat clicks back into _internalCallbackOnClick with
     * source id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback16;

    public FragmentFaciLsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFaciLsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 is the uiState LiveData and slot 1 is the included
        // toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[9]
            );
        this.body.setTag(null);
        this.btnLaunchSupportChat.setTag(null);
        this.headline.setTag(null);
        this.iconNotifications.setTag(null);
        this.iconPairing.setTag(null);
        this.imageHeadline.setTag(null);
        this.labelNotifications.setTag(null);
        this.labelPairing.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks this binding as the toolbar binding's container, so the toolbar's rebind requests
        // are handled through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback16 = new com.selberel.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-redraw bit; besides recomputing every value, it is the only bit
                // that attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately to redraw as well.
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
        // Pending work in the included toolbar counts as pending for the whole screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id routed to setViewModel; other ids return false, so the caller
        // knows the variable was not taken.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgViewModel ViewModel) {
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
        // Forwarding gives the toolbar the same owner for its LiveData observations; without an
        // owner, the data binding runtime does not observe LiveData.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgUiState>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgUiState> ViewModelUiState, int fieldId) {
        // Only field id 0, a change to the object as a whole, marks bit 0x1; any other id returns
        // false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // A whole-object toolbar change sets 0x2, which lies outside the 0xd mask, so it does not
        // recompute this screen's values.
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
            // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits for
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUiStateN1ButtonLabel = null;
        com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgUiState viewModelUiState = null;
        com.selberel.ui.base.uiState.BulletUiState viewModelUiStatePairSmartcase = null;
        java.lang.String viewModelUiStateN1EnableNotificationsIconUrl = null;
        java.lang.String viewModelUiStateEnableNotificationsText = null;
        TextInfo viewModelUiStateN1Body = null;
        androidx.lifecycle.LiveData<com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgUiState> viewModelUiState1 = null;
        java.lang.String viewModelUiStatePairSmartcaseText = null;
        java.lang.String viewModelUiStateN1HeaderImage = null;
        com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgViewModel viewModel = mViewModel;
        ToolbarUiState viewModelUiStateToolbar = null;
        com.selberel.ui.base.uiState.BulletUiState viewModelUiStateEnableNotifications = null;
        java.lang.String viewModelUiStatePairSmartcaseIconUrl = null;
        java.lang.String viewModelUiStateN1HeaderTitle = null;

        // 0xd is 0x1 | 0x4 | 0x8, so a uiState emission, a new view model or a full redraw
        // recomputes every value. For example, setViewModel leaves 0x4, and 0x4 & 0xd = 0x4; a
        // toolbar-only change gives 0x2 & 0xd = 0 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState1 = viewModel.getUiState();
                }
                // Moves the slot 0 observer to the current view model's LiveData. Passing null
                // when there is no view model drops the old observation, so a replaced view model
                // stops driving the views.
                updateLiveDataRegistration(0, viewModelUiState1);


                // A LiveData that has no value yet yields null here, and every derived value then
                // stays null.
                if (viewModelUiState1 != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiState = viewModelUiState1.getValue();
                }


                // With a null state, all texts, images and the toolbar state are pushed as null.
                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue().getPairSmartcase()
                    viewModelUiStatePairSmartcase = viewModelUiState.getPairSmartcase();
                    // read viewModel.uiState.getValue().getEnableNotifications()
                    viewModelUiStateEnableNotifications = viewModelUiState.getEnableNotifications();
                    // read viewModel.uiState.getValue().getButtonLabel()
                    viewModelUiStateN1ButtonLabel = viewModelUiState.getButtonLabel();
                    // read viewModel.uiState.getValue().getToolbar()
                    viewModelUiStateToolbar = viewModelUiState.getToolbar();
                    // read viewModel.uiState.getValue().getHeaderTitle()
                    viewModelUiStateN1HeaderTitle = viewModelUiState.getHeaderTitle();
                    // read viewModel.uiState.getValue().getHeaderImage()
                    viewModelUiStateN1HeaderImage = viewModelUiState.getHeaderImage();
                    // read viewModel.uiState.getValue().getBody()
                    viewModelUiStateN1Body = viewModelUiState.getBody();
                }


                // Each bullet row may be missing on its own; a null row leaves only that row's
                // label and icon null.
                if (viewModelUiStatePairSmartcase != null) {
                    // read viewModel.uiState.getValue().getPairSmartcase().getText()
                    viewModelUiStatePairSmartcaseText = viewModelUiStatePairSmartcase.getText();
                    // read viewModel.uiState.getValue().getPairSmartcase().getIconUrl()
                    viewModelUiStatePairSmartcaseIconUrl = viewModelUiStatePairSmartcase.getIconUrl();
                }


                if (viewModelUiStateEnableNotifications != null) {
                    // read viewModel.uiState.getValue().getEnableNotifications().getIconUrl()
                    viewModelUiStateN1EnableNotificationsIconUrl = viewModelUiStateEnableNotifications.getIconUrl();
                    // read viewModel.uiState.getValue().getEnableNotifications().getText()
                    viewModelUiStateEnableNotificationsText = viewModelUiStateEnableNotifications.getText();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Body is a TextInfo rather than a String, so it goes through the TextInfoKt helper
            // instead of the plain TextView setter.
            TextInfoKt.setText(this.body, viewModelUiStateN1Body);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLaunchSupportChat, viewModelUiStateN1ButtonLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, viewModelUiStateN1HeaderTitle);
            // Images are loaded from URL strings through the ViewBindingsKt helper, which receives
            // null when a row or the whole state is absent.
            com.selberel.utils.ViewBindingsKt.loadImage(this.iconNotifications, viewModelUiStateN1EnableNotificationsIconUrl);
            com.selberel.utils.ViewBindingsKt.loadImage(this.iconPairing, viewModelUiStatePairSmartcaseIconUrl);
            com.selberel.utils.ViewBindingsKt.loadImage(this.imageHeadline, viewModelUiStateN1HeaderImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelNotifications, viewModelUiStateEnableNotificationsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPairing, viewModelUiStatePairSmartcaseText);
            // Hands the toolbar state to the included binding; the toolbar's own pass, run by
            // executeBindingsOn below, applies it.
            this.toolbar.setToolbar(viewModelUiStateToolbar);
        }
        // Only a full redraw attaches the listener: the first pass after construction, and any
        // later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnLaunchSupportChat.setOnClickListener(mCallback16);
        }
        // Always runs, so the toolbar's pending changes are applied even when none of this
        // screen's bits were set.
        executeBindingsOn(toolbar);
    }

    // Runs the current ui state's button action, if any
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the state at click time instead of using the values from the last pass, so the
        // action matches the latest emission. sourceId is ignored because this is the only
        // callback, and a null anywhere along the chain makes the click do nothing.
        FaciLsgViewModel viewModel = mViewModel;
        if (viewModel != null) {
            LiveData<FaciLsgUiState> viewModelUiState = viewModel.getUiState();
            if (viewModelUiState != null) {
                FaciLsgUiState viewModelUiStateValue = viewModelUiState.getValue();
                if (viewModelUiStateValue != null) {
                    Function0<Unit> viewModelUiStateOnClickButton = viewModelUiStateValue.getOnClickButton();
                    if (viewModelUiStateOnClickButton != null) {
                        viewModelUiStateOnClickButton.invoke();
                    }
                }
            }
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
