/*
 * Builds the concrete binding for activity_full_screen_image. A static table maps each view id to
 * a slot, mapBindings fills a 15-slot array from the view tree, and the private constructor casts
 * each slot into the parent's fields. There are no variables or expressions, so the dirty-flag
 * cycle only records whether a pass is pending: invalidateAll sets a bit and asks for a rebind,
 * and executeBindings clears it. Each method that touches mDirtyFlags does so under the instance
 * lock.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;

public class ActivityFullScreenImageBindingImpl extends ActivityFullScreenImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapping creates no nested bindings.
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at 1; 14 ids plus the root give the 15
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rec, 1);
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.moree, 5);
        sViewsWithIds.put(R.id.bottomtlayout, 6);
        sViewsWithIds.put(R.id.slideshow, 7);
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.delete, 9);
        sViewsWithIds.put(R.id.share, 10);
        sViewsWithIds.put(R.id.slideLayout, 11);
        sViewsWithIds.put(R.id.slideLayout_timer, 12);
        sViewsWithIds.put(R.id.stop_slideshow, 13);
        sViewsWithIds.put(R.id.ad_layout, 14);
    }

    public ActivityFullScreenImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the views indexed by slot; the count 15 must
        // match the highest slot in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFullScreenImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed. The casts follow the slot
        // numbers: R.id.rec was put at 1, so bindings[1] becomes rec. A slot mismatch would throw
        // ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the tag that mapping read on the root, then stores this binding on the root view
        // so later bind calls on it find this instance.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that the
            // constructor's invalidateAll replaces.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding holds no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; there are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
