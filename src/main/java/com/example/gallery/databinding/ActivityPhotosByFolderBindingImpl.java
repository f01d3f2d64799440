/*
 * Implements the folder-photos binding around two included toolbar bindings, which it tracks as
 * observed local fields. Invalidation, lifecycle owner and pending-binding checks are all passed
 * down to both toolbars. A whole-object change reported by either toolbar sets its own bit in
 * mDirtyFlags. executeBindings clears the flags and runs the toolbars' pending bindings; the
 * layout has no expressions of its own.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.BR;
import com.example.gallery.R;

public class ActivityPhotosByFolderBindingImpl extends ActivityPhotosByFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, action bar container 1, the two includes 2 and 3, and the grid 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both layouts are included inside the view in slot 1, so home_toolbar is bound into slot
        // 2 and multi_selection_toolbar into slot 3, in array order.
        sIncludes.setIncludes(1, 
            new String[] {"home_toolbar", "multi_selection_toolbar"},
            new int[] {2, 3},
            new int[] {R.layout.home_toolbar,
                R.layout.multi_selection_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The grid is found by id alone and stored in slot 4, which the constructor casts to
        // RecyclerView.
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPhotosByFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPhotosByFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 is homeToolbar and id 1 is multi, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (com.example.gallery.databinding.HomeToolbarBinding) bindings[2]
            , (com.example.gallery.databinding.MultiSelectionToolbarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.actionBars.setTag(null);
        // Makes a rebind requested by the included toolbar go through this binding.
        setContainedBinding(this.homeToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.multi);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout flag and the two toolbar bits stay clear; each toolbar
                // is invalidated directly before the rebind is scheduled.
                mDirtyFlags = 0x4L;
        }
        homeToolbar.invalidateAll();
        multi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending inside an included toolbar counts as pending here, since
        // executeBindings runs it.
        if (homeToolbar.hasPendingBindings()) {
            return true;
        }
        if (multi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbars get the same lifecycle owner as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        homeToolbar.setLifecycleOwner(lifecycleOwner);
        multi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeToolbar((com.example.gallery.databinding.HomeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeMulti((com.example.gallery.databinding.MultiSelectionToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeToolbar(com.example.gallery.databinding.HomeToolbarBinding HomeToolbar, int fieldId) {
        // Only a whole-object change sets bit 0x1; a change to a single named field returns false
        // and leaves the flags alone. Example: BR._all turns flags 0x0 into 0x1, so
        // hasPendingBindings becomes true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMulti(com.example.gallery.databinding.MultiSelectionToolbarBinding Multi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // rebind sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(homeToolbar);
        executeBindingsOn(multi);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeToolbar
        flag 1 (0x2L): multi
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
