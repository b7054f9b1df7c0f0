/*
 * Concrete binding for the account_information_fragment_skeleton layout. It finds the views once
 * through mapBindings (by their ids) and hands them to the parent constructor. The layout declares
 * no binding expressions, so the dirty-flag cycle still runs but executeBindings only clears the
 * flag and runs the included bindings.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class AccountInformationFragmentSkeletonBindingImpl extends AccountInformationFragmentSkeletonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layouts are sized to the same 44 slots as the bindings array;
        // setIncludes(0, ...) says the include sits directly under the view in slot 0, the root,
        // and that its binding goes in slot 36.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(0, 
            new String[] {"account_information_chat_mini_card"},
            new int[] {36},
            new int[] {R.layout.account_information_chat_mini_card});
        // Ids fill slots 1 to 35 and 37 to 43; slot 36 is left out because it holds the included
        // card's binding rather than a view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_information_fragment_skeleton_separator1, 1);
        sViewsWithIds.put(R.id.account_information_fragment_skeleton_separator10, 2);
        sViewsWithIds.put(R.id.account_information_fragment_skeleton_separator11, 3);
        sViewsWithIds.put(R.id.account_information_fragment_skeleton_separator12, 4);
        sViewsWithIds.put(R.id.account_information_fragment_skeleton_separator2, 5);
        sViewsWithIds.put(R.id.account_information_fragment_skeleton_separator3, 6);
        sViewsWithIds.put(R.id.account_information_fragment_skeleton_separator4, 7);
        sViewsWithIds.put(R.id.account_information_fragment_skeleton_separator5, 8);
        sViewsWithIds.put(R.id.account_information_fragment_skeleton_separator6, 9);
        sViewsWithIds.put(R.id.account_information_fragment_skeleton_separator7, 10);
        sViewsWithIds.put(R.id.account_information_fragment_skeleton_separator8, 11);
        sViewsWithIds.put(R.id.account_information_fragment_skeleton_separator9, 12);
        sViewsWithIds.put(R.id.billing_address_skeleton1, 13);
        sViewsWithIds.put(R.id.billing_address_skeleton2, 14);
        sViewsWithIds.put(R.id.billing_address_skeleton3, 15);
        sViewsWithIds.put(R.id.billing_address_skeleton_container, 16);
        sViewsWithIds.put(R.id.btn_edit_account_information, 17);
        sViewsWithIds.put(R.id.btn_edit_personal_information, 18);
        sViewsWithIds.put(R.id.cv_shipping_address_skeleton3, 19);
        sViewsWithIds.put(R.id.payment_method_skeleton1, 20);
        sViewsWithIds.put(R.id.payment_method_skeleton2, 21);
        sViewsWithIds.put(R.id.payment_method_skeleton_container, 22);
        sViewsWithIds.put(R.id.personal_information_skeleton1_end, 23);
        sViewsWithIds.put(R.id.personal_information_skeleton1_start, 24);
        sViewsWithIds.put(R.id.personal_information_skeleton2_end, 25);
        sViewsWithIds.put(R.id.personal_information_skeleton2_start, 26);
        sViewsWithIds.put(R.id.personal_information_skeleton3_end, 27);
        sViewsWithIds.put(R.id.personal_information_skeleton3_start, 28);
        sViewsWithIds.put(R.id.personal_information_skeleton_container, 29);
        sViewsWithIds.put(R.id.phone_skeleton1, 30);
        sViewsWithIds.put(R.id.phone_skeleton2, 31);
        sViewsWithIds.put(R.id.phone_skeleton_container, 32);
        sViewsWithIds.put(R.id.shipping_address_skeleton1, 33);
        sViewsWithIds.put(R.id.shipping_address_skeleton2, 34);
        sViewsWithIds.put(R.id.shipping_address_skeleton_container, 35);
        sViewsWithIds.put(R.id.sv_account_info_skeleton, 37);
        sViewsWithIds.put(R.id.tv_account_information_title, 38);
        sViewsWithIds.put(R.id.tv_billing_address_label, 39);
        sViewsWithIds.put(R.id.tv_payment_method_label, 40);
        sViewsWithIds.put(R.id.tv_personal_title, 41);
        sViewsWithIds.put(R.id.tv_phone_label, 42);
        sViewsWithIds.put(R.id.tv_shipping_address_label, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountInformationFragmentSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is one past the highest slot, 43, so every id above and the include at 36 get a
        // place, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private AccountInformationFragmentSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 36 is cast to AccountInformationChatMiniCardBinding, not to a View, because
        // mapBindings puts the included layout's binding object there; every other cast must match
        // the view type at its id's slot.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[23]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[24]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[25]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[26]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[27]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[29]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[30]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[32]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[33]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[35]
            , (com.selberel.databinding.AccountInformationChatMiniCardBinding) bindings[36]
            , (android.widget.ScrollView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's lookup tag is cleared now that it has been found, and setRootTag below links
        // this binding to root so it is reused on a later bind.
        this.mboundView0.setTag(null);
        // Registers this binding as the container of the included card, so the card's rebinds run
        // inside this binding's pass instead of on their own.
        setContainedBinding(this.supportChatMiniCard);
        setRootTag(root);
        // Also invalidates the included card (see invalidateAll), so both run their bindings on
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included card is marked dirty as well, so a full invalidate here also refreshes the
        // card.
        supportChatMiniCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included card's pending work counts as this binding's, so the method reports true
        // while either one still has bindings to run.
        if (supportChatMiniCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and any variable id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included card observes with the same lifecycle as this layout;
        // the two would otherwise be set apart.
        supportChatMiniCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and clear happen together under the lock, so an invalidateAll from another
        // thread during this pass leaves its flag set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included card's pending bindings in this same pass; as a contained binding it
        // is driven from here.
        executeBindingsOn(supportChatMiniCard);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
