/*
 * Binds the full-pay fragment layout to a FullPayViewModel. The constructor takes a 16-slot array
 * of views and included child bindings, registers the nine included layouts as child bindings and
 * creates one click callback, then marks everything dirty. Setting the view model, or a change in
 * its uiState LiveData or in a child, sets bits in mDirtyFlags and leads to a rebind.
 * executeBindings then snapshots and clears those bits, reads the current FullPayUiState through
 * null-guarded getters, and pushes texts, visibility and an image URL into the views and children
 * before running each child's own pass.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.BR;
import com.selberel.R;

/**
 * Implementing the callback Listener lets mCallback18 send clicks from the mini card back into
 * _internalCallbackOnClick, tagged with the source id it was created with.
 */
public class FragmentFullPayBindingImpl extends FragmentFullPayBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    /**
     * Lists which parent views hold include tags, which layout each one inflates and which slot of
     * the bindings array receives each child binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 16 matches the count passed to mapBindings, so every slot from 0 to 15 used
        // below exists.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Parent 0 is the root view; its four includes land in slots 6, 12, 13 and 14, which the
        // constructor casts to the toolbar, error bar, offline screen and timed-out bindings.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "error_bar_layout", "error_offline_screen_layout", "error_timed_out_layout"},
            new int[] {6, 12, 13, 14},
            new int[] {com.selberel.R.layout.layout_toolbar, com.selberel.R.layout.error_bar_layout, com.selberel.R.layout.error_offline_screen_layout, com.selberel.R.layout.error_timed_out_layout});
        // Parent 1 is the LinearLayout in slot 1, whose only include, the mini card, lands in slot
        // 11.
        sIncludes.setIncludes(1, 
            new String[] {"layout_mini_card"},
            new int[] {11},
            new int[] {com.selberel.R.layout.layout_mini_card});
        // Parent 2 includes the same row layout four times, in slots 7 to 10, giving four separate
        // LayoutSimpleItemInvertBinding instances that each get their own label and value.
        sIncludes.setIncludes(2, 
            new String[] {"layout_simple_item_invert", "layout_simple_item_invert", "layout_simple_item_invert", "layout_simple_item_invert"},
            new int[] {7, 8, 9, 10},
            new int[] {com.selberel.R.layout.layout_simple_item_invert, com.selberel.R.layout.layout_simple_item_invert, com.selberel.R.layout.layout_simple_item_invert, com.selberel.R.layout.layout_simple_item_invert});
        // Views that are found by id instead of by binding tag; the container lands in slot 15,
        // which the constructor passes as the NestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        // The container has no binding expressions, so it is only located and never updated in
        // executeBindings.
        sViewsWithIds.put(R.id.container, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1; executeBindings hides it while uiState reports loading, and it also hosts the mini
     * card include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 2, the parent of the four row includes; only its tag is cleared, and no expression
     * targets it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root once and fills the 16-slot array using the tables above, then the
     * private constructor unpacks it.
     */
    public FragmentFullPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 is the number of observable local fields, matching localFieldId cases 0 to 9 in
     * onFieldChange and the flag bits 0x1 to 0x200.
     */
    private FragmentFullPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (com.selberel.databinding.LayoutSimpleItemInvertBinding) bindings[9]
            , (com.selberel.databinding.LayoutSimpleItemInvertBinding) bindings[8]
            , (com.selberel.databinding.LayoutSimpleItemInvertBinding) bindings[7]
            , (com.selberel.databinding.LayoutSimpleItemInvertBinding) bindings[10]
            , (com.selberel.databinding.ErrorOfflineScreenLayoutBinding) bindings[13]
            , (com.selberel.databinding.LayoutMiniCardBinding) bindings[11]
            , (com.selberel.databinding.ErrorTimedOutLayoutBinding) bindings[14]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            );
        // Registering each child as a contained binding is what routes its changes into
        // onFieldChange and ties its lifecycle to this binding.
        setContainedBinding(this.errorBar);
        // Clearing the tag removes the marker mapBindings used to find this view, so it is not
        // matched again.
        this.group.setTag(null);
        setContainedBinding(this.lyAmountPaid);
        setContainedBinding(this.lyDescription);
        setContainedBinding(this.lyOrderPlaced);
        setContainedBinding(this.lyPaymentMethod);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.offlineScreen);
        setContainedBinding(this.receiptMiniCard);
        setContainedBinding(this.timedOutScreen);
        setContainedBinding(this.toolbar);
        this.treatmentName.setTag(null);
        this.treatmentPhoto.setTag(null);
        // Links the root view back to this binding, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback18 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback18 exists, because the 0x800 bit set here is what makes
        // executeBindings attach that listener.
        invalidateAll();
    }

    /**
     * Resets this binding and all nine children to a full rebind and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 replaces the all-ones starting value. Because the mask 0xc02
                // contains 0x800, one bit both reruns every uiState read and attaches the click
                // listener: 0x800 & 0xc02 = 0x800, which is not zero.
                mDirtyFlags = 0x800L;
        }
        // Children are invalidated too, since their own dirty state is separate from mDirtyFlags.
        toolbar.invalidateAll();
        lyOrderPlaced.invalidateAll();
        lyDescription.invalidateAll();
        lyAmountPaid.invalidateAll();
        lyPaymentMethod.invalidateAll();
        receiptMiniCard.invalidateAll();
        errorBar.invalidateAll();
        offlineScreen.invalidateAll();
        timedOutScreen.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any child has pending work. Only the read of
     * mDirtyFlags is locked; the children are asked outside the lock.
     */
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
        if (lyOrderPlaced.hasPendingBindings()) {
            return true;
        }
        if (lyDescription.hasPendingBindings()) {
            return true;
        }
        if (lyAmountPaid.hasPendingBindings()) {
            return true;
        }
        if (lyPaymentMethod.hasPendingBindings()) {
            return true;
        }
        if (receiptMiniCard.hasPendingBindings()) {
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

    /**
     * Only id 22, the view model as the cast shows, is accepted. Any other id returns false and
     * the object is ignored, so a caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.selberel.ui.profile.payments.fullpay.FullPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x400, which is inside the 0xc02 mask. The next pass
     * therefore reads uiState from the new model and moves the LiveData observation onto it.
     */
    @Override
    public void setViewModel(@Nullable com.selberel.ui.profile.payments.fullpay.FullPayViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells anyone observing this binding's property 22 that the view model changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * LiveData registered by updateLiveDataRegistration is only observed while a lifecycle owner
     * is set, so uiState updates reach this binding only after this call. The same owner is passed
     * to every child.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        lyOrderPlaced.setLifecycleOwner(lifecycleOwner);
        lyDescription.setLifecycleOwner(lifecycleOwner);
        lyAmountPaid.setLifecycleOwner(lifecycleOwner);
        lyPaymentMethod.setLifecycleOwner(lifecycleOwner);
        receiptMiniCard.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        offlineScreen.setLifecycleOwner(lifecycleOwner);
        timedOutScreen.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change by local field id: 1 is the uiState LiveData, matching
     * updateLiveDataRegistration(1, …), and the other ids are the child bindings. An id outside 0
     * to 9 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLyAmountPaid((com.selberel.databinding.LayoutSimpleItemInvertBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.fullpay.FullPayUiState>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
            case 3 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 4 :
                return onChangeReceiptMiniCard((com.selberel.databinding.LayoutMiniCardBinding) object, fieldId);
            case 5 :
                return onChangeLyPaymentMethod((com.selberel.databinding.LayoutSimpleItemInvertBinding) object, fieldId);
            case 6 :
                return onChangeOfflineScreen((com.selberel.databinding.ErrorOfflineScreenLayoutBinding) object, fieldId);
            case 7 :
                return onChangeLyDescription((com.selberel.databinding.LayoutSimpleItemInvertBinding) object, fieldId);
            case 8 :
                return onChangeTimedOutScreen((com.selberel.databinding.ErrorTimedOutLayoutBinding) object, fieldId);
            case 9 :
                return onChangeLyOrderPlaced((com.selberel.databinding.LayoutSimpleItemInvertBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets bit 1 << localFieldId only when the whole object changed
     * (BR._all) and returns true. Any other field id leaves the flags alone and returns false. For
     * example, localFieldId 5 gives 0x20.
     */
    private boolean onChangeLyAmountPaid(com.selberel.databinding.LayoutSimpleItemInvertBinding LyAmountPaid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is part of the 0xc02 mask, so a new uiState value reruns every read and setter
     * below. The child bits are not tested in executeBindings; the children are brought up to date
     * by the executeBindingsOn calls at its end.
     */
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.fullpay.FullPayUiState> ViewModelUiState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReceiptMiniCard(com.selberel.databinding.LayoutMiniCardBinding ReceiptMiniCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyPaymentMethod(com.selberel.databinding.LayoutSimpleItemInvertBinding LyPaymentMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineScreen(com.selberel.databinding.ErrorOfflineScreenLayoutBinding OfflineScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyDescription(com.selberel.databinding.LayoutSimpleItemInvertBinding LyDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimedOutScreen(com.selberel.databinding.ErrorTimedOutLayoutBinding TimedOutScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyOrderPlaced(com.selberel.databinding.LayoutSimpleItemInvertBinding LyOrderPlaced, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes to the views in one pass on the binding's thread.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so if the view model, the LiveData, its value or a
        // nested card is null, the views get null texts and false visibility instead of failing.
        androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.fullpay.FullPayUiState> viewModelUiState = null;
        com.selberel.ui.profile.payments.fullpay.FullPayUiState androidxLifecycleLiveDataGetValue = null;
        boolean viewModelUiStateIsLoading = false;
        boolean viewModelPaymentCardShowTreatment = false;
        com.selberel.utils.providers.TextInfo viewModelMiniCardMessage = null;
        com.selberel.ui.profile.payments.fullpay.FullPayUiState.MiniCard viewModelMiniCard = null;
        java.lang.String viewModelPaymentCardOrderPlacedLabel = null;
        boolean viewModelShowMiniCard = false;
        com.selberel.ui.base.uiState.ToolbarUiState viewModelToolbar = null;
        java.lang.String viewModelMiniCardButtonLabel = null;
        java.lang.String viewModelPaymentCardAmountPaidValue = null;
        java.lang.String viewModelPaymentCardDescriptionValue = null;
        java.lang.String viewModelPaymentCardOrderPlacedValue = null;
        java.lang.String viewModelPaymentCardPaymentMethodLabel = null;
        java.lang.String viewModelPaymentCardDescriptionLabel = null;
        java.lang.String viewModelPaymentCardTreatmentName = null;
        com.selberel.ui.profile.payments.fullpay.FullPayUiState.PaymentCard viewModelPaymentCard = null;
        java.lang.String viewModelPaymentCardAmountPaidLabel = null;
        java.lang.String viewModelPaymentCardPaymentMethodValue = null;
        java.lang.String viewModelPaymentCardTreatmentImageUrl = null;
        com.selberel.ui.profile.payments.fullpay.FullPayViewModel viewModel = mViewModel;

        // 0xc02 is 0x2 (uiState changed), 0x400 (new view model) and 0x800 (full invalidate); any
        // one of them triggers the reads.
        if ((dirtyFlags & 0xc02L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Called even when the view model is null, so observation always follows the
                // current LiveData; a null argument drops the previous one.
                updateLiveDataRegistration(1, viewModelUiState);


                // The value is read once and every field below comes from that single snapshot, so
                // all views show the same state.
                if (viewModelUiState != null) {
                    // read viewModel.uiState.value
                    androidxLifecycleLiveDataGetValue = viewModelUiState.getValue();
                }


                // With no state value, showMiniCard and loading stay false and every card field
                // stays null.
                if (androidxLifecycleLiveDataGetValue != null) {
                    // read viewModel.uiState.value.showMiniCard
                    viewModelShowMiniCard = androidxLifecycleLiveDataGetValue.getShowMiniCard();
                    // read viewModel.uiState.value.miniCard
                    viewModelMiniCard = androidxLifecycleLiveDataGetValue.getMiniCard();
                    // read viewModel.uiState.value.toolbar
                    viewModelToolbar = androidxLifecycleLiveDataGetValue.getToolbar();
                    // read viewModel.uiState.value.paymentCard
                    viewModelPaymentCard = androidxLifecycleLiveDataGetValue.getPaymentCard();
                    // read viewModel.uiState.value.loading
                    viewModelUiStateIsLoading = androidxLifecycleLiveDataGetValue.isLoading();
                }


                // A null miniCard leaves the message and button label null, which clears them on
                // the mini card.
                if (viewModelMiniCard != null) {
                    // read viewModel.uiState.value.miniCard.message
                    viewModelMiniCardMessage = viewModelMiniCard.getMessage();
                    // read viewModel.uiState.value.miniCard.buttonLabel
                    viewModelMiniCardButtonLabel = viewModelMiniCard.getButtonLabel();
                }


                // A null paymentCard leaves showTreatment false, which hides the treatment group,
                // name and photo together.
                if (viewModelPaymentCard != null) {
                    // read viewModel.uiState.value.paymentCard.showTreatment
                    viewModelPaymentCardShowTreatment = viewModelPaymentCard.getShowTreatment();
                    // read viewModel.uiState.value.paymentCard.orderPlacedLabel
                    viewModelPaymentCardOrderPlacedLabel = viewModelPaymentCard.getOrderPlacedLabel();
                    // read viewModel.uiState.value.paymentCard.descriptionLabel
                    viewModelPaymentCardDescriptionLabel = viewModelPaymentCard.getDescriptionLabel();
                    // read viewModel.uiState.value.paymentCard.paymentMethodLabel
                    viewModelPaymentCardPaymentMethodLabel = viewModelPaymentCard.getPaymentMethodLabel();
                    // read viewModel.uiState.value.paymentCard.amountPaidValue
                    viewModelPaymentCardAmountPaidValue = viewModelPaymentCard.getAmountPaidValue();
                    // read viewModel.uiState.value.paymentCard.treatmentImageUrl
                    viewModelPaymentCardTreatmentImageUrl = viewModelPaymentCard.getTreatmentImageUrl();
                    // read viewModel.uiState.value.paymentCard.descriptionValue
                    viewModelPaymentCardDescriptionValue = viewModelPaymentCard.getDescriptionValue();
                    // read viewModel.uiState.value.paymentCard.paymentMethodValue
                    viewModelPaymentCardPaymentMethodValue = viewModelPaymentCard.getPaymentMethodValue();
                    // read viewModel.uiState.value.paymentCard.amountPaidLabel
                    viewModelPaymentCardAmountPaidLabel = viewModelPaymentCard.getAmountPaidLabel();
                    // read viewModel.uiState.value.paymentCard.treatmentName
                    viewModelPaymentCardTreatmentName = viewModelPaymentCard.getTreatmentName();
                    // read viewModel.uiState.value.paymentCard.orderPlacedValue
                    viewModelPaymentCardOrderPlacedValue = viewModelPaymentCard.getOrderPlacedValue();
                }
        }
        // The same mask as the read block, so views are only written when the values above were
        // just recomputed.
        if ((dirtyFlags & 0xc02L) != 0) {

            // One flag drives three views: the group here and the name and photo below always
            // share visibility.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.group, viewModelPaymentCardShowTreatment);
            this.lyAmountPaid.setItemLabel(viewModelPaymentCardAmountPaidLabel);
            this.lyAmountPaid.setItemValue(viewModelPaymentCardAmountPaidValue);
            this.lyDescription.setItemLabel(viewModelPaymentCardDescriptionLabel);
            this.lyDescription.setItemValue(viewModelPaymentCardDescriptionValue);
            this.lyOrderPlaced.setItemLabel(viewModelPaymentCardOrderPlacedLabel);
            this.lyOrderPlaced.setItemValue(viewModelPaymentCardOrderPlacedValue);
            this.lyPaymentMethod.setItemLabel(viewModelPaymentCardPaymentMethodLabel);
            this.lyPaymentMethod.setItemValue(viewModelPaymentCardPaymentMethodValue);
            // Inverted flag: with no state value, loading is false, so !false = true and the
            // content is shown.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.mboundView1, !viewModelUiStateIsLoading);
            this.receiptMiniCard.setButtonLabel(viewModelMiniCardButtonLabel);
            // Visibility is set on the mini card's root view, while its message and button label
            // go through the child binding's setters.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.receiptMiniCard.getRoot(), viewModelShowMiniCard);
            this.receiptMiniCard.setMessage(viewModelMiniCardMessage);
            // The whole toolbar state object goes to the toolbar child, which applies it in its
            // own pass.
            this.toolbar.setToolbar(viewModelToolbar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.treatmentName, viewModelPaymentCardTreatmentName);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.treatmentName, viewModelPaymentCardShowTreatment);
            // The URL may be null when there is no payment card; loadImage receives it unchanged.
            com.selberel.utils.ViewBindingsKt.loadImage(this.treatmentPhoto, viewModelPaymentCardTreatmentImageUrl);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.treatmentPhoto, viewModelPaymentCardShowTreatment);
        }
        // The listener is attached only on a full invalidate, because mCallback18 is created once
        // and never replaced.
        if ((dirtyFlags & 0x800L) != 0) {

            this.receiptMiniCard.setListener(mCallback18);
        }
        // Children run after their variables were set above, so those values reach their views in
        // this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(lyOrderPlaced);
        executeBindingsOn(lyDescription);
        executeBindingsOn(lyAmountPaid);
        executeBindingsOn(lyPaymentMethod);
        executeBindingsOn(receiptMiniCard);
        executeBindingsOn(errorBar);
        executeBindingsOn(offlineScreen);
        executeBindingsOn(timedOutScreen);
    }

    /**
     * Every click callback arrives here; only one exists, so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, not when the listener was attached, so a model set
        // later still receives clicks.
        com.selberel.ui.profile.payments.fullpay.FullPayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click is dropped without effect.
        if (viewModelJavaLangObjectNull) {




            viewModel.onShowViewReceiptClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
