/*
 * Concrete binding for activity_albums_folder that maps the inflated view tree into a six-slot
 * array and stores the slots in the parent's fields. It forwards invalidation, lifecycle and
 * execution to the two included toolbar bindings. It declares no variables of its own, so its
 * dirty flags only record which included binding changed or that everything must rebind;
 * executeBindings clears them and runs the included bindings.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.BR;
import com.example.gallery.R;

public class ActivityAlbumsFolderBindingImpl extends ActivityAlbumsFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is drawer (the root), 1 is actionBars, 2 and 3 are the toolbars included
        // inside slot 1, 4 is recyclerview and 5 is navigationView. The constructor casts by these
        // indices, so the two must stay in step.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"home_toolbar", "multi_selection_toolbar"},
                new int[]{2, 3}, new int[]{R.layout.home_toolbar, R.layout.multi_selection_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.navigationView, 5);
    }

    // bit 0 (0x1L): multi, bit 1 (0x2L): homeToolbar, bit 2 (0x4L): full rebind
    private long mDirtyFlags = -1L;

    public ActivityAlbumsFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAlbumsFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching onFieldChange: id 0 is multi and id 1 is homeToolbar.
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[1], (androidx.drawerlayout.widget.DrawerLayout) bindings[0], (com.example.gallery.databinding.HomeToolbarBinding) bindings[2]
                , (com.example.gallery.databinding.MultiSelectionToolbarBinding) bindings[3], (com.google.android.material.navigation.NavigationView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.actionBars.setTag(null);
        this.drawer.setTag(null);
        // Registers each included binding with this one, so rebind requests from the toolbars go
        // through this binding.
        setContainedBinding(this.homeToolbar);
        setContainedBinding(this.multi);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 start value with the full-rebind bit rather than ORing into it,
            // then cascades to both includes before scheduling the rebind.
            mDirtyFlags = 0x4L;
        }
        homeToolbar.invalidateAll();
        multi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included binding has work; this binding's own flags
        // are checked first, under the lock.
        if (homeToolbar.hasPendingBindings()) {
            return true;
        }
        if (multi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeToolbar.setLifecycleOwner(lifecycleOwner);
        multi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMulti((com.example.gallery.databinding.MultiSelectionToolbarBinding) object, fieldId);
            case 1:
                return onChangeHomeToolbar((com.example.gallery.databinding.HomeToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all from the multi toolbar sets bit 0; any other field id is ignored and reported as
     * unhandled. onChangeHomeToolbar does the same with bit 1.
     */
    private boolean onChangeMulti(com.example.gallery.databinding.MultiSelectionToolbarBinding Multi, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHomeToolbar(com.example.gallery.databinding.HomeToolbarBinding HomeToolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the includes run, so a change raised during execution sets a
        // fresh bit and is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(homeToolbar);
        executeBindingsOn(multi);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }
}
