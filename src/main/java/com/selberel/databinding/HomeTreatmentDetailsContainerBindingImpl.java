/*
 * Binds an OldProgressTileUiState to a card that shows treatment progress: a custom progress bar,
 * several text views and a click handler on the card. setProgressTile stores the state, sets dirty
 * bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and
 * clears those bits under the lock and pushes the state's values into the views. Card clicks go
 * through mCallback26 to _internalCallbackOnClick, which reads the current state at click time and
 * calls its onClickListener.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;
import com.selberel.ui.home.OldProgressTileUiState;

public class HomeTreatmentDetailsContainerBindingImpl extends HomeTreatmentDetailsContainerBinding implements com.selberel.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included in this card, so the include table stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expressions to array slots 8 to 10. The
        // bound views, with the root card at slot 0, take slots 0 to 7, which gives the 11 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rectangle_7, 8);
        sViewsWithIds.put(R.id.tv_treatment_remaining_header, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
    }
    /**
     * The only click wrapper, created once in the constructor with source id 1. It is attached to
     * the card only when the full-rebind bit 0x2 is set.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback26;

    public HomeTreatmentDetailsContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-element array indexed by slot. The
        // private constructor then casts each slot to the view type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeTreatmentDetailsContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.selberel.ui.home.CustomProgressBar) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // The tags only served to locate these views, so they are reset to null once the fields
        // hold the views.
        this.cardView.setTag(null);
        this.progressBar.setTag(null);
        this.tvAlignerNumber.setTag(null);
        this.tvDashboardNewSmileEta.setTag(null);
        this.tvDashboardNewSmileEtaValue.setTag(null);
        this.tvDaysRemaining.setTag(null);
        this.tvNextAlignerHeader.setTag(null);
        this.tvTreatmentRemainingInfo.setTag(null);
        // Stores this binding on the root so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback26 = new com.selberel.generated.callback.OnClickListener(this, 1);
        // The field initializer has already set every dirty bit. This call narrows the flags to
        // 0x2, so the first pass both attaches the click listener and reads the whole state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed: 0x2 alone passes both the 0x2 check and
                // the 0x3 checks in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new state or a full invalidation, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is recognised, the same id that setProgressTile passes to
        // notifyPropertyChanged. Any other id leaves the state untouched and returns false.
        if (14 == variableId) {
            setProgressTile((OldProgressTileUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null state is accepted. executeBindings then writes 0 to the progress bar and null text to
     * every text view.
     */
    public void setProgressTile(@Nullable OldProgressTileUiState ProgressTile) {
        this.mProgressTile = ProgressTile;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass updates the texts and progress but does not
            // reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A setProgressTile call that lands
            // during this pass therefore sets a fresh bit and asks for its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressTileProgressWheelMax = 0;
        com.selberel.utils.providers.TextInfo progressTileNextAlignerSwitchDaysText = null;
        int progressTileRemainingProgress = 0;
        com.selberel.utils.providers.TextInfo progressTileTvNextAlignerHeader = null;
        java.lang.String progressTileNewSmileEta = null;
        com.selberel.utils.providers.TextInfo progressTileRemainingDaysText = null;
        com.selberel.utils.providers.TextInfo progressTileNewSmileEtaHeader = null;
        java.lang.String progressTileRemainingProgressText = null;
        // The state is read once into a local, so every view in this pass gets its value from the
        // same object.
        com.selberel.ui.home.OldProgressTileUiState progressTile = mProgressTile;

        // For example, with flags 0x1 or 0x2 the mask 0x3 gives a nonzero result and the getters
        // are read. With flags 0, neither this block nor the view updates below run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every local keeps its default: progress 0, maximum 0 and all
                // texts null.
                if (progressTile != null) {
                    // read progressTile.nextAlignerSwitchDaysText
                    progressTileNextAlignerSwitchDaysText = progressTile.getNextAlignerSwitchDaysText();
                    // read progressTile.progressWheelMax
                    progressTileProgressWheelMax = progressTile.getProgressWheelMax();
                    // read progressTile.tvNextAlignerHeader
                    progressTileTvNextAlignerHeader = progressTile.getTvNextAlignerHeader();
                    // read progressTile.newSmileEta
                    progressTileNewSmileEta = progressTile.getNewSmileEta();
                    // read progressTile.remainingDaysText
                    progressTileRemainingDaysText = progressTile.getRemainingDaysText();
                    // read progressTile.remainingProgress
                    progressTileRemainingProgress = progressTile.getRemainingProgress();
                    // read progressTile.newSmileEtaHeader
                    progressTileNewSmileEtaHeader = progressTile.getNewSmileEtaHeader();
                    // read progressTile.remainingProgressText
                    progressTileRemainingProgressText = progressTile.getRemainingProgressText();
                }
        }
        // Only a full invalidation attaches the listener. The listener looks up the current state
        // on every click, so it does not need replacing when the state changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardView.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Progress values go through the ViewBindingsKt adapters. TextInfo values go through
            // TextInfoKt.setText, while plain strings use the standard TextViewBindingAdapter.
            com.selberel.utils.ViewBindingsKt.progressCurrent(this.progressBar, progressTileRemainingProgress);
            com.selberel.utils.ViewBindingsKt.progressMax(this.progressBar, progressTileProgressWheelMax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlignerNumber, progressTileRemainingProgressText);
            com.selberel.utils.providers.TextInfoKt.setText(this.tvDashboardNewSmileEta, progressTileNewSmileEtaHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDashboardNewSmileEtaValue, progressTileNewSmileEta);
            com.selberel.utils.providers.TextInfoKt.setText(this.tvDaysRemaining, progressTileNextAlignerSwitchDaysText);
            com.selberel.utils.providers.TextInfoKt.setText(this.tvNextAlignerHeader, progressTileTvNextAlignerHeader);
            com.selberel.utils.providers.TextInfoKt.setText(this.tvTreatmentRemainingInfo, progressTileRemainingDaysText);
        }
    }
    /**
     * sourceId is not checked because mCallback26, id 1, is the only callback. The state is read
     * when the click happens. A click before any state is set, with a null state, or with a null
     * onClickListener does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // progressTile
        com.selberel.ui.home.OldProgressTileUiState progressTile = mProgressTile;
        // progressTile != null
        boolean progressTileOnClickListenerJavaLangObjectNull = false;
        // progressTile.onClickListener
        kotlin.jvm.functions.Function0<kotlin.Unit> progressTileOnClickListener = null;


        progressTileOnClickListenerJavaLangObjectNull = (progressTile != null);
        if (progressTileOnClickListenerJavaLangObjectNull) {


            progressTileOnClickListener = progressTile.getOnClickListener();

            if (progressTileOnClickListener != null) {
                progressTileOnClickListener.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressTile
        flag 1 (0x2L): null
    flag mapping end*/
}
