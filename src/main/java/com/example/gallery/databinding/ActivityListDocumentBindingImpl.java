/*
 * Concrete binding for the document list screen. It maps the nine views of the layout into fields
 * and keeps a bit set of inputs that changed since the last pass. Setters and toolbar changes only
 * set bits and request a rebind. executeBindings then takes and clears the bits under the lock and
 * turns multi and progVisibilty into VISIBLE or GONE, only for the views whose inputs changed. The
 * included toolbar binding is invalidated, observed and executed together with this one.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.gallery.BR;
import com.example.gallery.R;

public class ActivityListDocumentBindingImpl extends ActivityListDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 multiSelection, 2 progressBar, 3 the included toolbar, and
        // 4 to 8 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // toolbar_back is included inside the root view (slot 0), and its binding lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {3},
            new int[] {R.layout.toolbar_back});
        // Views looked up by id, each paired with the slot it fills in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.num_images, 5);
        sViewsWithIds.put(R.id.unlock, 6);
        sViewsWithIds.put(R.id.rec, 7);
        sViewsWithIds.put(R.id.add_more, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityListDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills an array indexed by slot, which the
        // private constructor then casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityListDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the toolbar, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.example.gallery.databinding.ToolbarBackBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout used to mark bound views, now that those views have been
        // found.
        this.mboundView0.setTag(null);
        this.multiSelection.setTag(null);
        this.progressBar.setTag(null);
        // Links the toolbar binding to this one, so the toolbar's rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so a later lookup by view returns it.
        setRootTag(root);
        // Marks everything dirty so the first pass sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it falls inside both masks used in executeBindings
                // (0xa and 0xc), so both views are updated.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ends as false for any id this layout does not declare, so callers can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.progVisibilty == variableId) {
            // The cast unboxes, so a null value throws NullPointerException here.
            setProgVisibilty((boolean) variable);
        }
        else if (BR.multi == variableId) {
            setMulti((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgVisibilty(boolean ProgVisibilty) {
        this.mProgVisibilty = ProgVisibilty;
        synchronized(this) {
            // 0x2 is matched only by mask 0xa, so only the progress bar is updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progVisibilty);
        super.requestRebind();
    }
    @Override
    public void setMulti(@Nullable Boolean Multi) {
        this.mMulti = Multi;
        synchronized(this) {
            // 0x4 is matched only by mask 0xc, so only the multi-selection bar is updated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.multi);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, as counted in the constructor.
                return onChangeToolbar((com.example.gallery.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.example.gallery.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks this binding dirty; other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside both masks, so no view here changes. It still makes
                    // hasPendingBindings true, and the pass it leads to runs the toolbar's
                    // bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a setter running meanwhile sets
        // its bit for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are taken; a change made after this point sets its bit
        // again and causes another pass.
        boolean progVisibilty = mProgVisibilty;
        java.lang.Boolean multi = mMulti;
        int progVisibilityProgressBarAndroidVisibilityGoneAndroidVisibilityVisible = 0;
        int progVisibilityMultiSelectionAndroidVisibilityGoneAndroidVisibilityVisible = 0;

        // Mask 0xa covers progVisibilty (0x2) and full refresh (0x8). For example, after
        // setProgVisibilty(false) the flags are 0x2, 0x2 & 0xa is nonzero, and the bar gets
        // View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                    if(progVisibilty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
                // read progVisibilty ? View.VISIBLE : View.GONE
                progVisibilityProgressBarAndroidVisibilityGoneAndroidVisibilityVisible = (progVisibilty) ? View.VISIBLE : View.GONE;
        }
        // Mask 0xc covers multi (0x4) and full refresh (0x8); safeUnbox turns null into false, so
        // a multi of null hides the selection bar.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(multi)
                boolean safeUnboxMulti = androidx.databinding.ViewDataBinding.safeUnbox(multi);
            if((dirtyFlags & 0xcL) != 0) {
                    if(safeUnboxMulti) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(multi) ? View.VISIBLE : View.GONE
                progVisibilityMultiSelectionAndroidVisibilityGoneAndroidVisibilityVisible = (safeUnboxMulti) ? View.VISIBLE : View.GONE;
        }
        // The locals default to 0, which is View.VISIBLE, but each is applied only when its own
        // mask matched, so an unchanged view is left alone.
        if ((dirtyFlags & 0xcL) != 0) {

            this.multiSelection.setVisibility(progVisibilityMultiSelectionAndroidVisibilityGoneAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.progressBar.setVisibility(progVisibilityProgressBarAndroidVisibilityGoneAndroidVisibilityVisible);
        }
        // Runs the toolbar's pending bindings on every pass, even when none of this binding's own
        // bits were set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): progVisibilty
        flag 2 (0x4L): multi
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(multi) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(multi) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): progVisibilty ? View.VISIBLE : View.GONE
        flag 7 (0x80L): progVisibilty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
