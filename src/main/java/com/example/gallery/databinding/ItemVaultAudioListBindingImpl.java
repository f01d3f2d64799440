/*
 * Binds one row of the audio list. The name and size go into txtName and txtSize, and the inner
 * LinearLayout at slot 3 is shown only when the details item is selected. Only setDetails sets a
 * dirty bit and requests a rebind; holder and multiSelection are stored for the getters and
 * nothing here reads them. executeBindings reads all three properties of details in one pass
 * whenever bit 0x1 or the full-refresh bit 0x8 is set.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gallery.BR;
import com.example.gallery.R;

public class ItemVaultAudioListBindingImpl extends ItemVaultAudioListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 4 to 6; slots 0 to 3 hold root, txtName, txtSize and an
        // unnamed LinearLayout.
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.llName, 5);
        sViewsWithIds.put(R.id.btnMenu, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ItemVaultAudioListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVaultAudioListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 3 has no field in the parent class, so it is kept here.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        this.txtName.setTag(null);
        this.txtSize.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass writes all three bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0x9 mask, so this bit alone triggers the text and visibility
                // updates.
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
        // An unknown BR id returns false and leaves state untouched; a value of the wrong type
        // fails at its cast.
        if (BR.details == variableId) {
            setDetails((com.example.gallery.model.PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.example.gallery.ui.vault.adapter.AudioAdapter.Holder) variable);
        }
        else if (BR.multiSelection == variableId) {
            setMultiSelection((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetails(@Nullable com.example.gallery.model.PhotosDetails Details) {
        this.mDetails = Details;
        synchronized(this) {
            // Bit 0x1 selects the update branch in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    public void setHolder(@Nullable com.example.gallery.ui.vault.adapter.AudioAdapter.Holder Holder) {
        // Only stores the value: no dirty bit and no rebind, so a new holder changes nothing on
        // screen.
        this.mHolder = Holder;
    }
    public void setMultiSelection(@Nullable java.lang.Boolean MultiSelection) {
        // Likewise only stored; getMultiSelection is the only reader.
        this.mMultiSelection = MultiSelection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps any bit set by a concurrent setter
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.gallery.model.PhotosDetails details = mDetails;
        int detailsSelectedViewGONEViewVISIBLE = 0;
        java.lang.String detailsSize = null;
        boolean detailsSelected = false;
        java.lang.String detailsName = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With null details, selected stays false and both strings stay null.
                if (details != null) {
                    // read details.size
                    detailsSize = details.getSize();
                    // read details.selected
                    detailsSelected = details.isSelected();
                    // read details.name
                    detailsName = details.getName();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(detailsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read details.selected ? View.VISIBLE : View.GONE
                detailsSelectedViewGONEViewVISIBLE = ((detailsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All three views are written together, even when only one property changed.
            this.mboundView3.setVisibility(detailsSelectedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, detailsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSize, detailsSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): holder
        flag 2 (0x4L): multiSelection
        flag 3 (0x8L): null
        flag 4 (0x10L): details.selected ? View.VISIBLE : View.GONE
        flag 5 (0x20L): details.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
