/*
 * Binds a payment-summary layout to a view model. It wires the layout's own views and ten included
 * child bindings, watches the view model's screen LiveData, and copies that screen's labels,
 * values, progress and visibility flags into the views. All pending work is kept in one 64-bit
 * dirty mask guarded by this object's monitor. Setters and change handlers set bits and request a
 * rebind; executeBindings later takes and clears the mask, recomputes only the groups whose bits
 * are set, then runs every child binding. Taps and a long press come back through the two callback
 * methods, which forward to the current view model if one is set.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

/**
 * Implements both listener interfaces so the three callback objects created in the constructor
 * send their events back here, each tagged with the source id it was created with.
 */
public class FragmentSmilePayBindingImpl extends FragmentSmilePayBinding implements com.selberel.generated.callback.OnLongClickListener.Listener, com.selberel.generated.callback.OnClickListener.Listener {

    /**
     * Records which included layouts sit inside which parent slot; it is filled once in the static
     * block and handed to mapBindings, so the constructor's bindings array holds child binding
     * objects at those slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives view ids that carry no expression fixed slots, so the scroll container and the
     * guideline still reach the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the slot count also passed to mapBindings; every index used in this table and in
        // sViewsWithIds must stay below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Slot 0 is the root; its includes land at slots 13, 14, 21 and 22, which the constructor
        // casts to the toolbar, error bar, offline and timed-out bindings in that order.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "error_bar_layout", "error_offline_screen_layout", "error_timed_out_layout"},
            new int[] {13, 14, 21, 22},
            new int[] {com.selberel.R.layout.layout_toolbar, com.selberel.R.layout.error_bar_layout, com.selberel.R.layout.error_offline_screen_layout, com.selberel.R.layout.error_timed_out_layout});
        // Slot 1 is the LinearLayout; its five item rows land at slots 15 to 19 and the mini card
        // at 20, which is where the constructor reads mboundView11 to mboundView15 and
        // chatMiniCard.
        sIncludes.setIncludes(1, 
            new String[] {"layout_simple_item_horizontal", "layout_simple_item_horizontal", "layout_simple_item_horizontal", "layout_simple_item_horizontal", "layout_simple_item_horizontal", "layout_mini_card"},
            new int[] {15, 16, 17, 18, 19, 20},
            new int[] {com.selberel.R.layout.layout_simple_item_horizontal, com.selberel.R.layout.layout_simple_item_horizontal, com.selberel.R.layout.layout_simple_item_horizontal, com.selberel.R.layout.layout_simple_item_horizontal, com.selberel.R.layout.layout_simple_item_horizontal, com.selberel.R.layout.layout_mini_card});
        // Slots 23 and 24 sit after all included slots and are read as the container and the
        // guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selberel.R.id.container, 23);
        sViewsWithIds.put(com.selberel.R.id.guideline_vertical, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Content container whose visibility is driven by the negation of the screen's loading flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Receives the payment details title.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Row for the total amount due label and value.
     */
    @NonNull
    private final com.selberel.databinding.LayoutSimpleItemHorizontalBinding mboundView11;
    /**
     * Receives the primary payment method title.
     */
    @NonNull
    private final android.widget.TextView mboundView111;
    /**
     * Row for the completed payments label and value.
     */
    @NonNull
    private final com.selberel.databinding.LayoutSimpleItemHorizontalBinding mboundView12;
    /**
     * Receives the card-ending text of the primary payment method.
     */
    @NonNull
    private final android.widget.TextView mboundView121;
    /**
     * Row for the next payment date label and value.
     */
    @NonNull
    private final com.selberel.databinding.LayoutSimpleItemHorizontalBinding mboundView13;
    /**
     * Row for the next payment amount label and value.
     */
    @NonNull
    private final com.selberel.databinding.LayoutSimpleItemHorizontalBinding mboundView14;
    /**
     * Row for the amount past due. It gets a red color value once per full invalidate, and its
     * root visibility follows the pastDue flag.
     */
    @NonNull
    private final com.selberel.databinding.LayoutSimpleItemHorizontalBinding mboundView15;
    /**
     * Card that carries the long-click listener.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    /**
     * Receives the remaining balance value.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Long-click callback with source id 1, attached to mboundView3.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback23;
    /**
     * Click callback with source id 2, attached to the full payment history button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Click callback with source id 3, given to the mini card binding as its listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    /**
     * mapBindings walks the inflated tree once and fills a 25-slot array using the two static
     * tables; the private constructor then unpacks that array.
     */
    public FragmentSmilePayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentSmilePayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5, which are the same ids
        // onFieldChange switches on. Each cast slot must agree with the tables above, or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[9]
            , (com.selberel.databinding.LayoutMiniCardBinding) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.selberel.databinding.ErrorOfflineScreenLayoutBinding) bindings[21]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (com.selberel.databinding.ErrorTimedOutLayoutBinding) bindings[22]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Plain bound views have their tag cleared, while included bindings are registered through
        // setContainedBinding so that this binding can drive them.
        this.btViewFullPaymentHistory.setTag(null);
        setContainedBinding(this.chatMiniCard);
        setContainedBinding(this.errorBar);
        this.labelPaidToDate.setTag(null);
        this.labelRemainingBalance.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.selberel.databinding.LayoutSimpleItemHorizontalBinding) bindings[15];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.TextView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (com.selberel.databinding.LayoutSimpleItemHorizontalBinding) bindings[16];
        setContainedBinding(this.mboundView12);
        this.mboundView121 = (android.widget.TextView) bindings[12];
        this.mboundView121.setTag(null);
        this.mboundView13 = (com.selberel.databinding.LayoutSimpleItemHorizontalBinding) bindings[17];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.selberel.databinding.LayoutSimpleItemHorizontalBinding) bindings[18];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.selberel.databinding.LayoutSimpleItemHorizontalBinding) bindings[19];
        setContainedBinding(this.mboundView15);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setContainedBinding(this.offlineScreen);
        this.paymentProgress.setTag(null);
        setContainedBinding(this.timedOutScreen);
        setContainedBinding(this.toolbar);
        this.tvItemLabel.setTag(null);
        this.tvPaidToDate.setTag(null);
        // Links the root view back to this binding only after every field has been assigned.
        setRootTag(root);
        // listeners
        mCallback23 = new com.selberel.generated.callback.OnLongClickListener(this, 1);
        mCallback24 = new com.selberel.generated.callback.OnClickListener(this, 2);
        mCallback25 = new com.selberel.generated.callback.OnClickListener(this, 3);
        // Runs last, so the first bind sees every field and listener already assigned; it sets the
        // 0x80 bit that makes executeBindings attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than OR-ed. Because 0x80 is also part of the 0xc2
                // test, one pass both attaches listeners and rebinds every screen value. Children
                // keep their own masks, so each is invalidated separately below.
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        errorBar.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        chatMiniCard.invalidateAll();
        offlineScreen.invalidateAll();
        timedOutScreen.invalidateAll();
        // Only schedules the pass; nothing is written to views until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this mask or any of the ten children has work. The mask is read under
        // the lock, the children are asked after it is released, and the first hit returns early.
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
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (chatMiniCard.hasPendingBindings()) {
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
        // Only variable id 22 is accepted, and it is routed to setViewModel; any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.profile.payments.smilepay.SmilePayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selberel.ui.profile.payments.smilepay.SmilePayViewModel ViewModel) {
        // The field is written before the lock is taken; executeBindings reads it once into a
        // local, so a pass that is already running keeps the object it started with.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 lies inside 0xc2, so the next pass calls getScreen() on the new object and
            // moves the slot 1 registration to its LiveData.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every one of the ten children gets the same owner as this binding, so LiveData they
        // observe runs against the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        chatMiniCard.setLifecycleOwner(lifecycleOwner);
        offlineScreen.setLifecycleOwner(lifecycleOwner);
        timedOutScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 error bar, 1 the screen LiveData registered in
        // executeBindings, 2 toolbar, 3 mini card, 4 offline screen, 5 timed-out screen. Unknown
        // ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelScreen((androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.smilepay.SmilePayScreen>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
            case 3 :
                return onChangeChatMiniCard((com.selberel.databinding.LayoutMiniCardBinding) object, fieldId);
            case 4 :
                return onChangeOfflineScreen((com.selberel.databinding.ErrorOfflineScreenLayoutBinding) object, fieldId);
            case 5 :
                return onChangeTimedOutScreen((com.selberel.databinding.ErrorTimedOutLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its one bit only for fieldId 0 and returns true; any other fieldId returns
     * false. Bits 0x1, 0x4, 0x8, 0x10 and 0x20 fall outside both masks tested in executeBindings,
     * so they make hasPendingBindings true but change no view of this binding.
     */
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 when the screen LiveData reports a change. Since 0x2 is inside 0xc2, the next pass
     * re-reads the whole screen.
     */
    private boolean onChangeViewModelScreen(androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.smilepay.SmilePayScreen> ViewModelScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatMiniCard(com.selberel.databinding.LayoutMiniCardBinding ChatMiniCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineScreen(com.selberel.databinding.ErrorOfflineScreenLayoutBinding OfflineScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimedOutScreen(com.selberel.databinding.ErrorTimedOutLayoutBinding TimedOutScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the mask and zeroes it in one locked step. A change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model, its screen or a
        // sub-object is missing: null text, false flags and 0 progress.
        java.lang.String viewModelScreenPastDueErrorBanner = null;
        java.lang.String viewModelScreenMiniCardButtonLabel = null;
        com.selberel.ui.base.uiState.ToolbarUiState viewModelScreenToolbar = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScreenShowMiniCard = false;
        int viewModelPaymentCardPaymentProgress = 0;
        java.lang.String viewModelPaymentCardPaidToDateValue = null;
        com.selberel.ui.profile.payments.smilepay.SmilePayScreen.PrimaryPaymentMethod viewModelScreenPrimaryPaymentMethod = null;
        // Read once into a local, so a concurrent setViewModel cannot swap the object halfway
        // through the pass.
        com.selberel.ui.profile.payments.smilepay.SmilePayViewModel viewModel = mViewModel;
        java.lang.String viewModelScreenPaymentDetailsTotalAmountDueValue = null;
        java.lang.String viewModelPaymentCardRemainingBalanceValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScreenPastDue = false;
        com.selberel.utils.providers.TextInfo viewModelScreenMiniCardMessage = null;
        java.lang.String viewModelPaymentCardButtonLabel = null;
        java.lang.String viewModelPaymentCardRemainingBalanceLabel = null;
        java.lang.String viewModelScreenPaymentDetailsTitle = null;
        androidx.lifecycle.LiveData<com.selberel.ui.profile.payments.smilepay.SmilePayScreen> viewModelScreenLiveData = null;
        com.selberel.ui.profile.payments.smilepay.SmilePayScreen viewModelScreen = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScreenIsLoading = false;
        java.lang.String viewModelScreenPrimaryPaymentMethodVisaCardEnding = null;
        java.lang.String viewModelPaymentCardPaidToDateLabel = null;
        java.lang.String viewModelScreenPrimaryPaymentMethodTitle = null;
        java.lang.String viewModelScreenPaymentDetailsAmountPastDueValue = null;
        java.lang.String viewModelScreenPaymentDetailsNextPaymentDateLabel = null;
        java.lang.String viewModelScreenPaymentDetailsTotalAmountDueLabel = null;
        java.lang.String viewModelScreenPaymentDetailsNextPaymentDateValue = null;
        com.selberel.ui.profile.payments.smilepay.SmilePayScreen.MiniCard viewModelScreenMiniCard = null;
        java.lang.String viewModelScreenPaymentDetailsNextPaymentAmountLabel = null;
        java.lang.String viewModelScreenPaymentDetailsCompletedPaymentsValue = null;
        com.selberel.ui.profile.payments.smilepay.SmilePayScreen.PaymentCard viewModelScreenPaymentCard = null;
        com.selberel.ui.profile.payments.smilepay.SmilePayScreen.PaymentDetails viewModelScreenPaymentDetails = null;
        java.lang.String viewModelScreenPaymentDetailsNextPaymentAmountValue = null;
        java.lang.String viewModelScreenPaymentDetailsCompletedPaymentsLabel = null;
        java.lang.String viewModelScreenPaymentDetailsAmountPastDueLabel = null;

        // 0xc2 is 0x80 | 0x40 | 0x02, meaning a full invalidate, a new view model or a new screen
        // value. Example: setViewModel alone leaves 0x40, and 0x40 & 0xc2 = 0x40, so this block
        // runs while the 0x80 listener block is skipped.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (viewModel != null) {
                    // read viewModel.screen
                    viewModelScreenLiveData = viewModel.getScreen();
                }
            // Ties local field 1 to the LiveData just read, even when that is null. Later
            // emissions from it reach onFieldChange case 1 and set bit 0x2.
            updateLiveDataRegistration(1, viewModelScreenLiveData);


                // getValue() is null until the LiveData first holds a value, and then every
                // derived value keeps its default.
                if (viewModelScreenLiveData != null) {
                    // read viewModel.screen.getValue()
                    viewModelScreen = viewModelScreenLiveData.getValue();
                }


                // With a null screen the three flags stay false: pastDue false, showMiniCard false
                // and isLoading false.
                if (viewModelScreen != null) {
                    // read viewModel.screen.pastDueErrorBanner
                    viewModelScreenPastDueErrorBanner = viewModelScreen.getPastDueErrorBanner();
                    // read viewModel.screen.miniCard
                    viewModelScreenMiniCard = viewModelScreen.getMiniCard();
                    // read viewModel.screen.toolbar
                    viewModelScreenToolbar = viewModelScreen.getToolbar();
                    // read viewModel.screen.showMiniCard
                    androidxDatabindingViewDataBindingSafeUnboxViewModelScreenShowMiniCard = viewModelScreen.getShowMiniCard();
                    // read viewModel.screen.primaryPaymentMethod
                    viewModelScreenPrimaryPaymentMethod = viewModelScreen.getPrimaryPaymentMethod();
                    // read viewModel.screen.paymentDetails
                    viewModelScreenPaymentDetails = viewModelScreen.getPaymentDetails();
                    // read viewModel.screen.paymentCard
                    viewModelScreenPaymentCard = viewModelScreen.getPaymentCard();
                    // read viewModel.screen.pastDue
                    androidxDatabindingViewDataBindingSafeUnboxViewModelScreenPastDue = viewModelScreen.isPastDue();
                    // read viewModel.screen.isLoading
                    androidxDatabindingViewDataBindingSafeUnboxViewModelScreenIsLoading = viewModelScreen.isLoading();
                }


                // Each sub-object is checked on its own, so a screen with a null mini card still
                // fills in the payment method, the details and the payment card.
                if (viewModelScreenMiniCard != null) {
                    // read viewModel.screen.miniCard.buttonLabel
                    viewModelScreenMiniCardButtonLabel = viewModelScreenMiniCard.getButtonLabel();
                    // read viewModel.screen.miniCard.message
                    viewModelScreenMiniCardMessage = viewModelScreenMiniCard.getMessage();
                }


                if (viewModelScreenPrimaryPaymentMethod != null) {
                    // read viewModel.screen.primaryPaymentMethod.visaCardEnding
                    viewModelScreenPrimaryPaymentMethodVisaCardEnding = viewModelScreenPrimaryPaymentMethod.getVisaCardEnding();
                    // read viewModel.screen.primaryPaymentMethod.title
                    viewModelScreenPrimaryPaymentMethodTitle = viewModelScreenPrimaryPaymentMethod.getTitle();
                }


                // Every row label and value of the details section comes from this one object;
                // when it is null, all five rows and the title get null text.
                if (viewModelScreenPaymentDetails != null) {
                    // read viewModel.screen.paymentDetails.totalAmountDueValue
                    viewModelScreenPaymentDetailsTotalAmountDueValue = viewModelScreenPaymentDetails.getTotalAmountDueValue();
                    // read viewModel.screen.paymentDetails.nextPaymentDateLabel
                    viewModelScreenPaymentDetailsNextPaymentDateLabel = viewModelScreenPaymentDetails.getNextPaymentDateLabel();
                    // read viewModel.screen.paymentDetails.title
                    viewModelScreenPaymentDetailsTitle = viewModelScreenPaymentDetails.getTitle();
                    // read viewModel.screen.paymentDetails.nextPaymentAmountValue
                    viewModelScreenPaymentDetailsNextPaymentAmountValue = viewModelScreenPaymentDetails.getNextPaymentAmountValue();
                    // read viewModel.screen.paymentDetails.amountPastDueLabel
                    viewModelScreenPaymentDetailsAmountPastDueLabel = viewModelScreenPaymentDetails.getAmountPastDueLabel();
                    // read viewModel.screen.paymentDetails.nextPaymentAmountLabel
                    viewModelScreenPaymentDetailsNextPaymentAmountLabel = viewModelScreenPaymentDetails.getNextPaymentAmountLabel();
                    // read viewModel.screen.paymentDetails.totalAmountDueLabel
                    viewModelScreenPaymentDetailsTotalAmountDueLabel = viewModelScreenPaymentDetails.getTotalAmountDueLabel();
                    // read viewModel.screen.paymentDetails.completedPaymentsLabel
                    viewModelScreenPaymentDetailsCompletedPaymentsLabel = viewModelScreenPaymentDetails.getCompletedPaymentsLabel();
                    // read viewModel.screen.paymentDetails.completedPaymentsValue
                    viewModelScreenPaymentDetailsCompletedPaymentsValue = viewModelScreenPaymentDetails.getCompletedPaymentsValue();
                    // read viewModel.screen.paymentDetails.nextPaymentDateValue
                    viewModelScreenPaymentDetailsNextPaymentDateValue = viewModelScreenPaymentDetails.getNextPaymentDateValue();
                    // read viewModel.screen.paymentDetails.amountPastDueValue
                    viewModelScreenPaymentDetailsAmountPastDueValue = viewModelScreenPaymentDetails.getAmountPastDueValue();
                }


                // When the payment card is missing, progress stays 0 and that 0 is what
                // paymentProgress receives.
                if (viewModelScreenPaymentCard != null) {
                    // read viewModel.screen.paymentCard.paymentProgress
                    viewModelPaymentCardPaymentProgress = viewModelScreenPaymentCard.getPaymentProgress();
                    // read viewModel.screen.paymentCard.paidToDateValue
                    viewModelPaymentCardPaidToDateValue = viewModelScreenPaymentCard.getPaidToDateValue();
                    // read viewModel.screen.paymentCard.remainingBalanceValue
                    viewModelPaymentCardRemainingBalanceValue = viewModelScreenPaymentCard.getRemainingBalanceValue();
                    // read viewModel.screen.paymentCard.paidToDateLabel
                    viewModelPaymentCardPaidToDateLabel = viewModelScreenPaymentCard.getPaidToDateLabel();
                    // read viewModel.screen.paymentCard.buttonLabel
                    viewModelPaymentCardButtonLabel = viewModelScreenPaymentCard.getButtonLabel();
                    // read viewModel.screen.paymentCard.remainingBalanceLabel
                    viewModelPaymentCardRemainingBalanceLabel = viewModelScreenPaymentCard.getRemainingBalanceLabel();
                }
        }

        // Bit 0x80 is set by the all-ones initial mask and by invalidateAll, not by data changes,
        // so listeners and the red color are applied once per full invalidate rather than on every
        // screen update.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btViewFullPaymentHistory.setOnClickListener(mCallback24);
            this.chatMiniCard.setListener(mCallback25);
            // The color resource is resolved through the root view.
            this.mboundView15.setColorValueRes(getColorFromResource(getRoot(), R.color.messageErrorRed));
            this.mboundView3.setOnLongClickListener(mCallback23);
        }
        // This uses the same mask as the read block, so views are written only in a pass that also
        // re-read the values. Otherwise the null and false defaults would overwrite them.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btViewFullPaymentHistory, viewModelPaymentCardButtonLabel);
            this.chatMiniCard.setButtonLabel(viewModelScreenMiniCardButtonLabel);
            // The mini card's root visibility follows showMiniCard, which is false when no screen
            // is present.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.chatMiniCard.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelScreenShowMiniCard);
            this.chatMiniCard.setMessage(viewModelScreenMiniCardMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPaidToDate, viewModelPaymentCardPaidToDateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelRemainingBalance, viewModelPaymentCardRemainingBalanceLabel);
            // The flag is negated, so the container gets true while not loading. With no screen,
            // isLoading defaults to false, and the container is passed true.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.mboundView1, !androidxDatabindingViewDataBindingSafeUnboxViewModelScreenIsLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelScreenPaymentDetailsTitle);
            this.mboundView11.setItemLabel(viewModelScreenPaymentDetailsTotalAmountDueLabel);
            this.mboundView11.setItemValue(viewModelScreenPaymentDetailsTotalAmountDueValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView111, viewModelScreenPrimaryPaymentMethodTitle);
            this.mboundView12.setItemLabel(viewModelScreenPaymentDetailsCompletedPaymentsLabel);
            this.mboundView12.setItemValue(viewModelScreenPaymentDetailsCompletedPaymentsValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView121, viewModelScreenPrimaryPaymentMethodVisaCardEnding);
            this.mboundView13.setItemLabel(viewModelScreenPaymentDetailsNextPaymentDateLabel);
            this.mboundView13.setItemValue(viewModelScreenPaymentDetailsNextPaymentDateValue);
            this.mboundView14.setItemLabel(viewModelScreenPaymentDetailsNextPaymentAmountLabel);
            this.mboundView14.setItemValue(viewModelScreenPaymentDetailsNextPaymentAmountValue);
            // The past-due row and the banner text in tvItemLabel both follow pastDue, so they
            // switch together.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.mboundView15.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelScreenPastDue);
            this.mboundView15.setItemLabel(viewModelScreenPaymentDetailsAmountPastDueLabel);
            this.mboundView15.setItemValue(viewModelScreenPaymentDetailsAmountPastDueValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPaymentCardRemainingBalanceValue);
            // Takes the int progress straight from the payment card, or 0 when the card is
            // missing.
            this.paymentProgress.setProgress(viewModelPaymentCardPaymentProgress);
            // The toolbar state is null when no screen is present.
            this.toolbar.setToolbar(viewModelScreenToolbar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemLabel, viewModelScreenPastDueErrorBanner);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.tvItemLabel, androidxDatabindingViewDataBindingSafeUnboxViewModelScreenPastDue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaidToDate, viewModelPaymentCardPaidToDateValue);
        }
        // Children run after this binding's own writes, so values just set on them are applied in
        // the same pass. They run even when this mask was empty, because their bits live in their
        // own masks.
        executeBindingsOn(toolbar);
        executeBindingsOn(errorBar);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(chatMiniCard);
        executeBindingsOn(offlineScreen);
        executeBindingsOn(timedOutScreen);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selberel.ui.profile.payments.smilepay.SmilePayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Stays false when no view model is set, so the long press is reported as not consumed.
        boolean viewModelTogglePastDue = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The result of togglePastDue becomes the return value and decides whether the long
            // press counts as handled.
            viewModelTogglePastDue = viewModel.togglePastDue();
        }
        return viewModelTogglePastDue;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes taps by the source id given at construction; any id other than 2 and 3 does
        // nothing.
        switch(sourceId) {
            // Id 2 is the full payment history button.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.selberel.ui.profile.payments.smilepay.SmilePayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A tap that arrives before a view model is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAllPaymentsButtonClicked();
                }
                break;
            }
            // Id 3 is the listener the mini card binding receives in executeBindings.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selberel.ui.profile.payments.smilepay.SmilePayViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Called on the view model captured in the local above, not on a fresh read of
                    // the field.
                    viewModel.onChatButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): viewModel.screen
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): chatMiniCard
        flag 4 (0x10L): offlineScreen
        flag 5 (0x20L): timedOutScreen
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
