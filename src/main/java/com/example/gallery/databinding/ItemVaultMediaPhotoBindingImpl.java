/*
 * Fills a photo item from one PhotosDetails: the image gets the path as a URI string, and an
 * overlay shows when the item is selected. setDetails sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets 0x8. executeBindings snapshots and clears the bits under the lock and
 * writes both views when either bit is set. Holder and multiSelection are stored without a rebind,
 * and no view reads them.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gallery.BR;

public class ItemVaultMediaPhotoBindingImpl extends ItemVaultMediaPhotoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so every slot is filled from tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout overlay;

    public ItemVaultMediaPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are 0 for root, 1 for image and 2 for overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVaultMediaPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.image.setTag(null);
        // Held privately, since the base class exposes only image and root.
        this.overlay = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.overlay.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view, so a later bind lookup returns it.
        setRootTag(root);
        // The dirty field starts with all bits set; this replaces it with 0x8 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x8, which lies inside the 0x9 mask, so the next
                // pass rewrites both views.
                mDirtyFlags = 0x8L;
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
        if (BR.details == variableId) {
            setDetails((com.example.gallery.model.PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog) variable);
        }
        else if (BR.multiSelection == variableId) {
            setMultiSelection((java.lang.Boolean) variable);
        }
        else {
            // An unknown id returns false; a known id with a value of the wrong type fails its
            // cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable com.example.gallery.model.PhotosDetails Details) {
        this.mDetails = Details;
        synchronized(this) {
            // Sets only the details bit; the views change on the scheduled pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog Holder) {
        // Stored only, with no bit and no rebind, since executeBindings does not read it.
        this.mHolder = Holder;
    }
    @Override
    public void setMultiSelection(@Nullable java.lang.Boolean MultiSelection) {
        this.mMultiSelection = MultiSelection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the setters means a change after this point sets a
            // bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        com.example.gallery.model.PhotosDetails details = mDetails;
        java.lang.String detailsPath = null;
        int detailsSelectedViewVISIBLEViewGONE = 0;
        boolean detailsSelected = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // Null details leave the path null and selected false, so the overlay is GONE. For
                // example, a selected item at path p gives the image the URI string p and the
                // overlay View.VISIBLE.
                if (details != null) {
                    // read details.path
                    detailsPath = details.getPath();
                    // read details.selected
                    detailsSelected = details.isSelected();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(detailsSelected) {
                        // Marks in the local copy only whether selected was true (0x20) or false
                        // (0x10).
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read details.selected ? View.VISIBLE : View.GONE
                detailsSelectedViewVISIBLEViewGONE = ((detailsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The image and overlay are written together whenever bit 0x1 or 0x8 was set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.image, detailsPath);
            this.overlay.setVisibility(detailsSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
