/*
 * Binds a PhotosDetails item to a document list row. The item's name and size go into txtName and
 * txtSize, and the LinearLayout in binding slot 3 is shown only while the item is selected.
 * setDetails sets a dirty bit and schedules a rebind. executeBindings later takes the dirty bits
 * under the instance lock, reads the item once and writes all three views. The invalidateAll call
 * in the constructor makes sure the first pass writes every view even if details is never set.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gallery.BR;
import com.example.gallery.R;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.adapter.DocumentAdapter;

public class ItemVaultDocumentListBindingImpl extends ItemVaultDocumentListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression are mapped to slots 4 to 6. Slots 0 to 3
        // hold the root and the three views found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.llName, 5);
        sViewsWithIds.put(R.id.btnMenu, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ItemVaultDocumentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: the four tagged views (0 to 3) plus the three id-only views
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVaultDocumentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding watches no observable fields. That is
        // why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        // Clearing the tags removes the markers that were used to find these views, now that they
        // are held in fields.
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        this.txtName.setTag(null);
        this.txtSize.setTag(null);
        setRootTag(root);
        // Without this, the new row would show the layout's default text and visibility until
        // setDetails ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It falls inside the 0x9 mask tested in
                // executeBindings, so the next pass writes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 left by invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was ignored.
        boolean variableSet = true;
        // 2: details, 3: holder, 5: multiSelection
        if (BR.details == variableId) {
            setDetails((PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((DocumentAdapter.Holder) variable);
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
        // The field is assigned before the dirty bit is set, so the pass that the bit triggers
        // reads the new item.
        this.mDetails = Details;
        synchronized(this) {
            // Bit 0x1 stands for details. notifyPropertyChanged then informs listeners of the
            // bindable property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable DocumentAdapter.Holder Holder) {
        // This setter only stores the value: it sets no dirty bit and requests no rebind, and
        // executeBindings reads nothing from it.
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
            // The flags are copied and reset in one locked step. A setDetails that arrives during
            // the pass then sets fresh bits for the next pass instead of being cleared by this
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.gallery.model.PhotosDetails details = mDetails;
        java.lang.String txtSizeDetailsSize = null;
        int mboundView3AndroidVisibilityDetailsIsSelectedViewVISIBLEViewGONE = 0;
        boolean detailsIsSelected = false;
        java.lang.String txtNameDetailsName = null;

        // The mask 0x9 combines details (0x1) and invalidate-all (0x8). After the constructor the
        // flags are 0x8, and 0x8 & 0x9 = 0x8, so all three views are written. A setDetails call
        // gives 0x1 & 0x9 = 0x1, with the same result.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, both texts stay null and detailsIsSelected stays false, so the
                // texts are cleared and the slot 3 layout is GONE.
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

            // Visibility and both texts are written together whenever the mask matches; no view is
            // updated on its own.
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
