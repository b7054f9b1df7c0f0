/*
 * Binds the account information fragment layout by mapping its inflated view tree into a 24-slot
 * array. It hands those views and the nested card bindings to the parent class, then forwards
 * lifecycle, invalidation and execution to the ten included bindings. It binds no values of its
 * own: setVariable accepts any id and does nothing. The long bit mask mDirtyFlags records which
 * included binding reported a whole-binding change (bits 0–9) or that everything was invalidated
 * (bit 10). onFieldChange sets those bits, and executeBindings clears the mask and makes each
 * nested binding run its own pending work.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.BR;
import com.selberel.R;

public class AccountInformationFragmentBindingImpl extends AccountInformationFragmentBinding {

    /**
     * Describes which included layouts sit inside slots 1 and 2 of the binding array and at which
     * indices their bindings land. The 24 passed here is the total slot count and must equal the
     * 24 given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to fixed array indices so mapBindings can
     * place them. For example, R.id.toolbar lands at index 3, which the constructor turns into a
     * LabelToolbarBinding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // Slot 1 (the main ConstraintLayout) contains the error bar at index 12 and the skeleton
        // loader at index 13. The three parallel arrays must keep the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout", "account_information_fragment_skeleton"},
            new int[] {12, 13},
            new int[] {R.layout.error_bar_layout, R.layout.account_information_fragment_skeleton});
        // Slot 2 contains eight included cards at indices 4–11. The two address layouts at 8 and 9
        // become cvShippingAddress and cvBillingAddress, and the chat mini card at 11 becomes
        // supportChatMiniCard.
        sIncludes.setIncludes(2, 
            new String[] {"account_information_card_layout", "account_information_card_layout", "account_information_card_layout", "account_information_card_layout", "account_information_address_card_layout", "account_information_address_card_layout", "account_information_card_layout", "account_information_chat_mini_card"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {com.selberel.R.layout.account_information_card_layout,
                com.selberel.R.layout.account_information_card_layout,
                com.selberel.R.layout.account_information_card_layout,
                com.selberel.R.layout.account_information_card_layout,
                com.selberel.R.layout.account_information_address_card_layout,
                com.selberel.R.layout.account_information_address_card_layout,
                com.selberel.R.layout.account_information_card_layout,
                com.selberel.R.layout.account_information_chat_mini_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.wv_edit_account_info, 14);
        sViewsWithIds.put(R.id.sv_account_info, 15);
        sViewsWithIds.put(R.id.account_information_fragment_tv_personal_title, 16);
        sViewsWithIds.put(R.id.account_information_fragment_btn_edit_personal_information, 17);
        sViewsWithIds.put(R.id.account_information_fragment_tv_account_information_title, 18);
        sViewsWithIds.put(R.id.account_information_fragment_btn_edit_account_information, 19);
        sViewsWithIds.put(R.id.account_information_fragment_tv_phone_label, 20);
        sViewsWithIds.put(R.id.account_information_fragment_tv_shipping_address_label, 21);
        sViewsWithIds.put(R.id.account_information_fragment_tv_billing_address_label, 22);
        sViewsWithIds.put(R.id.account_information_fragment_tv_payment_method_label, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The container from index 2 that holds the included cards. It has no public field and is kept
     * only so its tag can be cleared, like mboundView0 from index 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * Walks the view tree once with mapBindings into 24 slots, then passes the filled array to the
     * private constructor.
     */
    public AccountInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot and hands it to the parent constructor. The argument order follows the
     * parent's parameter list, not the index order. The 10 is the local field count, one per
     * included binding, matching onFieldChange cases 0–9.
     */
    private AccountInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.selberel.databinding.AccountInformationAddressCardLayoutBinding) bindings[9]
            , (com.selberel.databinding.AccountInformationCardLayoutBinding) bindings[5]
            , (com.selberel.databinding.AccountInformationCardLayoutBinding) bindings[6]
            , (com.selberel.databinding.AccountInformationCardLayoutBinding) bindings[4]
            , (com.selberel.databinding.AccountInformationCardLayoutBinding) bindings[10]
            , (com.selberel.databinding.AccountInformationCardLayoutBinding) bindings[7]
            , (com.selberel.databinding.AccountInformationAddressCardLayoutBinding) bindings[8]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[12]
            , (com.selberel.databinding.AccountInformationFragmentSkeletonBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.selberel.databinding.AccountInformationChatMiniCardBinding) bindings[11]
            , (android.widget.ScrollView) bindings[15]
            , (bindings[3] != null) ? com.selberel.databinding.LabelToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.webkit.WebView) bindings[14]
            );
        // Registers this binding as the container of each nested binding, so their changes and
        // executions are routed through this parent.
        setContainedBinding(this.cvBillingAddress);
        setContainedBinding(this.cvBirthday);
        setContainedBinding(this.cvEmail);
        setContainedBinding(this.cvName);
        setContainedBinding(this.cvPaymentMethod);
        setContainedBinding(this.cvPhone);
        setContainedBinding(this.cvShippingAddress);
        setContainedBinding(this.errorBar);
        setContainedBinding(this.loader);
        // Clears the mapping tags on main and the two private views. setRootTag then associates
        // the root with this binding.
        this.main.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.supportChatMiniCard);
        setRootTag(root);
        // Sets bit 10 and schedules the first rebind, so the nested cards are bound before first
        // display.
        invalidateAll();
    }

    /**
     * Assigns (not ORs) 0x400 to the mask, so any earlier per-card bits are replaced by the single
     * invalidate-all bit. Each nested binding is then invalidated, and one rebind is requested for
     * the whole tree.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the onChange handlers and executeBindings also write
        // under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        cvName.invalidateAll();
        cvBirthday.invalidateAll();
        cvEmail.invalidateAll();
        cvPhone.invalidateAll();
        cvShippingAddress.invalidateAll();
        cvBillingAddress.invalidateAll();
        cvPaymentMethod.invalidateAll();
        supportChatMiniCard.invalidateAll();
        errorBar.invalidateAll();
        loader.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this mask is nonzero or any nested binding has pending work,
     * checking in a fixed order and stopping at the first hit. It returns false only when the mask
     * is zero and all ten nested bindings report nothing pending.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the read of this binding's own mask is locked. The nested checks run outside the
        // lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cvName.hasPendingBindings()) {
            return true;
        }
        if (cvBirthday.hasPendingBindings()) {
            return true;
        }
        if (cvEmail.hasPendingBindings()) {
            return true;
        }
        if (cvPhone.hasPendingBindings()) {
            return true;
        }
        if (cvShippingAddress.hasPendingBindings()) {
            return true;
        }
        if (cvBillingAddress.hasPendingBindings()) {
            return true;
        }
        if (cvPaymentMethod.hasPendingBindings()) {
            return true;
        }
        if (supportChatMiniCard.hasPendingBindings()) {
            return true;
        }
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Gives the owner to the parent first and then to every nested binding, so all ten run under
     * the same owner. Passing null clears it for all of them.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cvName.setLifecycleOwner(lifecycleOwner);
        cvBirthday.setLifecycleOwner(lifecycleOwner);
        cvEmail.setLifecycleOwner(lifecycleOwner);
        cvPhone.setLifecycleOwner(lifecycleOwner);
        cvShippingAddress.setLifecycleOwner(lifecycleOwner);
        cvBillingAddress.setLifecycleOwner(lifecycleOwner);
        cvPaymentMethod.setLifecycleOwner(lifecycleOwner);
        supportChatMiniCard.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a nested binding by its local field id. Each id matches one bit in the
     * flag map; for example, id 4 is cvPhone and sets 0x10. Ids outside 0–9 return false, which
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch (localFieldId) {
            case 0 :
                return onChangeSupportChatMiniCard((com.selberel.databinding.AccountInformationChatMiniCardBinding) object, fieldId);
            case 1 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeCvEmail((com.selberel.databinding.AccountInformationCardLayoutBinding) object, fieldId);
            case 3 :
                return onChangeCvBirthday((com.selberel.databinding.AccountInformationCardLayoutBinding) object, fieldId);
            case 4 :
                return onChangeCvPhone((com.selberel.databinding.AccountInformationCardLayoutBinding) object, fieldId);
            case 5 :
                return onChangeCvPaymentMethod((com.selberel.databinding.AccountInformationCardLayoutBinding) object, fieldId);
            case 6 :
                return onChangeCvShippingAddress((com.selberel.databinding.AccountInformationAddressCardLayoutBinding) object, fieldId);
            case 7 :
                return onChangeLoader((com.selberel.databinding.AccountInformationFragmentSkeletonBinding) object, fieldId);
            case 8 :
                return onChangeCvName((com.selberel.databinding.AccountInformationCardLayoutBinding) object, fieldId);
            case 9 :
                return onChangeCvBillingAddress((com.selberel.databinding.AccountInformationAddressCardLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the whole-binding signal, by ORing its bit into the
     * mask and returning true. Any other field id returns false and leaves the mask untouched. The
     * bit is 1 shifted left by the local field id, so id 0 gives 0x1 and id 9 gives 0x200.
     */
    private boolean onChangeSupportChatMiniCard(com.selberel.databinding.AccountInformationChatMiniCardBinding SupportChatMiniCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1: sets bit 0x2.
     */
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvEmail(com.selberel.databinding.AccountInformationCardLayoutBinding CvEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvBirthday(com.selberel.databinding.AccountInformationCardLayoutBinding CvBirthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvPhone(com.selberel.databinding.AccountInformationCardLayoutBinding CvPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvPaymentMethod(com.selberel.databinding.AccountInformationCardLayoutBinding CvPaymentMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvShippingAddress(com.selberel.databinding.AccountInformationAddressCardLayoutBinding CvShippingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7: sets bit 0x80.
     */
    private boolean onChangeLoader(com.selberel.databinding.AccountInformationFragmentSkeletonBinding Loader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvName(com.selberel.databinding.AccountInformationCardLayoutBinding CvName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvBillingAddress(com.selberel.databinding.AccountInformationAddressCardLayoutBinding CvBillingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the whole mask first, then makes each nested binding execute in a fixed order. No
     * value in this layout reads the bits, so they only signal that work is pending. Because
     * clearing happens before the nested calls, a change reported during them sets a fresh bit for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(cvName);
        executeBindingsOn(cvBirthday);
        executeBindingsOn(cvEmail);
        executeBindingsOn(cvPhone);
        executeBindingsOn(cvShippingAddress);
        executeBindingsOn(cvBillingAddress);
        executeBindingsOn(cvPaymentMethod);
        executeBindingsOn(supportChatMiniCard);
        executeBindingsOn(errorBar);
        executeBindingsOn(loader);
    }

    /**
     * This layout declares no variables. The method ignores the value and returns true for every
     * id, so a caller cannot tell an unknown variable from an accepted one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): supportChatMiniCard
        flag 1 (0x2L): errorBar
        flag 2 (0x4L): cvEmail
        flag 3 (0x8L): cvBirthday
        flag 4 (0x10L): cvPhone
        flag 5 (0x20L): cvPaymentMethod
        flag 6 (0x40L): cvShippingAddress
        flag 7 (0x80L): loader
        flag 8 (0x100L): cvName
        flag 9 (0x200L): cvBillingAddress
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
