/*
 * Binds the activity_list layout, which has no includes: progVisibilty shows or hides the progress
 * bar, and multi shows or hides the multi-selection bar. Setters store the value, set a dirty bit
 * under the object's lock, notify listeners and ask for a rebind. executeBindings takes and clears
 * the bits and touches a view only if its variable's bit or the full-rebind bit 0x4 is set. No
 * fields are observed, so onFieldChange always reports no change.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.BR;
import com.example.gallery.R;

public class ActivityListBindingImpl extends ActivityListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fourteen slots: the root at 0, the two bound views at 1 and 2, and the views found by id
        // at 3 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.num_images, 4);
        sViewsWithIds.put(R.id.unlock, 5);
        sViewsWithIds.put(R.id.rec, 6);
        sViewsWithIds.put(R.id.audioPlayerLayout, 7);
        sViewsWithIds.put(R.id.txtName, 8);
        sViewsWithIds.put(R.id.btnPrevious, 9);
        sViewsWithIds.put(R.id.btnPlay, 10);
        sViewsWithIds.put(R.id.btnPause, 11);
        sViewsWithIds.put(R.id.btnNext, 12);
        sViewsWithIds.put(R.id.add_more, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress bar has no field in the base binding, so this class keeps it itself in order to
     * set its visibility.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ActivityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.multiSelection.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the first pass sets both
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; both masks in executeBindings include it.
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
        if (BR.progVisibilty == variableId) {
            // Casting a null to boolean for progVisibilty throws on unboxing, while multi accepts
            // null. Unknown ids return false so the caller can tell the variable was not taken.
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
            // Bit 0x1 marks progVisibilty. Setting it under the same lock that executeBindings
            // uses keeps a bit set during a pass for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progVisibilty);
        super.requestRebind();
    }
    @Override
    public void setMulti(@Nullable Boolean Multi) {
        this.mMulti = Multi;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.multi);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so changes made while views are
            // being set start a new set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean progVisibilty = mProgVisibilty;
        java.lang.Boolean multi = mMulti;
        int progVisibiltyViewVISIBLEViewGONE = 0;
        int safeUnboxMultiViewVISIBLEViewGONE = 0;

        // 0x5 is progVisibilty (0x1) or full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                    if(progVisibilty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
                // read progVisibilty ? View.VISIBLE : View.GONE
                progVisibiltyViewVISIBLEViewGONE = (progVisibilty) ? View.VISIBLE : View.GONE;
        }
        // 0x6 is multi (0x2) or full rebind. For example, setMulti(null) leaves 0x2. Then 0x2 &
        // 0x5 is 0, so the progress bar is left alone, while 0x2 & 0x6 is nonzero and safeUnbox
        // turns null into false, so the multi-selection bar goes GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(multi)
                boolean safeUnboxMulti = androidx.databinding.ViewDataBinding.safeUnbox(multi);
            if((dirtyFlags & 0x6L) != 0) {
                    if(safeUnboxMulti) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(multi) ? View.VISIBLE : View.GONE
                safeUnboxMultiViewVISIBLEViewGONE = (safeUnboxMulti) ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(progVisibiltyViewVISIBLEViewGONE);
        }
        // Each view is set only when its own mask matched, so a setter for one variable never
        // resets the other view.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.multiSelection.setVisibility(safeUnboxMultiViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progVisibilty
        flag 1 (0x2L): multi
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(multi) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(multi) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): progVisibilty ? View.VISIBLE : View.GONE
        flag 6 (0x40L): progVisibilty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
