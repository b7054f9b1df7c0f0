/*
 * Binds the pair-smartcase fragment layout to a FaciPairSmartcaseViewModel. It maps the layout's
 * tagged views and an included toolbar binding, observes the view model's uiState LiveData, and
 * copies that state's texts, icon URLs and toolbar state into the views. Changes arrive through
 * setViewModel or onFieldChange, which set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only what they select. Both
 * buttons get instances of one generated click listener class, told apart by source id, which
 * route clicks back into _internalCallbackOnClick.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the listener interface so the generated OnClickListener instances can call back into
 * _internalCallbackOnClick with their source id.
 */
public class FragmentFaciPairSmartcaseBindingImpl extends FragmentFaciPairSmartcaseBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 13 binding slots: index 0 is the root, 1 to 11 are the tagged views, and 12 is
        // the included toolbar. The include is registered on slot 0, so mapBindings fills slot 12
        // with a LayoutToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {12},
            new int[] {com.selberel.R.layout.layout_toolbar});
        // No view is looked up by id; every view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built with source id 2 and attached to btnPairCaseLater; mCallback34 uses source id 1 and
     * goes on btnPairCaseNow.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public FragmentFaciPairSmartcaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 13-slot array, which the private constructor
        // then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFaciPairSmartcaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 for the uiState LiveData and slot
        // 1 for the toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.selberel.databinding.LayoutToolbarBinding) bindings[12]
            );
        // The tags were only needed so mapBindings could locate these views; once the views are
        // captured, their tags are reset to null.
        this.alertMessage.setTag(null);
        this.body.setTag(null);
        this.btnPairCaseLater.setTag(null);
        this.btnPairCaseNow.setTag(null);
        this.headline.setTag(null);
        this.iconAlerts.setTag(null);
        this.iconLocator.setTag(null);
        this.iconTracking.setTag(null);
        this.labelAlerts.setTag(null);
        this.labelLocator.setTag(null);
        this.labelTracking.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so its changes are reported here under local
        // field 1.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback35 = new com.selberel.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // This runs after the callbacks exist, because the first pass sets flag 0x8 and that flag
        // attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, replacing the all-ones start value. 0x8 alone is
                // enough, because both blocks in executeBindings test it (the mask 0xd contains
                // 0x8).
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well, so the next pass redraws it too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then the toolbar's; pending work in either one returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only id handled here; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseViewModel ViewModel) {
        // The field is stored before the flag is raised, so the next executeBindings reads the new
        // model. The rebind is only requested here; it is not run here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies anyone observing this binding's own view model property.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes its LiveData with the same owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or to the contained
        // toolbar. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseUiState>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseUiState> ViewModelUiState, int fieldId) {
        // Only field id 0 marks the state dirty; any other id returns false and leaves the flags
        // untouched.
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
                    // Bit 0x2 lies outside the mask 0xd, so a toolbar change rebinds nothing here.
                    // It is handled by executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseUiState> viewModelUiState = null;
        com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseUiState viewModelUiStateGetValue = null;
        com.selberel.ui.base.uiState.BulletUiState viewModelUiStateAlerts = null;
        com.selberel.ui.base.uiState.BulletUiState viewModelUiStateTracking = null;
        com.selberel.ui.base.uiState.BulletUiState viewModelUiStateLocator = null;
        com.selberel.ui.base.uiState.ToolbarUiState viewModelUiStateToolbar = null;
        com.selberel.utils.providers.TextInfo viewModelUiStateBody = null;
        java.lang.String viewModelUiStateAlertMessage = null;
        java.lang.String viewModelGetUiStateValueButtonLaterLabel = null;
        java.lang.String viewModelGetUiStateValueButtonNowLabel = null;
        java.lang.String viewModelUiStateHeaderTitle = null;
        java.lang.String viewModelUiStateAlertsText = null;
        java.lang.String viewModelUiStateAlertsIconUrl = null;
        java.lang.String viewModelUiStateTrackingText = null;
        java.lang.String viewModelUiStateTrackingIconUrl = null;
        java.lang.String viewModelUiStateLocatorText = null;
        java.lang.String viewModelUiStateLocatorIconUrl = null;
        com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseViewModel viewModel = mViewModel;

        // The mask 0xd is uiState 0x1, viewModel 0x4 and full invalidation 0x8. Example: a new
        // model followed by an emission gives 0x5, and 0x5 & 0xd = 0x5, so all values are reread.
        // A toolbar-only change gives 0x2 & 0xd = 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Called even when viewModelUiState is null, so slot 0 always follows the current
                // model's LiveData, or nothing.
                updateLiveDataRegistration(0, viewModelUiState);

                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }

                // Each level is null-checked. A missing state leaves every local null, and the
                // views then receive null texts and URLs instead of keeping their old values.
                if (viewModelUiStateGetValue != null) {
                    // read viewModel.uiState.getValue().alerts
                    viewModelUiStateAlerts = viewModelUiStateGetValue.getAlerts();
                    // read viewModel.uiState.getValue().buttonLaterLabel
                    viewModelGetUiStateValueButtonLaterLabel = viewModelUiStateGetValue.getButtonLaterLabel();
                    // read viewModel.uiState.getValue().tracking
                    viewModelUiStateTracking = viewModelUiStateGetValue.getTracking();
                    // read viewModel.uiState.getValue().toolbar
                    viewModelUiStateToolbar = viewModelUiStateGetValue.getToolbar();
                    // read viewModel.uiState.getValue().buttonNowLabel
                    viewModelGetUiStateValueButtonNowLabel = viewModelUiStateGetValue.getButtonNowLabel();
                    // read viewModel.uiState.getValue().headerTitle
                    viewModelUiStateHeaderTitle = viewModelUiStateGetValue.getHeaderTitle();
                    // read viewModel.uiState.getValue().locator
                    viewModelUiStateLocator = viewModelUiStateGetValue.getLocator();
                    // read viewModel.uiState.getValue().alertMessage
                    viewModelUiStateAlertMessage = viewModelUiStateGetValue.getAlertMessage();
                    // read viewModel.uiState.getValue().body
                    viewModelUiStateBody = viewModelUiStateGetValue.getBody();
                }

                // Each bullet is resolved on its own; a missing alerts, tracking or locator entry
                // clears only that bullet's label and icon.
                if (viewModelUiStateAlerts != null) {
                    // read viewModel.uiState.getValue().alerts.text
                    viewModelUiStateAlertsText = viewModelUiStateAlerts.getText();
                    // read viewModel.uiState.getValue().alerts.iconUrl
                    viewModelUiStateAlertsIconUrl = viewModelUiStateAlerts.getIconUrl();
                }
                if (viewModelUiStateTracking != null) {
                    // read viewModel.uiState.getValue().tracking.iconUrl
                    viewModelUiStateTrackingIconUrl = viewModelUiStateTracking.getIconUrl();
                    // read viewModel.uiState.getValue().tracking.text
                    viewModelUiStateTrackingText = viewModelUiStateTracking.getText();
                }
                if (viewModelUiStateLocator != null) {
                    // read viewModel.uiState.getValue().locator.iconUrl
                    viewModelUiStateLocatorIconUrl = viewModelUiStateLocator.getIconUrl();
                    // read viewModel.uiState.getValue().locator.text
                    viewModelUiStateLocatorText = viewModelUiStateLocator.getText();
                }
        }

        // This uses the same mask as the read block, so views are written only in a pass where
        // their values were just read.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertMessage, viewModelUiStateAlertMessage);
            // The body is a TextInfo, not a String, so it goes through TextInfoKt.setText instead
            // of the plain TextView adapter.
            com.selberel.utils.providers.TextInfoKt.setText(this.body, viewModelUiStateBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPairCaseLater, viewModelGetUiStateValueButtonLaterLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPairCaseNow, viewModelGetUiStateValueButtonNowLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, viewModelUiStateHeaderTitle);
            // Each bullet icon URL is passed to loadImage; a null URL is passed through unchanged.
            com.selberel.utils.ViewBindingsKt.loadImage(this.iconAlerts, viewModelUiStateAlertsIconUrl);
            com.selberel.utils.ViewBindingsKt.loadImage(this.iconLocator, viewModelUiStateLocatorIconUrl);
            com.selberel.utils.ViewBindingsKt.loadImage(this.iconTracking, viewModelUiStateTrackingIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAlerts, viewModelUiStateAlertsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelLocator, viewModelUiStateLocatorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTracking, viewModelUiStateTrackingText);
            // toolbar
            this.toolbar.setToolbar(viewModelUiStateToolbar);
        }
        // Listeners are attached only on full invalidation (0x8), as on the first pass. Each
        // handler reads the state when clicked, so a state change does not require reattaching
        // them.
        if ((dirtyFlags & 0x8L) != 0) {

                this.btnPairCaseLater.setOnClickListener(mCallback35);
                this.btnPairCaseNow.setOnClickListener(mCallback34);
        }
        // This runs on every pass, letting the toolbar apply its own pending changes, including
        // those flagged 0x2.
        executeBindingsOn(toolbar);
    }

    // both buttons invoke viewModel.uiState.getValue().onClickNowButton
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case walks viewModel, uiState, getValue() and the callback at the moment of the
        // click, not at bind time. A null at any step makes the click do nothing.
        switch(sourceId) {
            // Source id 1 comes from mCallback34 on btnPairCaseNow.
            case 1: {
                // viewModel
                com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseViewModel viewModel = mViewModel;
                // viewModel.uiState
                androidx.lifecycle.LiveData<com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseUiState> viewModelUiState = null;
                // viewModel.uiState.getValue()
                com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseUiState viewModelUiStateGetValue = null;
                // viewModel.uiState.getValue().onClickNowButton
                kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateGetValueOnClickNowButton = null;

                if (viewModel != null) {

                    // viewModel.uiState
                    viewModelUiState = viewModel.getUiState();

                    if (viewModelUiState != null) {

                        // viewModel.uiState.getValue()
                        viewModelUiStateGetValue = viewModelUiState.getValue();

                        if (viewModelUiStateGetValue != null) {

                            // viewModel.uiState.getValue().onClickNowButton
                            viewModelUiStateGetValueOnClickNowButton = viewModelUiStateGetValue.getOnClickNowButton();

                            if (viewModelUiStateGetValueOnClickNowButton != null) {
                                viewModelUiStateGetValueOnClickNowButton.invoke();
                            }
                        }
                    }
                }
                break;
            }
            // Source id 2 comes from mCallback35 on btnPairCaseLater.
            case 2: {
                // viewModel
                com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseViewModel viewModel = mViewModel;
                // viewModel.uiState
                androidx.lifecycle.LiveData<com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseUiState> viewModelUiState = null;
                // viewModel.uiState.getValue()
                com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseUiState viewModelUiStateGetValue = null;
                // viewModel.uiState.getValue().onClickLaterButton
                kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateGetValueOnClickLaterButton = null;

                if (viewModel != null) {

                    // viewModel.uiState
                    viewModelUiState = viewModel.getUiState();

                    if (viewModelUiState != null) {

                        // viewModel.uiState.getValue()
                        viewModelUiStateGetValue = viewModelUiState.getValue();

                        if (viewModelUiStateGetValue != null) {

                            // viewModel.uiState.getValue().onClickLaterButton
                            viewModelUiStateGetValueOnClickLaterButton = viewModelUiStateGetValue.getOnClickLaterButton();

                            if (viewModelUiStateGetValueOnClickLaterButton != null) {
                                viewModelUiStateGetValueOnClickLaterButton.invoke();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
