/*
 * Binds a PhotosDetails item to the apk media row. The item's name goes into the TextView at slot
 * 1, and the ConstraintLayout at slot 2 is shown only while the item is selected. setDetails sets
 * a dirty bit and schedules a rebind. executeBindings takes the bits under the instance lock,
 * reads the item once and writes both views. The holder and multi-selection values are stored, but
 * neither feeds a view.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gallery.BR;
import com.example.gallery.R;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog;

public class ItemVaultMediaApkBindingImpl extends ItemVaultMediaApkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the image is found by id, at slot 3. Slots 0 to 2 hold the root and the two views
        // bound by expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ItemVaultMediaApkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: three tagged views plus the image mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVaultMediaApkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no observable fields watched, the local field count is 0 and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        // Once these views are held in fields, their binding tags are no longer needed to find
        // them.
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the name and visibility are set before any item is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit lies inside the 0x9 mask, so it makes the next executeBindings write
                // both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the 0x8 from invalidateAll, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the three declared variables returns false and changes nothing.
        boolean variableSet = true;
        // 2: details, 3: holder, 5: multiSelection
        if (BR.details == variableId) {
            setDetails((PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((VaultAddMediaFileDialog) variable);
        }
        else if (BR.multiSelection == variableId) {
            setMultiSelection((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable PhotosDetails Details) {
        this.mDetails = Details;
        synchronized(this) {
            // Bit 0x1 stands for details. Setting it before requestRebind means the scheduled pass
            // sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable VaultAddMediaFileDialog Holder) {
        // These two setters only store their value; neither sets a dirty bit nor triggers a
        // rebind.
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
            // Copying and clearing under the lock lets a concurrent setDetails set a bit for the
            // following pass without that bit being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.gallery.model.PhotosDetails details = mDetails;
        int mboundView2AndroidVisibilityDetailsIsSelectedViewVISIBLEViewGONE = 0;
        boolean detailsIsSelected = false;
        java.lang.String txtNameDetailsName = null;

        // For example, flags of 0x1 after setDetails give 0x1 & 0x9 = 0x1, so the item is read.
        // Flags of 0 would skip both the read and the view writes.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item keeps the name null and detailsIsSelected false: the text is cleared
                // and the slot 2 layout is hidden with GONE.
                if (details != null) {
                    // read details.isSelected()
                    detailsIsSelected = details.isSelected();
                    // read details.name
                    txtNameDetailsName = details.getName();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(detailsIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read details.isSelected() ? View.VISIBLE : View.GONE
                mboundView2AndroidVisibilityDetailsIsSelectedViewVISIBLEViewGONE = ((detailsIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, txtNameDetailsName);
            // Text and visibility are applied in the same step whenever the mask matches.
            this.mboundView2.setVisibility(mboundView2AndroidVisibilityDetailsIsSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 3 (0x8L): null
        flag 4 (0x10L): details.isSelected() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): details.isSelected() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
