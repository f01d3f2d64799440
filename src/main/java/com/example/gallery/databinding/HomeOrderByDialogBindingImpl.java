/*
 * Binds the order-by dialog layout to typed fields. The static table gives each identified view a
 * slot, and mapBindings fills a ten-element array from the inflated root. The private constructor
 * then passes the radio buttons, radio groups and the two text views to the superclass. The layout
 * has no variables or expressions, so invalidateAll, hasPendingBindings and executeBindings only
 * set and clear a single dirty bit.
 */
package com.example.gallery.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;

public class HomeOrderByDialogBindingImpl extends HomeOrderByDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its index in the bindings array. Index 0 is kept for the root
        // ConstraintLayout, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rgGroupBy, 1);
        sViewsWithIds.put(R.id.order_by_name, 2);
        sViewsWithIds.put(R.id.order_by_date, 3);
        sViewsWithIds.put(R.id.order_by_size, 4);
        sViewsWithIds.put(R.id.rgOrder, 5);
        sViewsWithIds.put(R.id.ascending, 6);
        sViewsWithIds.put(R.id.descending, 7);
        sViewsWithIds.put(R.id.cancel, 8);
        sViewsWithIds.put(R.id.ok, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeOrderByDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root at index 0 plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeOrderByDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot table, so slot 6 is the ascending button and slot 8 is
        // cancel. A wrong index either throws ClassCastException or wires the wrong view.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[6]
            , (TextView) bindings[8]
            , (RadioButton) bindings[7]
            , (TextView) bindings[9]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[1]
            , (RadioGroup) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that inflation left on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. The field starts as all ones, and this
                // call narrows it to that bit.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pending rebind only clears the flags, so hasPendingBindings
            // reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
