/*
 * Binds a DeliveryStatusCardUiState onto a card of eleven views. setDeliveryStatus or setVariable
 * stores the state and sets flag 0x1, invalidateAll sets flag 0x2, and both request a rebind.
 * executeBindings later takes and clears the flags under the object's lock. It reads every getter
 * of the current state once and pushes the values to the texts, the seek bar's progress and its
 * visibility. The link's click listener and the seek bar's touch setting are applied only on a
 * full invalidation, and clicks come back through _internalCallbackOnClick, which runs the state's
 * onLinkClick.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.ui.home.DeliveryStatusCardUiState;

/**
 * Implements OnClickListener.Listener so the single listener created in the constructor can route
 * clicks back into this binding.
 */
public class DeliveryStatusCardBindingImpl extends DeliveryStatusCardBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with source id 1 and attached to trackPackageLink on every
     * full rebind; it forwards clicks to _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mCallback1;

    public DeliveryStatusCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 11 views of the layout into an array indexed by binding slot,
        // and the private constructor casts each slot to its typed field, so the count and slot
        // order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DeliveryStatusCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag each view carried from the inflated layout once its slot has been found,
        // so those tags don't stay on the views.
        this.cardView.setTag(null);
        this.deliveryDateTitle.setTag(null);
        this.deliveryDateValue.setTag(null);
        this.lastUpdateCityValue.setTag(null);
        this.lastUpdateTitle.setTag(null);
        this.lastUpdateValue.setTag(null);
        this.preheader.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        this.trackPackageLink.setTag(null);
        this.trackPackageLinkDescription.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 so the first executeBindings runs every block, including the one-time
        // listener and touch setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone selects both the 0x3 data block and the 0x2
                // setup block, so a pending 0x1 is still covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial 0x2 from the constructor before
            // the first rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id leaves the state unchanged and returns
        // false so the caller knows it was not handled.
        if (5 == variableId) {
            setDeliveryStatus((DeliveryStatusCardUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeliveryStatus(@Nullable DeliveryStatusCardUiState DeliveryStatus) {
        // The state is stored before the flag is set, so the rebind this flag triggers always
        // reads the new value.
        this.mDeliveryStatus = DeliveryStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the change here, and requestRebind then schedules
        // executeBindings rather than running it inside this call.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the state is null (null texts, progress 0, show flag false),
        // so binding null clears the card.
        int deliveryStatusProgressBarCurrent = 0;
        java.lang.String deliveryStatusDeliveryDateTitle = null;
        java.lang.String deliveryStatusTitle = null;
        java.lang.String deliveryStatusLastUpdateTitle = null;
        java.lang.String deliveryStatusPreHeader = null;
        java.lang.String deliveryStatusLastUpdateCityValue = null;
        boolean deliveryStatusShowProgressBar = false;
        java.lang.String deliveryStatusTrackPackageLink = null;
        java.lang.String deliveryStatusDeliveryDateValue = null;
        java.lang.String deliveryStatusLastUpdateValue = null;
        java.lang.String deliveryStatusTrackPackageLinkDescription = null;
        // Read once so every value below comes from the same state, even if setDeliveryStatus runs
        // meanwhile.
        com.selberel.ui.home.DeliveryStatusCardUiState deliveryStatus = mDeliveryStatus;

        // Mask 0x3 covers a new state (0x1) and a full invalidation (0x2). Example: after only
        // setDeliveryStatus, dirtyFlags is 0x1; 0x1 & 0x3 is 1, so the values are read and
        // applied, while 0x1 & 0x2 is 0, so the setup block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (deliveryStatus != null) {
                    // read deliveryStatus.progressBarCurrent
                    deliveryStatusProgressBarCurrent = deliveryStatus.getProgressBarCurrent();
                    // read deliveryStatus.deliveryDateTitle
                    deliveryStatusDeliveryDateTitle = deliveryStatus.getDeliveryDateTitle();
                    // read deliveryStatus.title
                    deliveryStatusTitle = deliveryStatus.getTitle();
                    // read deliveryStatus.showProgressBar
                    deliveryStatusShowProgressBar = deliveryStatus.getShowProgressBar();
                    // read deliveryStatus.lastUpdateTitle
                    deliveryStatusLastUpdateTitle = deliveryStatus.getLastUpdateTitle();
                    // read deliveryStatus.preHeader
                    deliveryStatusPreHeader = deliveryStatus.getPreHeader();
                    // read deliveryStatus.lastUpdateCityValue
                    deliveryStatusLastUpdateCityValue = deliveryStatus.getLastUpdateCityValue();
                    // read deliveryStatus.trackPackageLink
                    deliveryStatusTrackPackageLink = deliveryStatus.getTrackPackageLink();
                    // read deliveryStatus.deliveryDateValue
                    deliveryStatusDeliveryDateValue = deliveryStatus.getDeliveryDateValue();
                    // read deliveryStatus.lastUpdateValue
                    deliveryStatusLastUpdateValue = deliveryStatus.getLastUpdateValue();
                    // read deliveryStatus.trackPackageLinkDescription
                    deliveryStatusTrackPackageLinkDescription = deliveryStatus.getTrackPackageLinkDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Most texts go through optionalText, while preheader, title and trackPackageLink use
            // the plain setText adapter; keep the same adapter when moving a field between them.
            com.selberel.utils.providers.TextInfoKt.optionalText(this.deliveryDateTitle, deliveryStatusDeliveryDateTitle);
            com.selberel.utils.providers.TextInfoKt.optionalText(this.deliveryDateValue, deliveryStatusDeliveryDateValue);
            com.selberel.utils.providers.TextInfoKt.optionalText(this.lastUpdateCityValue, deliveryStatusLastUpdateCityValue);
            com.selberel.utils.providers.TextInfoKt.optionalText(this.lastUpdateTitle, deliveryStatusLastUpdateTitle);
            com.selberel.utils.providers.TextInfoKt.optionalText(this.lastUpdateValue, deliveryStatusLastUpdateValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preheader, deliveryStatusPreHeader);
            // Progress and the visibility flag both come from the same state snapshot read above.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progress, deliveryStatusProgressBarCurrent);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.progress, deliveryStatusShowProgressBar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, deliveryStatusTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackPackageLink, deliveryStatusTrackPackageLink);
            com.selberel.utils.providers.TextInfoKt.optionalText(this.trackPackageLinkDescription, deliveryStatusTrackPackageLinkDescription);
        }
        // Runs only after invalidateAll, on construction or an explicit call, and not on each
        // state change, since neither the listener nor the touch setting depends on the state.
        if ((dirtyFlags & 0x2L) != 0) {

            // Calls enableTouch with false for the seek bar on each full rebind.
            com.selberel.utils.ViewBindingsKt.enableTouch(this.progress, false);
            this.trackPackageLink.setOnClickListener(mCallback1);
        }
    }

    /**
     * The source id is ignored because this binding creates only one callback. The state is read
     * at click time, so the click runs the onLinkClick of the latest state set, not of the one
     * bound at the last rebind. A null state or a null onLinkClick makes the click do nothing, and
     * the Unit result is discarded.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // deliveryStatus
        com.selberel.ui.home.DeliveryStatusCardUiState deliveryStatus = mDeliveryStatus;
        // deliveryStatus.onLinkClick != null
        boolean deliveryStatusOnLinkClickJavaLangObjectNull = false;
        // deliveryStatus != null
        boolean deliveryStatusJavaLangObjectNull = false;
        // deliveryStatus.onLinkClick.invoke()
        kotlin.Unit deliveryStatusOnLinkClickInvoke = null;
        // deliveryStatus.onLinkClick
        kotlin.jvm.functions.Function0<kotlin.Unit> deliveryStatusOnLinkClick = null;



        deliveryStatusJavaLangObjectNull = (deliveryStatus) != (null);
        if (deliveryStatusJavaLangObjectNull) {


            deliveryStatusOnLinkClick = deliveryStatus.getOnLinkClick();

            deliveryStatusOnLinkClickJavaLangObjectNull = (deliveryStatusOnLinkClick) != (null);
            if (deliveryStatusOnLinkClickJavaLangObjectNull) {




                deliveryStatusOnLinkClickInvoke = deliveryStatusOnLinkClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deliveryStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
