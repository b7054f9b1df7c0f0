/*
 * Concrete binding for the menu layout. It maps fourteen views from the inflated tree, gives the
 * ten with ids to the parent's public fields, and keeps the root ScrollView and three CardViews
 * private. Its only state is a one-bit mDirtyFlags. The pass after invalidateAll makes the three
 * cards visible, and nothing else sets the bit, since there are no variables or observed fields.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

public class MockDataMenuFragmentBindingImpl extends MockDataMenuFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array, 4 through 13. Slots 0 to 3 hold the root and the
        // three cards, which have no ids here. The array size of 14 at the constructor covers
        // slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardApiOverride, 4);
        sViewsWithIds.put(R.id.cardPushEvents, 5);
        sViewsWithIds.put(R.id.bt_check_in, 6);
        sViewsWithIds.put(R.id.bt_waiting_room, 7);
        sViewsWithIds.put(R.id.bt_compose_theme, 8);
        sViewsWithIds.put(R.id.bt_commercetools, 9);
        sViewsWithIds.put(R.id.bt_pytorch, 10);
        sViewsWithIds.put(R.id.bt_yotpo_reviews, 11);
        sViewsWithIds.put(R.id.bt_smile_chart, 12);
        sViewsWithIds.put(R.id.bt_cps_error, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public MockDataMenuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MockDataMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order. For example, btCheckIn takes bindings[6]
        // because sViewsWithIds maps R.id.bt_check_in to 6. The cast types must match the widgets
        // in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the single bit after all fields are assigned, so the first pass can show the cards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it is also the only condition executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before invalidateAll runs, the initial -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set, whatever the value.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The three cards receive a literal true, so their visibility never depends on state.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.mboundView1, true);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.mboundView2, true);
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.mboundView3, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
