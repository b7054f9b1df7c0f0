/*
 * Keeps the track-progress-photos screen in step with its view model. The constructor maps the
 * inflated view tree into 14 slots, wires nine included child bindings and the add-photo click
 * callback, then marks everything dirty. Changes reach mDirtyFlags from three sources:
 * setViewModel, the observed uiState LiveData in local field slot 2, and the child bindings
 * through onFieldChange. executeBindings takes a snapshot of the flags, reads uiState once, pushes
 * toolbar, tab bar, empty view and posting-photo state into views and children, then flushes every
 * child. Clicks on the add-photo button come back through _internalCallbackOnClick, which reads
 * the view model again at click time.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TrackProgressPhotosFragmentBindingImpl extends TrackProgressPhotosFragmentBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which of the 14 binding slots hold included layouts rather than plain
     * views, grouped by the slot of the parent view that contains them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 14 must equal the slot count passed to mapBindings in the public
        // constructor, and covers slots 0 to 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Names, target slots and layout ids line up by position. For example the second entry,
        // error_bar_layout, lands in slot 5, which the private constructor casts to
        // ErrorBarLayoutBinding for errorBar.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "error_bar_layout", "error_offline_screen_layout", "error_timed_out_layout", "track_progress_photos_empty", "track_progress_photos_content", "layout_load_post_photo_dialog", "alert_dialog_fragment"},
            new int[] {4, 5, 6, 7, 9, 10, 11, 12},
            new int[] {com.selberel.R.layout.layout_toolbar, com.selberel.R.layout.error_bar_layout, com.selberel.R.layout.error_offline_screen_layout, com.selberel.R.layout.error_timed_out_layout, com.selberel.R.layout.track_progress_photos_empty, com.selberel.R.layout.track_progress_photos_content, com.selberel.R.layout.layout_load_post_photo_dialog, com.selberel.R.layout.alert_dialog_fragment});
        // Slot 1 is the FrameLayout passed as layoutToggleButton; its single include fills slot 8,
        // which becomes mboundView1.
        sIncludes.setIncludes(1, 
            new String[] {"progress_toggle_button"},
            new int[] {8},
            new int[] {com.selberel.R.layout.progress_toggle_button});
        // Lists views found by resource id instead of by binding tag; progress_bar fills slot 13,
        // which becomes the ProgressBar argument of the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selberel.R.id.progress_bar, 13);
    }
    /**
     * Toggle-button binding included inside layoutToggleButton. It has no field in the parent
     * type, so this class alone invalidates, binds and flushes it.
     */
    @Nullable
    private final com.selberel.databinding.ProgressToggleButtonBinding mboundView1;
    /**
     * The single click listener for fabAddPhoto, built with source id 1; every click it receives
     * is forwarded to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public TrackProgressPhotosFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-entry array from the view tree using the tag and id tables above;
        // the private constructor then reads that array by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TrackProgressPhotosFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local field slots, matching cases 0 to 8 in onFieldChange. The
        // casts must stay in the order of the parent constructor's parameters, since each array
        // index is tied to exactly one view or included binding.
        super(bindingComponent, root, 9
            , (android.view.View) bindings[3]
            , (com.selberel.databinding.AlertDialogFragmentBinding) bindings[12]
            , (com.selberel.databinding.TrackProgressPhotosEmptyBinding) bindings[9]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.selberel.databinding.LayoutLoadPostPhotoDialogBinding) bindings[11]
            , (com.selberel.databinding.ErrorOfflineScreenLayoutBinding) bindings[6]
            , (com.selberel.databinding.TrackProgressPhotosContentBinding) bindings[10]
            , (android.widget.ProgressBar) bindings[13]
            , (com.selberel.databinding.ErrorTimedOutLayoutBinding) bindings[7]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[4]
            );
        // Clears the tag that mapBindings used to locate this view once its slot has been read.
        this.blockScreen.setTag(null);
        // Each setContainedBinding registers an included binding with this one as its container;
        // every include in slots 4 to 12 goes through it.
        setContainedBinding(this.dialogUploadFailed);
        setContainedBinding(this.emptyView);
        setContainedBinding(this.errorBar);
        this.fabAddPhoto.setTag(null);
        this.layoutContainer.setTag(null);
        this.layoutToggleButton.setTag(null);
        setContainedBinding(this.loadingPostPhoto);
        // mboundView1 belongs only to this class, so it is assigned here after the parent
        // constructor. It must be set before invalidateAll below, which calls into it.
        this.mboundView1 = (com.selberel.databinding.ProgressToggleButtonBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        setContainedBinding(this.offlineScreen);
        setContainedBinding(this.photoContent);
        setContainedBinding(this.timedOutScreen);
        setContainedBinding(this.toolbar);
        // Tags the root with this binding so the binding can later be found from the root view.
        setRootTag(root);
        mCallback40 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Runs last so that every field and child binding already exists; it marks the whole
        // screen dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x400 alone means a full rebind and replaces
                // the all-ones starting value. Because 0x400 lies inside the 0x604 mask, the next
                // executeBindings re-reads uiState.
                mDirtyFlags = 0x400L;
        }
        // Children are invalidated outside this object's lock; each child guards its own flags.
        toolbar.invalidateAll();
        errorBar.invalidateAll();
        offlineScreen.invalidateAll();
        timedOutScreen.invalidateAll();
        mboundView1.invalidateAll();
        emptyView.invalidateAll();
        photoContent.invalidateAll();
        loadingPostPhoto.invalidateAll();
        dialogUploadFailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, under the lock. Any child with work pending
        // then also counts, so the result is true if anything in the tree still needs binding.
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (photoContent.hasPendingBindings()) {
            return true;
        }
        if (loadingPostPhoto.hasPendingBindings()) {
            return true;
        }
        if (dialogUploadFailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 22 is accepted. Any other id returns false and changes nothing, so the caller
        // can tell the variable does not belong to this layout.
        boolean variableSet = true;
        // 22: id of the viewModel variable
        if (22 == variableId) {
            setViewModel((com.selberel.ui.progress.photos.TrackProgressPhotosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selberel.ui.progress.photos.TrackProgressPhotosViewModel ViewModel) {
        // Null is accepted; the next executeBindings then finds no LiveData and binds the default
        // values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 marks a new view model; 0x200 & 0x604 is non-zero, so the next bind
            // re-reads uiState from the new model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(22);
        // Schedules executeBindings rather than running it at once, so several setter calls in a
        // row share one bind pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every included binding, so their LiveData observations follow
        // the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        offlineScreen.setLifecycleOwner(lifecycleOwner);
        timedOutScreen.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        photoContent.setLifecycleOwner(lifecycleOwner);
        loadingPostPhoto.setLifecycleOwner(lifecycleOwner);
        dialogUploadFailed.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change by local field slot: 0 errorBar, 1 loadingPostPhoto, 2 the uiState
     * LiveData, 3 toolbar, 4 photoContent, 5 offlineScreen, 6 timedOutScreen, 7 emptyView, 8
     * dialogUploadFailed. An unknown slot returns false, meaning nothing was marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLoadingPostPhoto((com.selberel.databinding.LayoutLoadPostPhotoDialogBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.TrackProgressPhotosUiState>) object, fieldId);
            case 3 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
            case 4 :
                return onChangePhotoContent((com.selberel.databinding.TrackProgressPhotosContentBinding) object, fieldId);
            case 5 :
                return onChangeOfflineScreen((com.selberel.databinding.ErrorOfflineScreenLayoutBinding) object, fieldId);
            case 6 :
                return onChangeTimedOutScreen((com.selberel.databinding.ErrorTimedOutLayoutBinding) object, fieldId);
            case 7 :
                return onChangeEmptyView((com.selberel.databinding.TrackProgressPhotosEmptyBinding) object, fieldId);
            case 8 :
                return onChangeDialogUploadFailed((com.selberel.databinding.AlertDialogFragmentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper reacts only to field id 0, setting its own bit and returning true; any
     * other field id is ignored. All child bits fall outside the 0x604 mask, so they cause no
     * re-read; those children bind themselves through executeBindingsOn.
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
    private boolean onChangeLoadingPostPhoto(com.selberel.databinding.LayoutLoadPostPhotoDialogBinding LoadingPostPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the uiState LiveData registered in executeBindings. A new value sets 0x4, which
     * lies inside the 0x604 mask, so the next bind reads the new state.
     */
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.TrackProgressPhotosUiState> ViewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhotoContent(com.selberel.databinding.TrackProgressPhotosContentBinding PhotoContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineScreen(com.selberel.databinding.ErrorOfflineScreenLayoutBinding OfflineScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimedOutScreen(com.selberel.databinding.ErrorTimedOutLayoutBinding TimedOutScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(com.selberel.databinding.TrackProgressPhotosEmptyBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogUploadFailed(com.selberel.databinding.AlertDialogFragmentBinding DialogUploadFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only the bits in 0x604 lead to reading and pushing state: full rebind 0x400, new view model
     * 0x200 and new uiState value 0x4. Every child is flushed on every pass regardless of those
     * bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selberel.ui.progress.photos.TrackProgressPhotosViewModel viewModel = mViewModel;
        // These are the defaults used when the view model, its LiveData or the current value is
        // null: not posting, and null for toolbar, empty view and tab bar.
        boolean androidViewModelsTrackProgressPhotosUiStateIsPostingPhoto = false;
        androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.TrackProgressPhotosUiState> androidViewModelsTrackProgressPhotosUiStateLiveData = null;
        com.selberel.ui.base.uiState.ToolbarUiState androidViewModelsTrackProgressPhotosUiStateToolbar = null;
        com.selberel.ui.progress.photos.TrackProgressPhotosUiState.EmptyView androidViewModelsTrackProgressPhotosUiStateEmptyView = null;
        com.selberel.ui.progress.ProgressToggleButtonUiState androidViewModelsTrackProgressPhotosUiStateTabBar = null;
        com.selberel.ui.progress.photos.TrackProgressPhotosUiState androidViewModelsTrackProgressPhotosUiStateValue = null;
        boolean viewModelsTrackProgressPhotosUiStateIsPostingPhotoViewModelUiStateViewVISIBLEViewINVISIBLE = false;

        // Example: after setViewModel the flags hold 0x200, and 0x200 & 0x604 = 0x200, so state is
        // read. After only an errorBar change they hold 0x1, and 0x1 & 0x604 = 0, so both this
        // block and the next are skipped.
        if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uiState
                    androidViewModelsTrackProgressPhotosUiStateLiveData = viewModel.getUiState();
                }
                // Registering slot 2 on every read keeps the observed LiveData in step with the
                // current view model, so its emissions reach onChangeViewModelUiState.
                updateLiveDataRegistration(2, androidViewModelsTrackProgressPhotosUiStateLiveData);


                if (androidViewModelsTrackProgressPhotosUiStateLiveData != null) {
                    // read viewModel.uiState.getValue()
                    androidViewModelsTrackProgressPhotosUiStateValue = androidViewModelsTrackProgressPhotosUiStateLiveData.getValue();
                }


                // With a null value, all four reads are skipped and the defaults above stand.
                if (androidViewModelsTrackProgressPhotosUiStateValue != null) {
                    // read viewModel.uiState.getValue().getTabBar()
                    androidViewModelsTrackProgressPhotosUiStateTabBar = androidViewModelsTrackProgressPhotosUiStateValue.getTabBar();
                    // read viewModel.uiState.getValue().getPostingPhoto()
                    androidViewModelsTrackProgressPhotosUiStateIsPostingPhoto = androidViewModelsTrackProgressPhotosUiStateValue.getPostingPhoto();
                    // read viewModel.uiState.getValue().getToolbar()
                    androidViewModelsTrackProgressPhotosUiStateToolbar = androidViewModelsTrackProgressPhotosUiStateValue.getToolbar();
                    // read viewModel.uiState.getValue().getEmptyView()
                    androidViewModelsTrackProgressPhotosUiStateEmptyView = androidViewModelsTrackProgressPhotosUiStateValue.getEmptyView();
                }

                // the add-photo button is active only while no photo is being posted
                viewModelsTrackProgressPhotosUiStateIsPostingPhotoViewModelUiStateViewVISIBLEViewINVISIBLE = !androidViewModelsTrackProgressPhotosUiStateIsPostingPhoto;
        }
        // Uses the same mask as the read block, so views are updated exactly when their values
        // were just read.
        if ((dirtyFlags & 0x604L) != 0) {
            // The same posting-photo flag drives blockScreen here and the loadingPostPhoto root
            // below. For example, while a photo is posting both receive true, and fabAddPhoto
            // receives false for focus and clicks.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.blockScreen, androidViewModelsTrackProgressPhotosUiStateIsPostingPhoto);
            this.emptyView.setEmptyView(androidViewModelsTrackProgressPhotosUiStateEmptyView);
            this.fabAddPhoto.setFocusable(viewModelsTrackProgressPhotosUiStateIsPostingPhotoViewModelUiStateViewVISIBLEViewINVISIBLE);
            // The third argument sets whether the view is clickable. While posting, the listener
            // stays attached but the button is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.fabAddPhoto, mCallback40, viewModelsTrackProgressPhotosUiStateIsPostingPhotoViewModelUiStateViewVISIBLEViewINVISIBLE);
            this.mboundView1.setToggleButtonElements(androidViewModelsTrackProgressPhotosUiStateTabBar);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.loadingPostPhoto.getRoot(), androidViewModelsTrackProgressPhotosUiStateIsPostingPhoto);
            this.toolbar.setToolbar(androidViewModelsTrackProgressPhotosUiStateToolbar);
        }
        // Children run after this binding has pushed new inputs into them, so each one binds with
        // this pass's values.
        executeBindingsOn(toolbar);
        executeBindingsOn(errorBar);
        executeBindingsOn(offlineScreen);
        executeBindingsOn(timedOutScreen);
        executeBindingsOn(mboundView1);
        executeBindingsOn(emptyView);
        executeBindingsOn(photoContent);
        executeBindingsOn(loadingPostPhoto);
        executeBindingsOn(dialogUploadFailed);
    }

    /**
     * Runs for a click delivered by mCallback40; sourceId is not checked because 1 is the only
     * callback id. It re-reads viewModel, uiState, the current value and its empty view at click
     * time, then runs the empty view's button action.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selberel.ui.progress.photos.TrackProgressPhotosViewModel viewModel = mViewModel;
        // viewModel.uiState.getValue().getEmptyView()
        com.selberel.ui.progress.photos.TrackProgressPhotosUiState.EmptyView androidViewModelsTrackProgressPhotosUiStateEmptyView = null;
        // viewModel.uiState.getValue()
        com.selberel.ui.progress.photos.TrackProgressPhotosUiState androidViewModelsTrackProgressPhotosUiStateValue = null;
        // viewModel.uiState != null
        boolean viewModelUiStateJavaLangObjectNull = false;
        // viewModel.uiState
        androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.TrackProgressPhotosUiState> viewModelUiState = null;
        // viewModel.uiState.getValue() != null
        boolean androidViewModelsTrackProgressPhotosUiStateValueJavaLangObjectNull = false;
        // viewModel.uiState.getValue().getEmptyView() != null
        boolean androidViewModelsTrackProgressPhotosUiStateEmptyViewJavaLangObjectNull = false;
        // viewModel.uiState.getValue().getEmptyView().getButtonAction()
        Function0<Unit> androidViewModelsTrackProgressPhotosUiStateEmptyViewButtonAction = null;
        // viewModel.uiState.getValue().getEmptyView().getButtonAction() != null
        boolean androidViewModelsTrackProgressPhotosUiStateEmptyViewButtonActionJavaLangObjectNull = false;

        // Each step is guarded by the one before it, so a null anywhere along the chain makes the
        // click do nothing. This covers a click before a view model is set, or before uiState has
        // a value.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelUiState = viewModel.getUiState();

            viewModelUiStateJavaLangObjectNull = (viewModelUiState) != (null);
            if (viewModelUiStateJavaLangObjectNull) {
                androidViewModelsTrackProgressPhotosUiStateValue = viewModelUiState.getValue();

                androidViewModelsTrackProgressPhotosUiStateValueJavaLangObjectNull = (androidViewModelsTrackProgressPhotosUiStateValue) != (null);
                if (androidViewModelsTrackProgressPhotosUiStateValueJavaLangObjectNull) {
                    androidViewModelsTrackProgressPhotosUiStateEmptyView = androidViewModelsTrackProgressPhotosUiStateValue.getEmptyView();

                    androidViewModelsTrackProgressPhotosUiStateEmptyViewJavaLangObjectNull = (androidViewModelsTrackProgressPhotosUiStateEmptyView) != (null);
                    if (androidViewModelsTrackProgressPhotosUiStateEmptyViewJavaLangObjectNull) {
                        androidViewModelsTrackProgressPhotosUiStateEmptyViewButtonAction = androidViewModelsTrackProgressPhotosUiStateEmptyView.getButtonAction();

                        androidViewModelsTrackProgressPhotosUiStateEmptyViewButtonActionJavaLangObjectNull = (androidViewModelsTrackProgressPhotosUiStateEmptyViewButtonAction) != (null);
                        if (androidViewModelsTrackProgressPhotosUiStateEmptyViewButtonActionJavaLangObjectNull) {
                            // The action's Unit result is discarded.
                            androidViewModelsTrackProgressPhotosUiStateEmptyViewButtonAction.invoke();
                        }
                    }
                }
            }
        }
    }
    /**
     * Bit layout: 0x1 errorBar, 0x2 loadingPostPhoto, 0x4 uiState value, 0x8 toolbar, 0x10
     * photoContent, 0x20 offlineScreen, 0x40 timedOutScreen, 0x80 emptyView, 0x100
     * dialogUploadFailed, 0x200 view model, 0x400 full rebind. It is guarded by this object's
     * lock, and invalidateAll in the constructor overwrites the all-ones start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
