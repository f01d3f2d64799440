/*
 * Concrete binding for the video list screen. It maps nine views into fields and records changed
 * inputs as bits. On each pass it shows or hides the selection bar and the progress bar from multi
 * and progVisibilty. Setters and toolbar changes only set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose inputs
 * changed, treating a null value as false. The included toolbar is invalidated, observed and run
 * along with this binding.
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

public class ActivityListVideoBindingImpl extends ActivityListVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 multiSelection, 2 progressBar, 3 the included toolbar, and
        // 4 to 8 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // toolbar_back is included inside the root view (slot 0), and its binding goes into slot
        // 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {3},
            new int[] {R.layout.toolbar_back});
        // Views looked up by id, each paired with its slot in the bindings array.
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

    public ActivityListVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root view once and returns the slot-indexed array the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityListVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, used for the toolbar in onFieldChange.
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
        // Clears the tags the layout used to mark bound views once they are found.
        this.mboundView0.setTag(null);
        this.multiSelection.setTag(null);
        this.progressBar.setTag(null);
        // Links the toolbar binding so its rebind requests are routed through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so a lookup by view finds it.
        setRootTag(root);
        // Flags everything dirty so the first pass sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks, 0xa and 0xc, so a full refresh updates both views.
                mDirtyFlags = 0x8L;
        }
        // The toolbar has separate flags and needs its own invalidation.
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
        // Pending toolbar work also counts, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ends as false for ids this layout does not declare.
        boolean variableSet = true;
        if (BR.progVisibilty == variableId) {
            // Casting null to Boolean is allowed here; the null is stored and later read as false.
            setProgVisibilty((java.lang.Boolean) variable);
        }
        else if (BR.multi == variableId) {
            setMulti((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgVisibilty(@Nullable java.lang.Boolean ProgVisibilty) {
        this.mProgVisibilty = ProgVisibilty;
        synchronized(this) {
            // 0x2 is matched only by mask 0xa, so only the progress bar is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progVisibilty);
        super.requestRebind();
    }
    @Override
    public void setMulti(@Nullable Boolean Multi) {
        this.mMulti = Multi;
        synchronized(this) {
            // 0x4 is matched only by mask 0xc, so only the multi-selection bar is refreshed.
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
                // Local field 0 is the toolbar, matching the count given in the constructor.
                return onChangeToolbar((com.example.gallery.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.example.gallery.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside both masks, so no view here changes, but a pass still runs
                    // the toolbar's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a concurrent setter's bit survives for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so a later change sets its bit again and leads to
        // another pass.
        java.lang.Boolean progVisibilty = mProgVisibilty;
        java.lang.Boolean multi = mMulti;
        int progVisibilityProgressBarAndroidVisibilityGoneAndroidVisibilityVisible = 0;
        int progVisibilityMultiSelectionAndroidVisibilityGoneAndroidVisibilityVisible = 0;

        // Mask 0xa covers progVisibilty (0x2) and full refresh (0x8). For example,
        // setProgVisibilty(null) leaves 0x2, 0x2 & 0xa is nonzero, safeUnbox gives false, and the
        // bar gets View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(progVisibilty)) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(progVisibilty) ? View.VISIBLE : View.GONE
                progVisibilityProgressBarAndroidVisibilityGoneAndroidVisibilityVisible = (androidx.databinding.ViewDataBinding.safeUnbox(progVisibilty)) ? View.VISIBLE : View.GONE;
        }
        // Mask 0xc covers multi (0x4) and full refresh (0x8). For example, setMulti(true) leaves
        // 0x4, 0x4 & 0xc is 4, and the bar gets View.VISIBLE.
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
        // mask matched.
        if ((dirtyFlags & 0xcL) != 0) {

            this.multiSelection.setVisibility(progVisibilityMultiSelectionAndroidVisibilityGoneAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.progressBar.setVisibility(progVisibilityProgressBarAndroidVisibilityGoneAndroidVisibilityVisible);
        }
        // The toolbar's bindings run on every pass, whatever bits were set here.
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
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(progVisibilty) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(progVisibilty) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
