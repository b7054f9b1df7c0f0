/*
 * Binds the fragment_hfd layout to an HfdViewModel. The screen LiveData yields an HfdScreen whose
 * payment details, mini-card texts, toolbar state and showMakePaymentButton flag fill two buttons,
 * a ComposeView and three text views. Two click wrappers send the buttons to the view model's
 * account and payment handlers. Four included bindings are invalidated, linked to the lifecycle
 * and run alongside this one, but only the toolbar gets a value from it. mDirtyFlags, guarded by
 * this object's lock, records changes; executeBindings clears it and uses masks 0x70 and 0x40 to
 * pick what to refresh.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

public class FragmentHfdBindingImpl extends FragmentHfdBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots; the four included layouts all sit under the root and take slots
        // 7 to 10 in the order listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "error_bar_layout", "error_offline_screen_layout", "error_timed_out_layout"},
            new int[] {7, 8, 9, 10},
            new int[] {com.selberel.R.layout.layout_toolbar, com.selberel.R.layout.error_bar_layout, com.selberel.R.layout.error_offline_screen_layout, com.selberel.R.layout.error_timed_out_layout});
        // container is found by its id rather than by a tag and placed in slot 11, which is why
        // the constructor clears no tag on it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public FragmentHfdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHfdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots: 0 to 3 for the included bindings and 4 for the screen LiveData,
        // matching onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[8]
            , (com.selberel.databinding.ErrorOfflineScreenLayoutBinding) bindings[9]
            , (com.selberel.databinding.ErrorTimedOutLayoutBinding) bindings[10]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.btnGoToHfd.setTag(null);
        this.btnMakePayment.setTag(null);
        // Each included binding is registered as a child; errorBar, offlineScreen and
        // timedOutScreen never receive values from this class.
        setContainedBinding(this.errorBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.offlineScreen);
        setContainedBinding(this.timedOutScreen);
        setContainedBinding(this.toolbar);
        this.tvApplicationId.setTag(null);
        this.tvApplicationValue.setTag(null);
        this.tvTextInformation1.setTag(null);
        this.tvTextInformation2.setTag(null);
        setRootTag(root);
        // Source id 1 belongs to btnGoToHfd and id 2 to btnMakePayment; these ids pick the branch
        // in _internalCallbackOnClick.
        mCallback27 = new com.selberel.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.selberel.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40, dropping other pending bits; that is harmless because 0x40 lies
                // inside both masks, so all views and both listeners are rebound.
                mDirtyFlags = 0x40L;
        }
        // All four included bindings are invalidated too, so their own views refresh in the same
        // pass.
        toolbar.invalidateAll();
        errorBar.invalidateAll();
        offlineScreen.invalidateAll();
        timedOutScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any bit set or any of the four included bindings
        // does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        if (offlineScreen.hasPendingBindings()) {
            return true;
        }
        if (timedOutScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is routed to setViewModel; any other id returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.profile.payments.hfd.HfdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selberel.ui.profile.payments.hfd.HfdViewModel ViewModel) {
        // Example: this ORs in 0x20, and 0x20 & 0x70 is non-zero, so every content view is
        // refreshed; 0x20 & 0x40 is zero, so the listeners are left as they were.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings share the owner, so their LiveData observations follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        offlineScreen.setLifecycleOwner(lifecycleOwner);
        timedOutScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeOfflineScreen((com.selberel.databinding.ErrorOfflineScreenLayoutBinding) object, fieldId);
            case 3 :
                return onChangeTimedOutScreen((com.selberel.databinding.ErrorTimedOutLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelScreen((androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.hfd.HfdScreen>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Bits 0x1 to 0x8 from the included bindings lie outside both masks, so such a change
        // reruns executeBindings only to reach the executeBindingsOn calls at its end.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineScreen(com.selberel.databinding.ErrorOfflineScreenLayoutBinding OfflineScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimedOutScreen(com.selberel.databinding.ErrorTimedOutLayoutBinding TimedOutScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreen(androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.hfd.HfdScreen> ViewModelScreen, int fieldId) {
        // Only fieldId 0 counts; it sets 0x10, which falls in mask 0x70 and refreshes every
        // content view.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Defaults to false and stays false when no screen value exists, so both visibility
        // targets are then bound with false.
        boolean viewModelScreenShowMakePaymentButton = false;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelScreenContentScreenMiniCardInformation2 = null;
        java.lang.String viewModelScreenContentScreenMiniCardInformation1 = null;
        java.lang.String viewModelScreenContentScreenMiniCardButtonMakePayment = null;
        java.lang.String viewModelScreenPaymentDetailsId = null;
        java.lang.String viewModelScreenContentScreenMiniCardButtonHFD = null;
        com.selberel.ui.base.uiState.ToolbarUiState viewModelScreenToolbar = null;
        com.selberel.ui.profile.payments.hfd.HfdViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.hfd.HfdScreen> viewModelScreen = null;
        com.selberel.ui.profile.payments.hfd.HfdScreen viewModelScreenValue = null;
        com.selberel.ui.profile.payments.hfd.HfdScreen.PaymentDetails viewModelScreenPaymentDetails = null;
        com.selberel.ui.profile.payments.hfd.HfdScreen.MiniCard viewModelScreenContentScreenMiniCard = null;
        com.selberel.utils.providers.TextInfo viewModelScreenContentScreenMiniCardAplicationIdText = null;

        // Mask 0x70 covers the screen LiveData (0x10), the view model (0x20) and the
        // full-invalidate bit (0x40).
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.screen
                    viewModelScreen = viewModel.getScreen();
                }
                // Runs even when viewModelScreen is null, re-pointing slot 4 so a replaced view
                // model's old LiveData no longer drives rebinds.
                updateLiveDataRegistration(4, viewModelScreen);


                if (viewModelScreen != null) {
                    // read viewModel.screen.getValue()
                    viewModelScreenValue = viewModelScreen.getValue();
                }


                if (viewModelScreenValue != null) {
                    // read viewModel.screen.getValue().showMakePaymentButton
                    viewModelScreenShowMakePaymentButton = viewModelScreenValue.getShowMakePaymentButton();
                    // read viewModel.screen.getValue().toolbar
                    viewModelScreenToolbar = viewModelScreenValue.getToolbar();
                    // read viewModel.screen.getValue().paymentDetails
                    viewModelScreenPaymentDetails = viewModelScreenValue.getPaymentDetails();
                    // read viewModel.screen.getValue().contentScreenMiniCard
                    viewModelScreenContentScreenMiniCard = viewModelScreenValue.getContentScreenMiniCard();
                }


                // paymentDetails and contentScreenMiniCard are checked separately, so one null
                // blanks only the views it feeds: tvApplicationValue for the first, and the
                // buttons, tvApplicationId and both information texts for the second.
                if (viewModelScreenPaymentDetails != null) {
                    // read viewModel.screen.getValue().paymentDetails.id
                    viewModelScreenPaymentDetailsId = viewModelScreenPaymentDetails.getId();
                }


                if (viewModelScreenContentScreenMiniCard != null) {
                    // read viewModel.screen.getValue().contentScreenMiniCard.information2
                    viewModelScreenContentScreenMiniCardInformation2 = viewModelScreenContentScreenMiniCard.getInformation2();
                    // read viewModel.screen.getValue().contentScreenMiniCard.information1
                    viewModelScreenContentScreenMiniCardInformation1 = viewModelScreenContentScreenMiniCard.getInformation1();
                    // read viewModel.screen.getValue().contentScreenMiniCard.buttonMakePayment
                    viewModelScreenContentScreenMiniCardButtonMakePayment = viewModelScreenContentScreenMiniCard.getButtonMakePayment();
                    // read viewModel.screen.getValue().contentScreenMiniCard.aplicationIdText
                    viewModelScreenContentScreenMiniCardAplicationIdText = viewModelScreenContentScreenMiniCard.getAplicationIdText();
                    // read viewModel.screen.getValue().contentScreenMiniCard.buttonHFD
                    viewModelScreenContentScreenMiniCardButtonHFD = viewModelScreenContentScreenMiniCard.getButtonHFD();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGoToHfd, viewModelScreenContentScreenMiniCardButtonHFD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMakePayment, viewModelScreenContentScreenMiniCardButtonMakePayment);
            // The same showMakePaymentButton flag drives the visibility of btnMakePayment and of
            // tvTextInformation2, so the two always agree.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.btnMakePayment, viewModelScreenShowMakePaymentButton);
            this.toolbar.setToolbar(viewModelScreenToolbar);
            // tvApplicationId is a ComposeView, so its TextInfo goes through setRichText rather
            // than a text adapter.
            com.selberel.utils.ViewBindingsKt.setRichText(this.tvApplicationId, viewModelScreenContentScreenMiniCardAplicationIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplicationValue, viewModelScreenPaymentDetailsId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextInformation1, viewModelScreenContentScreenMiniCardInformation1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextInformation2, viewModelScreenContentScreenMiniCardInformation2);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.tvTextInformation2, viewModelScreenShowMakePaymentButton);
        }
        // Listeners are attached only on a full invalidate, since both callbacks are final.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnGoToHfd.setOnClickListener(mCallback27);
            this.btnMakePayment.setOnClickListener(mCallback28);
        }
        // Runs on every pass, in this order, so the included bindings flush pending work even when
        // none of this binding's own bits were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(errorBar);
        executeBindingsOn(offlineScreen);
        executeBindingsOn(timedOutScreen);
    }
    /**
     * mViewModel is read at click time; with no view model set, both buttons do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selberel.ui.profile.payments.hfd.HfdViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMakePaymentButtonClicked();
                }
                break;
            }
            // Source id 1 is mCallback27 on btnGoToHfd; any id other than 1 or 2 matches no case
            // and is ignored.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selberel.ui.profile.payments.hfd.HfdViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onHfdAccountButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): errorBar
        flag 2 (0x4L): offlineScreen
        flag 3 (0x8L): timedOutScreen
        flag 4 (0x10L): viewModel.screen
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
