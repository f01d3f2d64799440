/*
 * Binds a PhotosDetails item to the audio media row. The item's name goes into txtName, its size
 * into txtSize, and the LinearLayout at slot 3 is shown only when the item is selected. setDetails
 * sets a dirty bit and schedules a rebind. executeBindings drains the bits under the instance
 * lock, reads the item once and writes the three views. The constructor's invalidateAll makes the
 * first pass write all of them.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gallery.BR;
import com.example.gallery.R;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog;

public class ItemVaultMediaAudioBindingImpl extends ItemVaultMediaAudioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The menu button, image and name container have ids but no expressions, so they are
        // mapped to slots 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.llName, 5);
        sViewsWithIds.put(R.id.btnMenu, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ItemVaultMediaAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: root, txtName, txtSize and the slot 3 layout, found by tag, plus
        // the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVaultMediaAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments must match the base constructor: btnMenu, image, llName, root,
        // txtName, txtSize.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        // These views are cleared of their binding tags now that they are held in fields.
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        this.txtName.setTag(null);
        this.txtSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0x9 mask, so the next pass updates every bound view even with
                // no item set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run for the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id leaves the binding unchanged and returns false.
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
        // The field is assigned first, so the pass triggered by the dirty bit reads the new item.
        this.mDetails = Details;
        synchronized(this) {
            // 0x1 is the bit for details. After notifyPropertyChanged, requestRebind schedules the
            // pass that reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable VaultAddMediaFileDialog Holder) {
        // Only stored: no dirty bit is set and executeBindings reads neither this value nor the
        // multi-selection flag.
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
            // The read and the reset happen atomically, so bits set by a later setDetails survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.gallery.model.PhotosDetails details = mDetails;
        java.lang.String txtSizeDetailsSize = null;
        int mboundView3AndroidVisibilityDetailsIsSelectedViewVISIBLEViewGONE = 0;
        boolean detailsIsSelected = false;
        java.lang.String txtNameDetailsName = null;

        // Mask 0x9 covers details (0x1) and invalidate-all (0x8). After the constructor, 0x8 & 0x9
        // = 0x8, so the item is read and the views are written.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves size and name null and selection false, so both texts are
                // cleared and the slot 3 layout is GONE.
                if (details != null) {
                    // read details.size
                    txtSizeDetailsSize = details.getSize();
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
                mboundView3AndroidVisibilityDetailsIsSelectedViewVISIBLEViewGONE = ((detailsIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All three views are written together under the same mask, never one at a time.
            this.mboundView3.setVisibility(mboundView3AndroidVisibilityDetailsIsSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, txtNameDetailsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSize, txtSizeDetailsSize);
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
