/*
 * Concrete binding for activity_dashboard with no variables and no observed fields. It maps the
 * view tree into sixteen slots and hands them to the parent constructor. It keeps only a
 * dirty-flag word so the framework can tell whether a rebind is pending, and executeBindings has
 * nothing to apply beyond clearing that word.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; every view except the root is found by id.
        sIncludes = null;
        // Ids take slots 1 to 15 and slot 0 is the root drawer, hence the count of 16 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBars, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.removeAds, 3);
        sViewsWithIds.put(R.id.imgUpgrade, 4);
        sViewsWithIds.put(R.id.rel_add, 5);
        sViewsWithIds.put(R.id.template, 6);
        sViewsWithIds.put(R.id.fb_native_container, 7);
        sViewsWithIds.put(R.id.btnPhotos, 8);
        sViewsWithIds.put(R.id.btnAlbums, 9);
        sViewsWithIds.put(R.id.btnVault, 10);
        sViewsWithIds.put(R.id.btnCollage, 11);
        sViewsWithIds.put(R.id.btnVideoMaker, 12);
        sViewsWithIds.put(R.id.btnRecycleBin, 13);
        sViewsWithIds.put(R.id.flPasscode, 14);
        sViewsWithIds.put(R.id.navigationView, 15);
    }

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; onFieldChange accordingly handles none and returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12], (androidx.drawerlayout.widget.DrawerLayout) bindings[0], (com.facebook.ads.NativeAdLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[14], (android.widget.ImageView) bindings[4], (com.google.android.material.navigation.NavigationView) bindings[15]
            , (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[3], (com.example.gallery.ads.TemplateView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]);
        // Only the root has a tag cleared here; the other views were matched by id.
        this.drawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind, and 0x1 is the only bit this binding
                // uses.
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
        switch (localFieldId) {
        }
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run before the constructor body, so this all-ones start value is in place
     * before invalidateAll replaces it with 0x1, even though it is declared last.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
