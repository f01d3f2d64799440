/*
 * Concrete binding for activity_hidden_directory, which includes two child layouts inside the view
 * at slot 1. The static tables tell mapBindings to create child bindings for the home_toolbar and
 * multi_selection_toolbar includes at slots 2 and 3 and to put the RecyclerView at slot 4. The
 * class observes both child bindings as local fields, so a full change in either sets a dirty bit.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * both children.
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

public class ActivityHiddenDirectoryBindingImpl extends ActivityHiddenDirectoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 actionBars, 2 and 3 the included bindings, 4 recyclerview.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 1 is the slot of the view holding the includes. The tag names, slot indexes and
        // layout ids are parallel arrays, so home_toolbar maps to slot 2 with
        // R.layout.home_toolbar, and multi_selection_toolbar maps to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"home_toolbar", "multi_selection_toolbar"},
            new int[] {2, 3},
            new int[] {R.layout.home_toolbar,
                R.layout.multi_selection_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHiddenDirectoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHiddenDirectoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1 for the observed child bindings, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (com.example.gallery.databinding.HomeToolbarBinding) bindings[2]
            , (com.example.gallery.databinding.MultiSelectionToolbarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags mapping read on actionBars and, below, on the root before registering
        // this binding on root.
        this.actionBars.setTag(null);
        // Links the child to this binding as its container, so its rebind requests go through this
        // binding.
        setContainedBinding(this.homeToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.multi);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for this layout itself; the children are invalidated separately
                // so their own flags are set too.
                mDirtyFlags = 0x4L;
        }
        homeToolbar.invalidateAll();
        multi.invalidateAll();
        // Requested after both children are marked, so the one pass sees all of them dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, so one check covers both includes.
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
        // Passes the same owner to both children so all three bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.homeToolbar.setLifecycleOwner(lifecycleOwner);
        this.multi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag mapping: 0 is multi, 1 is homeToolbar; other ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMulti((com.example.gallery.databinding.MultiSelectionToolbarBinding) object, fieldId);
            case 1 :
                return onChangeHomeToolbar((com.example.gallery.databinding.HomeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMulti(com.example.gallery.databinding.MultiSelectionToolbarBinding Multi, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true; any other fieldId
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeToolbar(com.example.gallery.databinding.HomeToolbarBinding HomeToolbar, int fieldId) {
        // Same rule as onChangeMulti, using bit 0x2 for homeToolbar.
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
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change arriving
            // during their pass sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Brings each child's views up to date within this pass, homeToolbar first, then multi.
        executeBindingsOn(homeToolbar);
        executeBindingsOn(multi);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Multi
        flag 1 (0x2L): homeToolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
