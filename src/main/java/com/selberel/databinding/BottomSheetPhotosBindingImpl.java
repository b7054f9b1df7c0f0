/*
 * Binds a bottom sheet with two buttons to a view model whose LiveData UI state supplies both
 * button labels and both click actions. The constructor maps the inflated views, creates two click
 * callbacks and marks everything dirty. setViewModel and LiveData change notices then set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads uiState only when a relevant bit is set, and writes the labels. Clicks come back
 * through _internalCallbackOnClick, which reads the state again at click time and runs the
 * matching action only if every link in the chain is non-null.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heapanalytics.android.internal.HeapInternal;
import com.selberel.R;

/**
 * Implements the callback Listener so that both button callbacks are routed back into one method,
 * told apart by the id each was created with.
 */
public class BottomSheetPhotosBindingImpl extends BottomSheetPhotosBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only view2 needs an id lookup, which places it at slot 3 of the bindings array; the
        // other three slots are found through the tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view2, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public BottomSheetPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 views, one slot per bound view, which the private
        // constructor casts in a fixed order: 0 the root layout, 1 and 2 the two buttons, 3 view2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData slot 0 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tags used to find views during mapping, so the views keep no leftover
        // markers.
        this.bottomSheet.setTag(null);
        this.tvChoosePhoto.setTag(null);
        this.tvTakePhoto.setTag(null);
        // Tags the root with this binding so a later bind on the same root view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback29 = new com.selberel.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.selberel.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x4, so the first executeBindings both attaches the click listeners and fills
        // the labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every block in
                // executeBindings: both text masks are 0x7, which contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means the views lag behind the variables; executeBindings resets
            // the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the same id that setViewModel reports through notifyPropertyChanged; any other
        // id returns false, telling the caller the variable does not belong to this layout.
        if (22 == variableId) {
            setViewModel((com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosViewModel ViewModel) {
        // The field is written before the flag is set and the rebind requested, so the rebind
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 reruns the text block (mask 0x7) but not the listener block (mask 0x4),
            // because the callbacks stay the same and look up the view model themselves at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the uiState LiveData registered in executeBindings; no other slot
                // exists here, so anything else falls through to false.
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosUiState> ViewModelUiState, int fieldId) {
        // Field id 0 signals that the LiveData value changed; marking 0x1 and returning true asks
        // for a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes that arrive during the rest of this
            // pass set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null so that a missing view model, LiveData, value or ctas object leaves
        // both labels set to null rather than to old text.
        java.lang.String viewModelUiStateCtasChoosePhotoCta = null;
        com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosUiState> viewModelUiState = null;
        java.lang.String viewModelUiStateCtasTakePhotoCta = null;
        com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosUiState viewModelUiStateValue = null;
        com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosUiState.CtasUiState viewModelUiStateCtas = null;

        // 0x7 means a change to uiState, a new viewModel or full invalidation. Example: after
        // setViewModel alone dirtyFlags is 0x2; 0x2 & 0x7 = 2, so the chain is read again, but 0x2
        // & 0x4 = 0, so the listeners are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Called even with null so that observation moves from a previous view model's
                // LiveData to the current one, or stops; changes in slot 0 arrive in
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = viewModelUiState.getValue();
                }


                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.getValue().getCtas()
                    viewModelUiStateCtas = viewModelUiStateValue.getCtas();
                }


                if (viewModelUiStateCtas != null) {
                    // read viewModel.uiState.getValue().getCtas().getTakePhotoCta()
                    viewModelUiStateCtasTakePhotoCta = viewModelUiStateCtas.getTakePhotoCta();
                    // read viewModel.uiState.getValue().getCtas().getChoosePhotoCta()
                    viewModelUiStateCtasChoosePhotoCta = viewModelUiStateCtas.getChoosePhotoCta();
                }
        }
        // Listeners are attached only on full invalidation, because each callback object is reused
        // and looks up the action on every click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvChoosePhoto.setOnClickListener(mCallback29);
            this.tvTakePhoto.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both labels are written under the same mask as the reads above, so they always come
            // from the same uiState value.
            HeapInternal.suppress_android_widget_TextView_setText(this.tvChoosePhoto, viewModelUiStateCtasChoosePhotoCta);
            HeapInternal.suppress_android_widget_TextView_setText(this.tvTakePhoto, viewModelUiStateCtasTakePhotoCta);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the choose-photo button and 2 the take-photo button; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosViewModel viewModel = mViewModel;
                // viewModel.uiState
                androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosUiState> viewModelUiState = null;



                // Each step from the view model down to the action is checked for null; a null
                // anywhere turns the click into a silent no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUiState = viewModel.getUiState();
                    // viewModel.uiState != null
                    boolean viewModelUiStateJavaLangObjectNull = false;
                    // viewModel.uiState.getValue()
                    com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosUiState viewModelUiStateValue = null;
                    // viewModel.uiState.getValue() != null
                    boolean viewModelUiStateValueJavaLangObjectNull = false;



                    viewModelUiStateJavaLangObjectNull = (viewModelUiState) != (null);
                    if (viewModelUiStateJavaLangObjectNull) {


                        // The current LiveData value is read at click time, so a click uses the
                        // latest ctas even if executeBindings has not yet run for that value.
                        viewModelUiStateValue = viewModelUiState.getValue();

                        viewModelUiStateValueJavaLangObjectNull = (viewModelUiStateValue) != (null);
                        if (viewModelUiStateValueJavaLangObjectNull) {


                            // viewModel.uiState.getValue().getCtas()
                            com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosUiState.CtasUiState viewModelUiStateValueCtas = viewModelUiStateValue.getCtas();
                            // viewModel.uiState.getValue().getCtas() != null
                            boolean viewModelUiStateValueCtasJavaLangObjectNull = false;
                            // viewModel.uiState.getValue().getCtas().getOnClickChoosePhoto()
                            kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateValueCtasOnClickChoosePhoto = null;
                            // viewModel.uiState.getValue().getCtas().getOnClickChoosePhoto() != null
                            boolean viewModelUiStateValueCtasOnClickChoosePhotoJavaLangObjectNull = false;



                            viewModelUiStateValueCtasJavaLangObjectNull = (viewModelUiStateValueCtas) != (null);
                            if (viewModelUiStateValueCtasJavaLangObjectNull) {


                                viewModelUiStateValueCtasOnClickChoosePhoto = viewModelUiStateValueCtas.getOnClickChoosePhoto();

                                viewModelUiStateValueCtasOnClickChoosePhotoJavaLangObjectNull = (viewModelUiStateValueCtasOnClickChoosePhoto) != (null);
                                if (viewModelUiStateValueCtasOnClickChoosePhotoJavaLangObjectNull) {


                                    // Runs the choose-photo action with no arguments; its Unit
                                    // result is discarded.
                                    viewModelUiStateValueCtasOnClickChoosePhoto.invoke();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosViewModel viewModel = mViewModel;
                // viewModel.uiState
                androidx.lifecycle.LiveData<com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosUiState> viewModelUiState = null;



                // Same chain as case 1, ending at the take-photo action instead.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUiState = viewModel.getUiState();
                    // viewModel.uiState != null
                    boolean viewModelUiStateJavaLangObjectNull = false;
                    // viewModel.uiState.getValue()
                    com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosUiState viewModelUiStateValue = null;
                    // viewModel.uiState.getValue() != null
                    boolean viewModelUiStateValueJavaLangObjectNull = false;



                    viewModelUiStateJavaLangObjectNull = (viewModelUiState) != (null);
                    if (viewModelUiStateJavaLangObjectNull) {


                        viewModelUiStateValue = viewModelUiState.getValue();

                        viewModelUiStateValueJavaLangObjectNull = (viewModelUiStateValue) != (null);
                        if (viewModelUiStateValueJavaLangObjectNull) {


                            // viewModel.uiState.getValue().getCtas()
                            com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosUiState.CtasUiState viewModelUiStateValueCtas = viewModelUiStateValue.getCtas();
                            // viewModel.uiState.getValue().getCtas() != null
                            boolean viewModelUiStateValueCtasJavaLangObjectNull = false;
                            // viewModel.uiState.getValue().getCtas().getOnClickTakePhoto()
                            kotlin.jvm.functions.Function0<kotlin.Unit> viewModelUiStateValueCtasOnClickTakePhoto = null;
                            // viewModel.uiState.getValue().getCtas().getOnClickTakePhoto() != null
                            boolean viewModelUiStateValueCtasOnClickTakePhotoJavaLangObjectNull = false;



                            viewModelUiStateValueCtasJavaLangObjectNull = (viewModelUiStateValueCtas) != (null);
                            if (viewModelUiStateValueCtasJavaLangObjectNull) {


                                viewModelUiStateValueCtasOnClickTakePhoto = viewModelUiStateValueCtas.getOnClickTakePhoto();

                                viewModelUiStateValueCtasOnClickTakePhotoJavaLangObjectNull = (viewModelUiStateValueCtasOnClickTakePhoto) != (null);
                                if (viewModelUiStateValueCtasOnClickTakePhotoJavaLangObjectNull) {


                                    viewModelUiStateValueCtasOnClickTakePhoto.invoke();
                                }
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
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
