/*
 * Binds the item_header row. A bucket change sets a dirty bit and schedules a rebind, and
 * executeBindings later copies the bucket's month name into the TextView. The dirty bits are
 * guarded by this object's monitor, and each pass takes and clears them in one synchronized step.
 * The holder is kept for callers but never sets a bit, so changing it alone starts no pass.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.BR;
import com.example.gallery.adapter.MomentsAdapter;
import com.example.gallery.model.PhotosDetails;

/**
 * Shows one header row: the label is the bucket's month name. The holder is stored only.
 */
public class ItemHeaderBindingImpl extends ItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two views, the LinearLayout root in slot 0 and the
        // TextView in slot 1, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Clearing the tags drops the binding markers from the views. invalidateAll then schedules
        // the first pass, so the label is written even before any bucket arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x4 alone, the full-refresh bit, so
                // the next pass takes the 0x5 branch.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so a caller setting variables by id can tell which ones this
        // layout accepts.
        if (BR.bucket == variableId) {
            setBucket((PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((MomentsAdapter.HeaderHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBucket(@Nullable PhotosDetails Bucket) {
        this.mBucket = Bucket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bucket);
        super.requestRebind();
    }

    @Override
    public void setHolder(@Nullable MomentsAdapter.HeaderHolder Holder) {
        this.mHolder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotosDetails bucket = mBucket;
        java.lang.String bucketMonthName = null;

        // Mask 0x5 is bucket (0x1) or full refresh (0x4). Example: after only setBucket the flags
        // are 0x1, and 0x1 & 0x5 is nonzero, so the label is rewritten; a null bucket writes a
        // null label.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bucket != null) {
                    // read bucket.monthName
                    bucketMonthName = bucket.getMonthName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bucketMonthName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bucket
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
    flag mapping end*/
}
