/*
 * Binds the home screen layout to a HomeViewModel. The constructor receives a 19-slot view array
 * from mapBindings, passes the included sub-layouts and plain views to the parent, and registers
 * the eleven included bindings as children. Changes are recorded as bits in mDirtyFlags by
 * setViewModel, by invalidateAll, and by onFieldChange when the observed uiState LiveData or a
 * child binding reports a change. executeBindings takes and clears those bits under the lock,
 * reads one HomeUiState snapshot, pushes visibility flags and sub-states into the children, and
 * then runs each child's own pending bindings.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    /**
     * Tells mapBindings which slots hold included layouts. Each setIncludes call gives the parent
     * slot, the include tags, the slots those includes land in, and their layout resources.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is one more than the highest slot used (18), and it must match the count passed to
        // mapBindings in the public constructor, or slots 17 and 18 would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The root view in slot 0 directly contains the loading include, which lands in slot 17
        // and becomes the loader binding.
        sIncludes.setIncludes(0, 
            new String[] {"loading_fragment"},
            new int[] {17},
            new int[] {com.selberel.R.layout.loading_fragment});
        // The container in slot 1 holds the three error includes, placed in slots 14, 15 and 16 in
        // the same order as their names and layout ids.
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout", "error_offline_screen_layout", "error_timed_out_layout"},
            new int[] {14, 15, 16},
            new int[] {com.selberel.R.layout.error_bar_layout,
                com.selberel.R.layout.error_offline_screen_layout,
                com.selberel.R.layout.error_timed_out_layout});
        // The container in slot 3 holds seven includes in slots 7 to 13. The carousel layout is
        // listed twice, so slots 12 and 13 are separate instances of one layout that differ only
        // by slot. The argument order in the super call decides which carousel field gets which
        // slot.
        sIncludes.setIncludes(3, 
            new String[] {"home_fragment_skeleton", "home_status_card", "delivery_status_card", "shipment_card_aligners_received", "home_treatment_details_container", "contentful_carousel_fragment", "contentful_carousel_fragment"},
            new int[] {7, 8, 9, 10, 11, 12, 13},
            new int[] {com.selberel.R.layout.home_fragment_skeleton,
                com.selberel.R.layout.home_status_card,
                com.selberel.R.layout.delivery_status_card,
                com.selberel.R.layout.shipment_card_aligners_received,
                com.selberel.R.layout.home_treatment_details_container,
                com.selberel.R.layout.contentful_carousel_fragment,
                com.selberel.R.layout.contentful_carousel_fragment});
        // Views that have an id but are not includes still need a slot, so the parent can expose
        // them as fields.
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is not registered as an include, so the constructor wraps the bare view itself
        // with LabelToolbarBinding.bind.
        sViewsWithIds.put(com.selberel.R.id.toolbar, 6);
        // The view in slot 18 is cast to ComposeView in the private constructor, so this id must
        // stay on a ComposeView in the layout or construction throws ClassCastException.
        sViewsWithIds.put(com.selberel.R.id.ikReviewingForTreatmentNotApprove, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Container in slot 1 that parents the three error includes. It has no id-backed field in the
     * parent and is kept here only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Container in slot 3 that parents the skeleton, the cards, the treatment details and both
     * carousels.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    
    /**
     * mapBindings walks the inflated tree once and fills a 19-entry array by slot, using sIncludes
     * and sViewsWithIds. The private constructor then consumes that array.
     */
    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * In bindings, include slots already hold child binding objects and the other slots hold
     * views. Slot 6 is the exception, because it holds a bare view that is bound here only if it
     * was found.
     */
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local fields this binding observes: id 0 is the uiState LiveData and
        // ids 1 to 11 are the included bindings. This matches the cases in onFieldChange and dirty
        // bits 0x1 to 0x800.
        super(bindingComponent, root, 12
            , (com.selberel.databinding.DeliveryStatusCardBinding) bindings[9]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (com.selberel.databinding.LoadingFragmentBinding) bindings[17]
            , (android.widget.ScrollView) bindings[2]
            , (com.selberel.databinding.ErrorOfflineScreenLayoutBinding) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (com.selberel.databinding.ContentfulCarouselFragmentBinding) bindings[13]
            , (com.selberel.databinding.ContentfulCarouselFragmentBinding) bindings[12]
            , (com.selberel.databinding.ShipmentCardAlignersReceivedBinding) bindings[10]
            , (com.selberel.databinding.HomeFragmentSkeletonBinding) bindings[7]
            , (com.selberel.databinding.HomeStatusCardBinding) bindings[8]
            , (com.selberel.databinding.ErrorTimedOutLayoutBinding) bindings[16]
            , (bindings[6] != null) ? com.selberel.databinding.LabelToolbarBinding.bind((android.view.View) bindings[6]) : null
            , (com.selberel.databinding.HomeTreatmentDetailsContainerBinding) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Each included binding is registered as a child of this one. The toolbar binding built
        // with LabelToolbarBinding.bind is the only include not registered.
        setContainedBinding(this.deliveryStatusCard);
        setContainedBinding(this.errorBar);
        setContainedBinding(this.loader);
        // Clears the tags that mapBindings used to locate these views.
        this.main.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.offlineScreen);
        this.postBuyCard.setTag(null);
        setContainedBinding(this.productBannerCarousel);
        setContainedBinding(this.relatedContentCarousel);
        setContainedBinding(this.shipmentAlignerReceived);
        setContainedBinding(this.skeletonHomeFragment);
        setContainedBinding(this.statusCard);
        setContainedBinding(this.timedOutScreen);
        setContainedBinding(this.treatmentDetailsContainer);
        this.tvWelcome.setTag(null);
        // Stores this binding on the root view so a later lookup or bind on the same view finds
        // it.
        setRootTag(root);
        // Sets the initial bit 0x2000, so the first executeBindings runs both the uiState step and
        // the one-time offline-screen step.
        invalidateAll();
    }

    /**
     * Requests a full rebind of this binding and all eleven children. The children are invalidated
     * here so their own pending work runs in the same pass through executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so earlier bits are dropped. That loses
                // nothing: 0x2000 is inside the 0x3001 mask, so executeBindings still re-reads all
                // of uiState and also hides the offline screen.
                mDirtyFlags = 0x2000L;
        }
        skeletonHomeFragment.invalidateAll();
        statusCard.invalidateAll();
        deliveryStatusCard.invalidateAll();
        shipmentAlignerReceived.invalidateAll();
        treatmentDetailsContainer.invalidateAll();
        relatedContentCarousel.invalidateAll();
        productBannerCarousel.invalidateAll();
        errorBar.invalidateAll();
        offlineScreen.invalidateAll();
        timedOutScreen.invalidateAll();
        loader.invalidateAll();
        // Schedules executeBindings instead of running it immediately, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    /**
     * Returns true if this binding or any child has queued work. Only mDirtyFlags is read under
     * this binding's lock; the children are asked one by one afterwards, and the first true stops
     * the checks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skeletonHomeFragment.hasPendingBindings()) {
            return true;
        }
        if (statusCard.hasPendingBindings()) {
            return true;
        }
        if (deliveryStatusCard.hasPendingBindings()) {
            return true;
        }
        if (shipmentAlignerReceived.hasPendingBindings()) {
            return true;
        }
        if (treatmentDetailsContainer.hasPendingBindings()) {
            return true;
        }
        if (relatedContentCarousel.hasPendingBindings()) {
            return true;
        }
        if (productBannerCarousel.hasPendingBindings()) {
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
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 22 is accepted, and any other id returns false so the caller knows it does
     * not belong to this layout. A non-HomeViewModel object passed with id 22 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id of the viewModel variable
        if (22 == variableId) {
            setViewModel((com.selberel.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x1000, which lies inside the 0x3001 mask, so the next pass
     * re-reads uiState from the new model and moves the slot 0 observer onto its LiveData. A null
     * model is allowed: the pass then binds false flags and null sub-states, which hides every
     * card.
     */
    @Override
    public void setViewModel(@Nullable com.selberel.ui.home.HomeViewModel ViewModel) {
        // Written outside the lock. executeBindings copies mViewModel into a local once, so each
        // pass works with a single model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells listeners on this binding that variable 22 changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to all eleven included bindings so any LiveData they observe follows
     * the same lifecycle. The toolbar binding is not included.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent call sets the owner used by the slot 0 uiState LiveData registration made in
        // executeBindings.
        super.setLifecycleOwner(lifecycleOwner);
        skeletonHomeFragment.setLifecycleOwner(lifecycleOwner);
        statusCard.setLifecycleOwner(lifecycleOwner);
        deliveryStatusCard.setLifecycleOwner(lifecycleOwner);
        shipmentAlignerReceived.setLifecycleOwner(lifecycleOwner);
        treatmentDetailsContainer.setLifecycleOwner(lifecycleOwner);
        relatedContentCarousel.setLifecycleOwner(lifecycleOwner);
        productBannerCarousel.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        offlineScreen.setLifecycleOwner(lifecycleOwner);
        timedOutScreen.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by local field id to the handler that marks that field dirty.
     * The ids must match the flag mapping at the end of the class. A true result tells the parent
     * the change needs a rebind; false means it is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.home.HomeUiState>) object, fieldId);
            case 1 :
                return onChangeDeliveryStatusCard((com.selberel.databinding.DeliveryStatusCardBinding) object, fieldId);
            case 2 :
                return onChangeTreatmentDetailsContainer((com.selberel.databinding.HomeTreatmentDetailsContainerBinding) object, fieldId);
            case 3 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 4 :
                return onChangeShipmentAlignerReceived((com.selberel.databinding.ShipmentCardAlignersReceivedBinding) object, fieldId);
            case 5 :
                return onChangeSkeletonHomeFragment((com.selberel.databinding.HomeFragmentSkeletonBinding) object, fieldId);
            case 6 :
                return onChangeLoader((com.selberel.databinding.LoadingFragmentBinding) object, fieldId);
            case 7 :
                return onChangeOfflineScreen((com.selberel.databinding.ErrorOfflineScreenLayoutBinding) object, fieldId);
            case 8 :
                return onChangeTimedOutScreen((com.selberel.databinding.ErrorTimedOutLayoutBinding) object, fieldId);
            case 9 :
                return onChangeStatusCard((com.selberel.databinding.HomeStatusCardBinding) object, fieldId);
            case 10 :
                return onChangeRelatedContentCarousel((com.selberel.databinding.ContentfulCarouselFragmentBinding) object, fieldId);
            case 11 :
                // Ids 10 and 11 carry the same binding type, so only the id tells the two
                // carousels apart.
                return onChangeProductBannerCarousel((com.selberel.databinding.ContentfulCarouselFragmentBinding) object, fieldId);
        }
        // An id outside 0 to 11 reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1, which drives the full uiState pass. A
     * notification for any narrower property id returns false and requests nothing.
     */
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.home.HomeUiState> ViewModelUiState, int fieldId) {
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every child handler follows the same pattern as the uiState handler, each with its own bit.
     * This one sets 0x2 on a BR._all change. The child's views are refreshed when
     * executeBindingsOn runs it at the end of executeBindings.
     */
    private boolean onChangeDeliveryStatusCard(com.selberel.databinding.DeliveryStatusCardBinding DeliveryStatusCard, int fieldId) {
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTreatmentDetailsContainer(com.selberel.databinding.HomeTreatmentDetailsContainerBinding TreatmentDetailsContainer, int fieldId) {
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShipmentAlignerReceived(com.selberel.databinding.ShipmentCardAlignersReceivedBinding ShipmentAlignerReceived, int fieldId) {
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkeletonHomeFragment(com.selberel.databinding.HomeFragmentSkeletonBinding SkeletonHomeFragment, int fieldId) {
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoader(com.selberel.databinding.LoadingFragmentBinding Loader, int fieldId) {
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineScreen(com.selberel.databinding.ErrorOfflineScreenLayoutBinding OfflineScreen, int fieldId) {
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimedOutScreen(com.selberel.databinding.ErrorTimedOutLayoutBinding TimedOutScreen, int fieldId) {
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusCard(com.selberel.databinding.HomeStatusCardBinding StatusCard, int fieldId) {
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The two carousel handlers take the same binding type and differ only by local id: 10 gives
     * bit 0x400, and 11 gives 0x800.
     */
    private boolean onChangeRelatedContentCarousel(com.selberel.databinding.ContentfulCarouselFragmentBinding RelatedContentCarousel, int fieldId) {
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductBannerCarousel(com.selberel.databinding.ContentfulCarouselFragmentBinding ProductBannerCarousel, int fieldId) {
        if (fieldId == com.selberel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and binds from that copy. Every local starts at false or null, so a
     * null model, an unset LiveData value or a null sub-state leads to hidden views and null
     * states instead of an exception.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen in one synchronized block, so a bit set by another
            // thread after this point schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setViewModel that runs during the pass cannot switch models partway
        // through.
        com.selberel.ui.home.HomeViewModel viewModel = mViewModel;
        boolean viewModelShowStatusCard = false;
        boolean viewModelIsLoading = false;
        androidx.lifecycle.LiveData<com.selberel.ui.home.HomeUiState> viewModelUiState = null;
        boolean viewModelShowMain = false;
        boolean viewModelShowTimeOut = false;
        boolean viewModelShowErrorBanner = false;
        boolean viewModelShowPostBuyNow = false;
        com.selberel.ui.home.HomeUiState viewModelUiStateGetValue = null;
        boolean viewModelShowProgressTile = false;
        boolean viewModelShowShippingReceivedCard = false;
        com.selberel.ui.home.DeliveryStatusCardUiState viewModelUiStateDeliveryStatusCard = null;
        boolean viewModelShowDeliveryStatusCard = false;
        com.selberel.ui.home.StatusCardUiState viewModelUiStateStatusCard = null;
        com.selberel.utils.carousel.CarouselSliderUiState viewModelUiStateProductBannerSlider = null;
        com.selberel.ui.home.ErrorBannerUiState viewModelUiStateErrorBannerUiState = null;
        java.lang.String viewModelUiStateTitleOptional = null;
        com.selberel.utils.carousel.CarouselSliderUiState viewModelUiStateBlogPostSlider = null;
        com.selberel.ui.home.StatusCardUiState viewModelUiStateShippingReceivedCard = null;
        com.selberel.ui.home.TimedOutUiState viewModelUiStateTimedOutUiState = null;
        com.selberel.ui.home.OldProgressTileUiState viewModelUiStateProgressTile = null;
        boolean viewModelProductBannerSliderVisible = false;
        boolean viewModelBlogPostSliderVisible = false;

        // 0x3001 is the OR of the uiState change (0x1), a new model (0x1000) and a full invalidate
        // (0x2000). Example: after setViewModel alone, dirtyFlags is 0x1000, and 0x1000 & 0x3001 =
        // 0x1000, so this block runs. A child change alone, 0x2, gives 0 and skips it.
        if ((dirtyFlags & 0x3001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Runs even when viewModelUiState is null. Passing null drops the observer on any
                // earlier LiveData, so a replaced or cleared model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelUiState);

                // getValue is null until the LiveData has a value. In that case every flag below
                // stays false and every sub-state stays null.
                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }

                // All fields come from one HomeUiState object, so the views written below reflect
                // a single consistent state.
                if (viewModelUiStateGetValue != null) {
                    // read viewModel.uiState.getValue().statusCard
                    viewModelUiStateStatusCard = viewModelUiStateGetValue.getStatusCard();
                    // read viewModel.uiState.getValue().productBannerSlider
                    viewModelUiStateProductBannerSlider = viewModelUiStateGetValue.getProductBannerSlider();
                    // read viewModel.uiState.getValue().showStatusCard
                    viewModelShowStatusCard = viewModelUiStateGetValue.getShowStatusCard();
                    // read viewModel.uiState.getValue().errorBannerUiState
                    viewModelUiStateErrorBannerUiState = viewModelUiStateGetValue.getErrorBannerUiState();
                    // read viewModel.uiState.getValue().showDeliveryStatusCard
                    viewModelShowDeliveryStatusCard = viewModelUiStateGetValue.getShowDeliveryStatusCard();
                    // read viewModel.uiState.getValue().titleOptional
                    viewModelUiStateTitleOptional = viewModelUiStateGetValue.getTitleOptional();
                    // read viewModel.uiState.getValue().showProgressTile
                    viewModelShowProgressTile = viewModelUiStateGetValue.getShowProgressTile();
                    // read viewModel.uiState.getValue().blogPostSlider
                    viewModelUiStateBlogPostSlider = viewModelUiStateGetValue.getBlogPostSlider();
                    // read viewModel.uiState.getValue().shippingReceivedCard
                    viewModelUiStateShippingReceivedCard = viewModelUiStateGetValue.getShippingReceivedCard();
                    // read viewModel.uiState.getValue().showMain
                    viewModelShowMain = viewModelUiStateGetValue.getShowMain();
                    // read viewModel.uiState.getValue().timedOutUiState
                    viewModelUiStateTimedOutUiState = viewModelUiStateGetValue.getTimedOutUiState();
                    // read viewModel.uiState.getValue().progressTile
                    viewModelUiStateProgressTile = viewModelUiStateGetValue.getProgressTile();
                    // read viewModel.uiState.getValue().showTimeOut
                    viewModelShowTimeOut = viewModelUiStateGetValue.getShowTimeOut();
                    // read viewModel.uiState.getValue().showShippingReceivedCard
                    viewModelShowShippingReceivedCard = viewModelUiStateGetValue.getShowShippingReceivedCard();
                    // read viewModel.uiState.getValue().showErrorBanner
                    viewModelShowErrorBanner = viewModelUiStateGetValue.getShowErrorBanner();
                    // read viewModel.uiState.getValue().showPostBuyNow
                    viewModelShowPostBuyNow = viewModelUiStateGetValue.getShowPostBuyNow();
                    // read viewModel.uiState.getValue().isLoading
                    viewModelIsLoading = viewModelUiStateGetValue.isLoading();
                    // read viewModel.uiState.getValue().deliveryStatusCard
                    viewModelUiStateDeliveryStatusCard = viewModelUiStateGetValue.getDeliveryStatusCard();
                }

                // Carousel visibility comes from the slider state itself rather than from a show
                // flag on HomeUiState. A null slider leaves the flag false, which hides that
                // carousel.
                if (viewModelUiStateProductBannerSlider != null) {
                    // read viewModel.uiState.getValue().productBannerSlider.isVisible
                    viewModelProductBannerSliderVisible = viewModelUiStateProductBannerSlider.isVisible();
                }

                if (viewModelUiStateBlogPostSlider != null) {
                    // read viewModel.uiState.getValue().blogPostSlider.isVisible
                    viewModelBlogPostSliderVisible = viewModelUiStateBlogPostSlider.isVisible();
                }
        }
        // Uses the same mask as the read block, so views are written only when their inputs were
        // just recomputed. Otherwise the locals still hold defaults, and writing them would hide
        // every card.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.deliveryStatusCard.setDeliveryStatus(viewModelUiStateDeliveryStatusCard);
            // Each child root is shown or hidden by its matching flag, and the child receives its
            // sub-state, which it binds in its own pass.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.deliveryStatusCard.getRoot(), viewModelShowDeliveryStatusCard);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.errorBar.getRoot(), viewModelShowErrorBanner);
            this.errorBar.setUiState(viewModelUiStateErrorBannerUiState);
            // main (slot 2) and postBuyCard (slot 5) are views in this layout, not includes, so
            // they are toggled directly.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.main, viewModelShowMain);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.postBuyCard, viewModelShowPostBuyNow);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.productBannerCarousel.getRoot(), viewModelProductBannerSliderVisible);
            this.productBannerCarousel.setSliderUiState(viewModelUiStateProductBannerSlider);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.relatedContentCarousel.getRoot(), viewModelBlogPostSliderVisible);
            this.relatedContentCarousel.setSliderUiState(viewModelUiStateBlogPostSlider);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.shipmentAlignerReceived.getRoot(), viewModelShowShippingReceivedCard);
            this.shipmentAlignerReceived.setStatusCard(viewModelUiStateShippingReceivedCard);
            // The skeleton is shown exactly while isLoading is true. The loader include's
            // visibility is never set anywhere in this class.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.skeletonHomeFragment.getRoot(), viewModelIsLoading);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.statusCard.getRoot(), viewModelShowStatusCard);
            this.statusCard.setStatusCard(viewModelUiStateStatusCard);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.timedOutScreen.getRoot(), viewModelShowTimeOut);
            this.timedOutScreen.setUiState(viewModelUiStateTimedOutUiState);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.treatmentDetailsContainer.getRoot(), viewModelShowProgressTile);
            this.treatmentDetailsContainer.setProgressTile(viewModelUiStateProgressTile);
            // tvWelcome receives the nullable titleOptional string directly from the state.
            com.selberel.utils.providers.TextInfoKt.optionalText(this.tvWelcome, viewModelUiStateTitleOptional);
        }
        // 0x2000 is set only by invalidateAll and by the all-ones initial value of mDirtyFlags, so
        // later uiState updates never change the offline screen from here.
        if ((dirtyFlags & 0x2000L) != 0) {
            // the offline screen starts hidden on the first binding
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.offlineScreen.getRoot(), false);
        }
        // Children run after their inputs are set above, so they bind the new sub-states in this
        // same pass. The order matches the other per-child loops in this class.
        executeBindingsOn(skeletonHomeFragment);
        executeBindingsOn(statusCard);
        executeBindingsOn(deliveryStatusCard);
        executeBindingsOn(shipmentAlignerReceived);
        executeBindingsOn(treatmentDetailsContainer);
        executeBindingsOn(relatedContentCarousel);
        executeBindingsOn(productBannerCarousel);
        executeBindingsOn(errorBar);
        executeBindingsOn(offlineScreen);
        executeBindingsOn(timedOutScreen);
        executeBindingsOn(loader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): deliveryStatusCard
        flag 2 (0x4L): treatmentDetailsContainer
        flag 3 (0x8L): errorBar
        flag 4 (0x10L): shipmentAlignerReceived
        flag 5 (0x20L): skeletonHomeFragment
        flag 6 (0x40L): loader
        flag 7 (0x80L): offlineScreen
        flag 8 (0x100L): timedOutScreen
        flag 9 (0x200L): statusCard
        flag 10 (0x400L): relatedContentCarousel
        flag 11 (0x800L): productBannerCarousel
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
