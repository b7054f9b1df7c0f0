/*
 * Binds support_fragment by mapping the layout into nineteen slots, nesting the two carousel
 * bindings and the error bar binding, and pushing the view model's UI state into the carousels. A
 * change arrives either through setViewModel or through the observed uiState LiveData, and each
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears the flags
 * under the lock, then reads the model chain outside it. It updates the carousels when a relevant
 * bit is set and always lets the three nested bindings run their own pending work. Bits: 0x1 error
 * bar, 0x2 uiState, 0x4 second carousel, 0x8 first carousel, 0x10 view model, 0x20 full
 * invalidation.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class SupportFragmentBindingImpl extends SupportFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the ConstraintLayout) holds the error bar include in slot 6. Slot 2 (the
        // LinearLayout) holds both carousel includes in slots 4 and 5. The 19 must equal the slot
        // count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {6},
            new int[] { R.layout.error_bar_layout});
        sIncludes.setIncludes(2, 
            new String[] {"contentful_carousel_fragment", "contentful_carousel_fragment"},
            new int[] {4, 5},
            new int[] { R.layout.contentful_carousel_fragment,
                        R.layout.contentful_carousel_fragment});
        sViewsWithIds = new SparseIntArray();
        // These are plain id lookups. The toolbar in slot 3 is kept as a view and only turned into
        // a LabelToolbarBinding in the constructor.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.sv_support, 7);
        sViewsWithIds.put(R.id.aligner_guide_container, 8);
        sViewsWithIds.put(R.id.img_aligner_guide, 9);
        sViewsWithIds.put(R.id.tv_aligner_guide, 10);
        sViewsWithIds.put(R.id.faq_container, 11);
        sViewsWithIds.put(R.id.img_faq, 12);
        sViewsWithIds.put(R.id.tv_faq, 13);
        sViewsWithIds.put(R.id.cv_chat, 14);
        sViewsWithIds.put(R.id.cl_container_card_chat, 15);
        sViewsWithIds.put(R.id.tv_chat_card_title, 16);
        sViewsWithIds.put(R.id.tv_chat_card_label, 17);
        sViewsWithIds.put(R.id.iv_chat, 18);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public SupportFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SupportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves ids 0 to 3, which onFieldChange maps to the error bar,
        // the uiState LiveData, the second carousel and the first carousel. If slot 3 is empty,
        // toolbar is passed as null.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.selberel.databinding.ContentfulCarouselFragmentBinding) bindings[4]
            , (com.selberel.databinding.ContentfulCarouselFragmentBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ScrollView) bindings[7]
            , (bindings[3] != null) ? com.selberel.databinding.LabelToolbarBinding.bind((View) bindings[3]) : null
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // Nesting the includes lets their rebind requests go through this binding.
        setContainedBinding(this.carouselOne);
        setContainedBinding(this.carouselTwo);
        setContainedBinding(this.errorBar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that marked this container during mapping. The three containers carry no
        // bindings of their own.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Bit 0x20 makes that pass read the view model even though none
        // is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with only the full-invalidation bit, which
                // falls inside the 0x32 mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated separately because executeBindings only runs work already
        // pending in them.
        carouselOne.invalidateAll();
        carouselTwo.invalidateAll();
        errorBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any nested binding with pending work keeps this binding pending.
        if (carouselOne.hasPendingBindings()) {
            return true;
        }
        if (carouselTwo.hasPendingBindings()) {
            return true;
        }
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the only variable this layout routes, and it goes to setViewModel. Any other id
        // is reported as not set and ignored.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.support.SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selberel.ui.support.SupportViewModel ViewModel) {
        // The model is stored before the flag is set, so a pass triggered by the flag sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside the 0x32 mask, so the next pass rereads uiState and moves the
            // LiveData observer to the new model.
            mDirtyFlags |= 0x10L;
        }
        // This is the same id that setVariable routes here, so observers of this binding learn
        // that the model changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // All three includes get the same owner. LiveData registered through
        // updateLiveDataRegistration is only observed while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        carouselOne.setLifecycleOwner(lifecycleOwner);
        carouselTwo.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed field changes. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 1 :
                // The unchecked cast relies on local field 1 only ever being registered with the
                // uiState LiveData in executeBindings.
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.support.SupportUiState>) object, fieldId);
            case 2 :
                return onChangeCarouselTwo((com.selberel.databinding.ContentfulCarouselFragmentBinding) object, fieldId);
            case 3 :
                return onChangeCarouselOne((com.selberel.databinding.ContentfulCarouselFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        // Bit 0x1 lies outside the 0x32 mask, so an error bar change only leads to
        // executeBindingsOn(errorBar) on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.support.SupportUiState> ViewModelUiState, int fieldId) {
        // fieldId 0 stands for a change of the whole value. Bit 0x2 falls inside the 0x32 mask, so
        // the carousels are rebound on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarouselTwo(com.selberel.databinding.ContentfulCarouselFragmentBinding CarouselTwo, int fieldId) {
        // Bits 0x4 and 0x8 also lie outside the mask, so the slider state is not reread for them
        // and only the nested carousel runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarouselOne(com.selberel.databinding.ContentfulCarouselFragmentBinding CarouselOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and resetting under the lock means a flag set during this pass is kept for
        // the next one rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selberel.ui.support.SupportViewModel viewModel = mViewModel;
        boolean isSliderTwoVisible = false;
        com.selberel.utils.carousel.CarouselSliderUiState sliderTwo = null;
        boolean isSliderOneVisible = false;
        androidx.lifecycle.LiveData<com.selberel.ui.support.SupportUiState> viewModelUiState = null;
        com.selberel.utils.carousel.CarouselSliderUiState sliderOne = null;
        com.selberel.ui.support.SupportUiState uiState = null;

        // 0x32 combines 0x20, 0x10 and 0x2. Example: after only setViewModel, dirtyFlags is 0x10,
        // and 0x10 & 0x32 = 0x10, so this branch runs. After only a second-carousel change, 0x4 &
        // 0x32 = 0, so it is skipped.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Called even when viewModelUiState is null, so a listener on the previous model's
                // LiveData is dropped. Otherwise it points local field 1 at the current LiveData.
                updateLiveDataRegistration(1, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.value
                    uiState = viewModelUiState.getValue();
                }


                // Any null link in the chain leaves the defaults: both sliders null and both
                // visibility flags false.
                if (uiState != null) {
                    // read uiState.blogSlider2
                    sliderTwo = uiState.getBlogSlider2();
                    // read uiState.blogSlider1
                    sliderOne = uiState.getBlogSlider1();
                }


                if (sliderTwo != null) {
                    // read sliderTwo.isVisible
                    isSliderTwoVisible = sliderTwo.isVisible();
                }


                if (sliderOne != null) {
                    // read sliderOne.isVisible
                    isSliderOneVisible = sliderOne.isVisible();
                }
        }
        // Same mask as above, so views are written only when their values were just computed. With
        // a null model, both carousels get isViewVisible with false and a null slider state.
        if ((dirtyFlags & 0x32L) != 0) {

            com.selberel.utils.ViewBindingsKt.isViewVisible(this.carouselOne.getRoot(), isSliderOneVisible);
            this.carouselOne.setSliderUiState(sliderOne);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.carouselTwo.getRoot(), isSliderTwoVisible);
            this.carouselTwo.setSliderUiState(sliderTwo);
        }
        // Runs pending work in the includes on every pass, including passes triggered only by
        // their own bits.
        executeBindingsOn(carouselOne);
        executeBindingsOn(carouselTwo);
        executeBindingsOn(errorBar);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x20 before the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
