/*
 * Links the mock-data screen's views to MockDataViewModel in both directions. executeBindings
 * copies the LiveData values of getEnabled, getContentfulEnv and getContentfulPreview, plus the
 * getContentfulEnvOptions list, into two switches and an AutoCompleteTextView. Three
 * InverseBindingListener fields write user edits back into the same LiveData, and the button's
 * click reaches saveChanges through _internalCallbackOnClick. Every state change sets bits in
 * mDirtyFlags under the object lock, and requestRebind later runs executeBindings. That method
 * takes and clears the bits, then refreshes only the views whose masks match.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing Listener lets the shared OnClickListener held in mCallback5 hand clicks back here
 * together with its source id.
 */
public class MockDataFragmentBindingImpl extends MockDataFragmentBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no views looked up by id.
        // mapBindings fills the six-slot array only from the views the layout marks for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1's checked state is two-way bound to getEnabled(), through setChecked and
     * mboundView1androidCheckedAttrChanged.
     */
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView1;
    /**
     * mboundView2 gets a fixed visibility once, on the first pass, and nothing model-driven ever
     * touches it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    /**
     * mboundView3's text is two-way bound to getContentfulEnv(), and its dropdown items come from
     * getContentfulEnvOptions().
     */
    @NonNull
    private final android.widget.AutoCompleteTextView mboundView3;
    /**
     * mboundView4's checked state is two-way bound to getContentfulPreview().
     */
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView4;
    /**
     * Clicks on mboundView5 reach saveChanges through mCallback5 and _internalCallbackOnClick.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the switch state and stores it into getEnabled() only when both the model and its
        // LiveData are non-null. Otherwise the toggle is silently dropped. The setValue then makes
        // the LiveData observer set flag 0x4, so the next pass writes the same value back into
        // mboundView1.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEnabled()
            //         is viewModel.getEnabled().setValue(callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selberel.ui.mock.MockDataViewModel viewModel = mViewModel;
            // viewModel.getEnabled()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled = null;
            // viewModel.getEnabled() != null
            boolean viewModelEnabledJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEnabled = viewModel.getEnabled();

                viewModelEnabledJavaLangObjectNull = (viewModelEnabled) != (null);
                if (viewModelEnabledJavaLangObjectNull) {

                    viewModelEnabled.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text as a String through TextViewBindingAdapter.getTextString
        // and stores it into getContentfulEnv(), under the same two null checks. It is registered
        // through setTextWatcher in executeBindings, so it runs as the user edits the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.getContentfulEnv()
            //         is viewModel.getContentfulEnv().setValue(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.getContentfulEnv()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContentfulEnv = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getContentfulEnv() != null
            boolean viewModelContentfulEnvJavaLangObjectNull = false;
            // viewModel
            com.selberel.ui.mock.MockDataViewModel viewModel = mViewModel;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContentfulEnv = viewModel.getContentfulEnv();

                viewModelContentfulEnvJavaLangObjectNull = (viewModelContentfulEnv) != (null);
                if (viewModelContentfulEnvJavaLangObjectNull) {

                    viewModelContentfulEnv.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the enabled-switch listener, but for mboundView4 and getContentfulPreview(). A
        // null model or LiveData drops the change.
        @Override
        public void onChange() {
            // Inverse of viewModel.getContentfulPreview()
            //         is viewModel.getContentfulPreview().setValue(callbackArg_0)
            boolean callbackArg_0 = mboundView4.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getContentfulPreview()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContentfulPreview = null;
            // viewModel.getContentfulPreview() != null
            boolean viewModelContentfulPreviewJavaLangObjectNull = false;
            // viewModel
            com.selberel.ui.mock.MockDataViewModel viewModel = mViewModel;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContentfulPreview = viewModel.getContentfulPreview();

                viewModelContentfulPreviewJavaLangObjectNull = (viewModelContentfulPreview) != (null);
                if (viewModelContentfulPreviewJavaLangObjectNull) {

                    viewModelContentfulPreview.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Callback Functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selberel.ui.mock.MockDataViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback5, created with id 1, is the only click
        // callback, so every call means the button was pressed. A null model turns the click into
        // a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.saveChanges();
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns a six-slot array, index 0 the ScrollView through index 5
     * the Button. The private constructor casts these into the view fields.
     */
    public MockDataFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MockDataFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields: the LiveData slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each view's tag is cleared once the view is captured. setRootTag then marks the root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.AutoCompleteTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Must come after every field is set. Its 0x10 bit is the only one that installs the
        // listeners and the click handler on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, yet every view still refreshes because each mask in
                // executeBindings contains 0x10. For example, 0x10 & 0x19 = 0x10, which is
                // non-zero, so the text is re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll
            // overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the one variable id this binding accepts, the same id setViewModel passes to
        // notifyPropertyChanged. Other ids return false and the value is ignored. A value of the
        // wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.mock.MockDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selberel.ui.mock.MockDataViewModel ViewModel) {
        // The field is written before the flag, so the scheduled pass reads the new model. Bit 0x8
        // appears in masks 0x18, 0x19, 0x1a and 0x1c, so every model-driven view refreshes. Bit
        // 0x10 stays clear, so the listeners are not attached again; they read mViewModel at event
        // time instead.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slots given to updateLiveDataRegistration: 0 is
        // getContentfulEnv, 1 is getContentfulPreview and 2 is getEnabled. Any other id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentfulEnv((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelContentfulPreview((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentfulEnv(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContentfulEnv, int fieldId) {
        // fieldId 0 means the LiveData value changed. Bit 0x1 makes the next pass re-read only the
        // text, through mask 0x19, and returning true asks for that pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContentfulPreview(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContentfulPreview, int fieldId) {
        // Bit 0x2 refreshes only mboundView4's checked state, through mask 0x1a.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Bit 0x4 refreshes only mboundView1's checked state, through mask 0x1c.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step. A change arriving during the pass then
        // sets fresh bits and triggers another rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentfulEnvGetValue = null;
        boolean viewModelContentfulPreviewGetValueViewModelContentfulEnvOptions = false;
        boolean viewModelEnabledGetValue = false;
        com.selberel.ui.mock.MockDataViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelContentfulPreviewGetValue = null;
        java.lang.Boolean viewModelEnabledGetValue1 = null;
        java.util.List<java.lang.String> viewModelContentfulEnvOptions = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContentfulEnv = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContentfulPreview = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled = null;

        // 0x1f covers all five flags. With no bit set, nothing is read and no view changes.
        if ((dirtyFlags & 0x1fL) != 0) {


                // The options list is not observed. It is re-read only when the model is replaced
                // (0x8) or on a full refresh (0x10), never when a LiveData fires.
                if ((dirtyFlags & 0x18L) != 0) {


                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                        // read viewModel != null ? viewModel.getContentfulEnvOptions() : null
                        viewModelContentfulEnvOptions = ((viewModelJavaLangObjectNull) ? (viewModel.getContentfulEnvOptions()) : (null));
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getContentfulEnv()
                            viewModelContentfulEnv = viewModel.getContentfulEnv();
                        }
                        // Points observer slot 0 at the current LiveData, or drops it when that is
                        // null. A replaced model's old LiveData then no longer triggers rebinds.
                        updateLiveDataRegistration(0, viewModelContentfulEnv);


                        if (viewModelContentfulEnv != null) {
                            // read viewModel.getContentfulEnv().getValue()
                            viewModelContentfulEnvGetValue = viewModelContentfulEnv.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getContentfulPreview()
                            viewModelContentfulPreview = viewModel.getContentfulPreview();
                        }
                        updateLiveDataRegistration(1, viewModelContentfulPreview);


                        // If the LiveData or its value is null, the Boolean stays null, and
                        // safeUnbox turns it into false, so the switch shows unchecked.
                        if (viewModelContentfulPreview != null) {
                            // read viewModel.getContentfulPreview().getValue()
                            viewModelContentfulPreviewGetValue = viewModelContentfulPreview.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getContentfulPreview().getValue())
                        viewModelContentfulPreviewGetValueViewModelContentfulEnvOptions = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentfulPreviewGetValue);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getEnabled()
                            viewModelEnabled = viewModel.getEnabled();
                        }
                        updateLiveDataRegistration(2, viewModelEnabled);


                        // The same null handling applies: a missing model, LiveData or value
                        // leaves mboundView1 unchecked after safeUnbox.
                        if (viewModelEnabled != null) {
                            // read viewModel.getEnabled().getValue()
                            viewModelEnabledGetValue1 = viewModelEnabled.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEnabled().getValue())
                        viewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue1);
                }
        }
        // Runs on bit 0x4, 0x8 or 0x10, so a change to getEnabled alone does not touch the other
        // views.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelEnabledGetValue);
        }
        // Listener attachment happens only on the invalidateAll pass. The visibilities here are
        // literals: the card is always hidden and the button always shown.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.mboundView2, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            this.mboundView5.setOnClickListener(mCallback5);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.mboundView5, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the model or its value is null, setText receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelContentfulEnvGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null model passes null as the item list.
            com.selberel.utils.ViewBindingsKt.setItems(this.mboundView3, viewModelContentfulEnvOptions);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelContentfulPreviewGetValueViewModelContentfulEnvOptions);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.contentfulEnv
        flag 1 (0x2L): viewModel.contentfulPreview
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
