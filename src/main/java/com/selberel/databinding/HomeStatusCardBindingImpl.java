/*
 * Fills the status card views from a StatusCardUiState and passes button clicks on to that state's
 * onCardButtonClick function. setStatusCard stores the state, sets dirty bit 0 and requests a
 * rebind, and executeBindings then reads the title, button text, two visibility flags and image
 * url once and pushes them to the views. Bit 1 is set only by invalidateAll and guards wiring the
 * click listener, so this happens on the first bind and after each full invalidation. The click
 * listener is built once in the constructor and reads mStatusCard at click time, so it acts on
 * whatever state is current then.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selberel.generated.callback.OnClickListener;
import com.selberel.ui.home.StatusCardUiState;
import com.selberel.utils.ViewBindingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HomeStatusCardBindingImpl extends HomeStatusCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    public HomeStatusCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card view at 0, title at 1, button at 2 and image at 3, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeStatusCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (CardView) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.btn.setTag(null);
        this.cardView.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick; the button is the only click source,
        // so that method does not check sourceId.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here, which rewires the click listener and also passes the 0x3
                // mask, so the state is reread.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the one variable this layout has and goes to setStatusCard; any other id
        // returns false.
        if (17 == variableId) {
            setStatusCard((StatusCardUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusCard(@Nullable StatusCardUiState StatusCard) {
        this.mStatusCard = StatusCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about id 17 before the rebind is requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout tracks no observable fields, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so any change made during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatusCardUiState statusCard = mStatusCard;
        String statusCardTitle = null;
        String statusCardButtonText = null;
        boolean statusCardShowButton = false;
        boolean statusCardShowImage = false;
        String statusCardImageUrl = null;

        // Mask 0x3 covers both a new state and a full invalidation; either one means rereading
        // every state property.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the locals keep their defaults: null texts, a null url and
                // false for both visibility flags.
                if (statusCard != null) {
                    // read statusCard.title
                    statusCardTitle = statusCard.getTitle();
                    // read statusCard.buttonText
                    statusCardButtonText = statusCard.getButtonText();
                    // read statusCard.showButton
                    statusCardShowButton = statusCard.getShowButton();
                    // read statusCard.showImage
                    statusCardShowImage = statusCard.getShowImage();
                    // read statusCard.imageUrl
                    statusCardImageUrl = statusCard.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener object never changes, so it is set only on a full invalidation, never
            // on a plain state change.
            this.btn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five view updates share one guard, so any state change rewrites every view,
            // including those whose values are unchanged.
            TextViewBindingAdapter.setText(this.btn, statusCardButtonText);
            ViewBindingsKt.isViewVisible(this.btn, statusCardShowButton);
            ViewBindingsKt.loadImage(this.image, statusCardImageUrl);
            ViewBindingsKt.isViewVisible(this.image, statusCardShowImage);
            TextViewBindingAdapter.setText(this.title, statusCardTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // statusCard
        StatusCardUiState statusCard = mStatusCard;
        // statusCard != null
        boolean statusCardJavaLangObjectNull = false;
        // statusCard.onCardButtonClick != null
        boolean statusCardOnCardButtonClickJavaLangObjectNull = false;
        // statusCard.onCardButtonClick.invoke()
        Unit statusCardOnCardButtonClickInvoke = null;



        // The state may be null at click time, and then the click does nothing.
        statusCardJavaLangObjectNull = (statusCard) != (null);
        if (statusCardJavaLangObjectNull) {


            // statusCard.onCardButtonClick
            Function0<Unit> statusCardOnCardButtonClick = statusCard.getOnCardButtonClick();
            // The click function is read from the current state at click time; if it is null, the
            // click is dropped.
            statusCardOnCardButtonClickJavaLangObjectNull = (statusCardOnCardButtonClick) != (null);
            if (statusCardOnCardButtonClickJavaLangObjectNull) {


                // read statusCard.onCardButtonClick.invoke()
                statusCardOnCardButtonClickInvoke = statusCardOnCardButtonClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusCard
        flag 1 (0x2L): null
    flag mapping end*/
}
