/*
 * Concrete binding for the video list item. The video cell still uses PhotosDetails and calls
 * PhotosAdapter.image for its thumbnail. Setting details sets a dirty bit and requests a rebind.
 * executeBindings then reads the path and the selected state and updates the image and the
 * visibility of an inner ConstraintLayout. The constructor maps three tagged views, clears their
 * tags and calls invalidateAll, so the first frame is fully bound. The holder and multi-selection
 * values are stored without triggering any view work.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.BR;

public class ItemVaultVideoListBindingImpl extends ItemVaultVideoListBinding  {

    /**
     * No included layouts and no id lookups, so mapBindings relies only on binding tags to fill
     * its slots.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ItemVaultVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout, slot 1 the image and slot 2 the inner layout
        // toggled by selection.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVaultVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags left by mapping now that each view is held in a field; setRootTag then
        // attaches this binding to the root.
        this.image.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything, even before any details object arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to exactly 0x8, the flag for rebinding everything; executeBindings
                // treats it like a details change because of its 0x9 test.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; only setDetails and invalidateAll set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. Unmatched ids return false so callers can tell the variable is not
        // in this layout, and a value of the wrong type fails at the cast.
        if (BR.details == variableId) {
            setDetails((com.example.gallery.model.PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.example.gallery.ui.vault.adapter.VideoAdapter.Holder) variable);
        }
        else if (BR.multiSelection == variableId) {
            setMultiSelection((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable com.example.gallery.model.PhotosDetails Details) {
        // Writes the field first and then sets bit 0x1 under the lock, so the pass that follows
        // sees the new object.
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable com.example.gallery.ui.vault.adapter.VideoAdapter.Holder Holder) {
        // Stores the holder only; no bit is set and no binding expression reads it.
        this.mHolder = Holder;
    }
    @Override
    public void setMultiSelection(@Nullable Boolean MultiSelection) {
        this.mMultiSelection = MultiSelection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under one lock means a change made during the update
            // leaves a new bit behind rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int detailsIsSelectedJavaLangObjectNullViewGONEViewVISIBLE = 0;
        com.example.gallery.model.PhotosDetails details = mDetails;
        java.lang.String detailsPath = null;
        boolean detailsIsSelected = false;

        // For example, a setDetails call makes the mask 0x1, and 0x1 & 0x9 = 0x1, so the path and
        // selection are read again.
        if ((dirtyFlags & 0x9L) != 0) {


            // A null item leaves the path null and selected false, which hides the inner layout.
            if (details != null) {
                // read details.path
                detailsPath = details.getPath();
                // read details.selected
                detailsIsSelected = details.isSelected();
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(detailsIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read details.selected ? View.VISIBLE : View.GONE
                detailsIsSelectedJavaLangObjectNullViewGONEViewVISIBLE = ((detailsIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            com.example.gallery.adapter.photos.PhotosAdapter.image(this.image, detailsPath);
            // Selected items get VISIBLE and others get GONE, so the layout is removed from
            // measurement when hidden.
            this.mboundView2.setVisibility(detailsIsSelectedJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 3 (0x8L): null
        flag 4 (0x10L): details.selected ? View.VISIBLE : View.GONE
        flag 5 (0x20L): details.selected ? View.VISIBLE : View.GONE
       flag mapping end*/
}
