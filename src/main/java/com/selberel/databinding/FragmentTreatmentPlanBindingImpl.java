/*
 * Binds the treatment plan screen by mapping the inflated view tree into an array of views and
 * included child bindings, then filling four labelled rows and a subtitle from two variables.
 * Labels and subtitle come from the view model's observed screen LiveData, while row values come
 * from the separate case data object; each source has its own dirty bit, so a change to one
 * rewrites only its half. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits, pushes values into the rows, then
 * runs each of the seven contained bindings.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

public class FragmentTreatmentPlanBindingImpl extends FragmentTreatmentPlanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Records, per parent view slot, which layouts are included and where their bindings land:
        // under slot 1 the skeleton goes to 5 and the error bar to 11; under slot 3 the four
        // simple items go to 6 to 9 and the mini card to 10. The size 14 matches the array length
        // passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_treatment_plan_skeleton", "error_bar_layout"},
            new int[] {5, 11},
            new int[] {com.selberel.R.layout.fragment_treatment_plan_skeleton,
                com.selberel.R.layout.error_bar_layout});
        sIncludes.setIncludes(3, 
            new String[] {"layout_simple_item", "layout_simple_item", "layout_simple_item", "layout_simple_item", "mini_card_layout"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {com.selberel.R.layout.layout_simple_item, com.selberel.R.layout.layout_simple_item,
                com.selberel.R.layout.layout_simple_item, com.selberel.R.layout.layout_simple_item,
                com.selberel.R.layout.mini_card_layout});
        // Views found by resource id, with fixed slots in the binding array; slots 0 to 3 have no
        // entry here and are located by their tags instead, which is why their tags are cleared in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.wv_3D_treatment_plan, 12);
        sViewsWithIds.put(R.id.container, 13);
    }
    /**
     * The root coordinator (slot 0) and the constraint layout hosting the skeleton and error bar
     * includes (slot 1) are held privately, only so their tags can be cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentTreatmentPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 14-slot array laid out as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTreatmentPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields are reserved, matching ids 0 to 7 in onFieldChange. Array entries are
        // handed positionally to the superclass fields. The toolbar at slot 4 is wrapped with
        // LabelToolbarBinding.bind only when present and is never registered as a contained
        // binding, so nothing here invalidates or executes it.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[11]
            , (com.selberel.databinding.LayoutSimpleItemBinding) bindings[6]
            , (com.selberel.databinding.LayoutSimpleItemBinding) bindings[9]
            , (com.selberel.databinding.LayoutSimpleItemBinding) bindings[8]
            , (com.selberel.databinding.LayoutSimpleItemBinding) bindings[7]
            , (com.selberel.databinding.MiniCardLayoutBinding) bindings[10]
            , bindings[4] != null ? com.selberel.databinding.LabelToolbarBinding.bind((android.view.View) bindings[4]) : null
            , (com.selberel.databinding.FragmentTreatmentPlanSkeletonBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[12]
            );
        // Tags on slots 0 to 3 served only to locate those views during mapBindings; they are
        // cleared once the references are held.
        this.clCards.setTag(null);
        // Registers each included binding as a child of this one; the same seven are invalidated,
        // checked, given a lifecycle owner and executed together in the methods below.
        setContainedBinding(this.errorBar);
        setContainedBinding(this.lyStartDate);
        setContainedBinding(this.lySupervisedBy);
        setContainedBinding(this.lyTotalAligners);
        setContainedBinding(this.lyTraetmentTime);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.mcTratmentPlanCard);
        setContainedBinding(this.treatmentPlanSkeleton);
        this.tvSubtitle.setTag(null);
        // Tags root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll touches each child
        // binding; it also replaces the all-ones initial mDirtyFlags with the single full-refresh
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10, which lies in both masks tested by executeBindings (0x580 and
                // 0x600), so the next pass recomputes both labels and values. Children are
                // invalidated one by one because their flags are their own.
                mDirtyFlags = 0x400L;
        }
        treatmentPlanSkeleton.invalidateAll();
        lyStartDate.invalidateAll();
        lyTraetmentTime.invalidateAll();
        lyTotalAligners.invalidateAll();
        lySupervisedBy.invalidateAll();
        mcTratmentPlanCard.invalidateAll();
        errorBar.invalidateAll();
        // Schedules executeBindings rather than running it at once, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding has unread flags or any contained binding is pending; checks stop
        // at the first pending one.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (treatmentPlanSkeleton.hasPendingBindings()) {
            return true;
        }
        if (lyStartDate.hasPendingBindings()) {
            return true;
        }
        if (lyTraetmentTime.hasPendingBindings()) {
            return true;
        }
        if (lyTotalAligners.hasPendingBindings()) {
            return true;
        }
        if (lySupervisedBy.hasPendingBindings()) {
            return true;
        }
        if (mcTratmentPlanCard.hasPendingBindings()) {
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
        // Ids 22 and 2 are the ones the two setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing; a variable of the wrong type fails the cast with
        // ClassCastException.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel) variable);
        }
        else if (2 == variableId) {
            setCaseData((com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel.TreatmentPlanScreenValues) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel ViewModel) {
        // The reference is stored before the flag is set, so a pass triggered by the flag reads
        // the new view model. Flag 8 (0x100) lies in mask 0x580, so the next pass fetches
        // getScreen() again and re-registers the LiveData; a null view model leaves every label
        // and the subtitle null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setCaseData(@Nullable com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel.TreatmentPlanScreenValues CaseData) {
        // Flag 9 (0x200) hits only mask 0x600: after setCaseData alone, 0x200 & 0x580 is 0, so
        // labels stay and only the four row values are rewritten. A null caseData pushes null into
        // all four values.
        this.mCaseData = CaseData;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included bindings observe their own LiveData against the
        // same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        treatmentPlanSkeleton.setLifecycleOwner(lifecycleOwner);
        lyStartDate.setLifecycleOwner(lifecycleOwner);
        lyTraetmentTime.setLifecycleOwner(lifecycleOwner);
        lyTotalAligners.setLifecycleOwner(lifecycleOwner);
        lySupervisedBy.setLifecycleOwner(lifecycleOwner);
        mcTratmentPlanCard.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 6 are the included bindings and 7 is the screen LiveData. Each handler
        // sets one bit and returns true only for fieldId 0; any other localFieldId or fieldId
        // yields false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLyTraetmentTime((com.selberel.databinding.LayoutSimpleItemBinding) object, fieldId);
            case 1 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTreatmentPlanSkeleton((com.selberel.databinding.FragmentTreatmentPlanSkeletonBinding) object, fieldId);
            case 3 :
                return onChangeLySupervisedBy((com.selberel.databinding.LayoutSimpleItemBinding) object, fieldId);
            case 4 :
                return onChangeLyStartDate((com.selberel.databinding.LayoutSimpleItemBinding) object, fieldId);
            case 5 :
                return onChangeLyTotalAligners((com.selberel.databinding.LayoutSimpleItemBinding) object, fieldId);
            case 6 :
                return onChangeMcTratmentPlanCard((com.selberel.databinding.MiniCardLayoutBinding) object, fieldId);
            case 7 :
                return onChangeViewModelScreen((androidx.lifecycle.LiveData<com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel.TreatmentPlanScreen>) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 to 0x40 set by the child handlers lie in neither mask tested in executeBindings;
     * the children are run anyway by the executeBindingsOn calls at the end of every pass.
     */
    private boolean onChangeLyTraetmentTime(com.selberel.databinding.LayoutSimpleItemBinding LyTraetmentTime, int fieldId) {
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
    private boolean onChangeTreatmentPlanSkeleton(com.selberel.databinding.FragmentTreatmentPlanSkeletonBinding TreatmentPlanSkeleton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLySupervisedBy(com.selberel.databinding.LayoutSimpleItemBinding LySupervisedBy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyStartDate(com.selberel.databinding.LayoutSimpleItemBinding LyStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyTotalAligners(com.selberel.databinding.LayoutSimpleItemBinding LyTotalAligners, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMcTratmentPlanCard(com.selberel.databinding.MiniCardLayoutBinding McTratmentPlanCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached when the observed screen LiveData emits; bit 0x80 lies in 0x580, so the next pass
     * re-reads getValue() and rewrites labels and subtitle.
     */
    private boolean onChangeViewModelScreen(androidx.lifecycle.LiveData<com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel.TreatmentPlanScreen> ViewModelScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter running mid-pass cannot mix old
        // and new objects within one update.
        com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel viewModel = mViewModel;
        java.lang.String viewModelScreenSubtitle = null;
        com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel.TreatmentPlanScreenValues caseData = mCaseData;
        java.lang.String viewModelScreenStartDate = null;
        java.lang.String viewModelScreenTotalAligners = null;
        com.selberel.utils.providers.TextInfo caseDataTotalAligners = null;
        java.lang.String viewModelScreenTreatmentTime = null;
        java.lang.String viewModelScreenSupervisedBy = null;
        androidx.lifecycle.LiveData<com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel.TreatmentPlanScreen> viewModelScreen = null;
        com.selberel.utils.providers.TextInfo caseDataTreatmentTime = null;
        com.selberel.utils.providers.TextInfo caseDataSupervisedBy = null;
        com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel.TreatmentPlanScreen viewModelScreenGetValue = null;
        com.selberel.utils.providers.TextInfo caseDataStartDate = null;

        // 0x580 is the full refresh, the view model and its screen LiveData. Example: after
        // setViewModel only, 0x100 & 0x580 = 0x100, so this block runs while the 0x600 block is
        // skipped.
        if ((dirtyFlags & 0x580L) != 0) {



                if (viewModel != null) {
                    // read viewModel.screen
                    viewModelScreen = viewModel.getScreen();
                }
                // Registering under local id 7 ties the observer to the LiveData just read,
                // routing its changes to onChangeViewModelScreen; with a null view model, null is
                // registered here.
                updateLiveDataRegistration(7, viewModelScreen);


                if (viewModelScreen != null) {
                    // read viewModel.screen.getValue()
                    viewModelScreenGetValue = viewModelScreen.getValue();
                }


                // Each null check leaves the strings null, so a missing view model, screen or
                // current value blanks every label and the subtitle.
                if (viewModelScreenGetValue != null) {
                    // read viewModel.screen.getValue().subtitle
                    viewModelScreenSubtitle = viewModelScreenGetValue.getSubtitle();
                    // read viewModel.screen.getValue().startDate
                    viewModelScreenStartDate = viewModelScreenGetValue.getStartDate();
                    // read viewModel.screen.getValue().totalAligners
                    viewModelScreenTotalAligners = viewModelScreenGetValue.getTotalAligners();
                    // read viewModel.screen.getValue().treatmentTime
                    viewModelScreenTreatmentTime = viewModelScreenGetValue.getTreatmentTime();
                    // read viewModel.screen.getValue().supervisedBy
                    viewModelScreenSupervisedBy = viewModelScreenGetValue.getSupervisedBy();
                }
        }
        // 0x600 is the full refresh plus caseData; the four TextInfo values are read only when one
        // of these bits is set.
        if ((dirtyFlags & 0x600L) != 0) {



                if (caseData != null) {
                    // read caseData.totalAligners
                    caseDataTotalAligners = caseData.getTotalAligners();
                    // read caseData.treatmentTime
                    caseDataTreatmentTime = caseData.getTreatmentTime();
                    // read caseData.supervisedBy
                    caseDataSupervisedBy = caseData.getSupervisedBy();
                    // read caseData.startDate
                    caseDataStartDate = caseData.getStartDate();
                }
        }
        // Same mask as the read block, so label setters run only with freshly read strings;
        // otherwise rows keep their earlier labels.
        if ((dirtyFlags & 0x580L) != 0) {

            this.lyStartDate.setItemLabel(viewModelScreenStartDate);
            this.lySupervisedBy.setItemLabel(viewModelScreenSupervisedBy);
            this.lyTotalAligners.setItemLabel(viewModelScreenTotalAligners);
            this.lyTraetmentTime.setItemLabel(viewModelScreenTreatmentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelScreenSubtitle);
        }
        // Each row takes its label from the screen and its value from caseData, so the two halves
        // update independently.
        if ((dirtyFlags & 0x600L) != 0) {

            this.lyStartDate.setItemValue(caseDataStartDate);
            this.lySupervisedBy.setItemValue(caseDataSupervisedBy);
            this.lyTotalAligners.setItemValue(caseDataTotalAligners);
            this.lyTraetmentTime.setItemValue(caseDataTreatmentTime);
        }
        // Children run after their labels and values are written, so each one draws the inputs set
        // just above in the same pass; these calls happen on every pass, whatever bits were set.
        executeBindingsOn(treatmentPlanSkeleton);
        executeBindingsOn(lyStartDate);
        executeBindingsOn(lyTraetmentTime);
        executeBindingsOn(lyTotalAligners);
        executeBindingsOn(lySupervisedBy);
        executeBindingsOn(mcTratmentPlanCard);
        executeBindingsOn(errorBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lyTraetmentTime
        flag 1 (0x2L): errorBar
        flag 2 (0x4L): treatmentPlanSkeleton
        flag 3 (0x8L): lySupervisedBy
        flag 4 (0x10L): lyStartDate
        flag 5 (0x20L): lyTotalAligners
        flag 6 (0x40L): mcTratmentPlanCard
        flag 7 (0x80L): viewModel.screen
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): caseData
        flag 10 (0x400L): null
    flag mapping end*/
}
