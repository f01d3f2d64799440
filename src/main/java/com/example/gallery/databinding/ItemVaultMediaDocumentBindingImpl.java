/*
 * Binds one PhotosDetails item to a row that shows a name, a size and a layout that appears only
 * when the item is selected. Setters record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, then writes the text
 * and the visibility to the views. Bit 0x1 marks a new details object and 0x8 marks a full
 * invalidation, and a pass writes the views only when one of them is set. Holder and
 * multiSelection are stored, but no view reads them here.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gallery.BR;
import com.example.gallery.R;

public class ItemVaultMediaDocumentBindingImpl extends ItemVaultMediaDocumentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id during mapBindings and
        // placed in slots 4 to 6; slots 0 to 3 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.llName, 5);
        sViewsWithIds.put(R.id.btnMenu, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout detailsLayout;

    public ItemVaultMediaDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 to 3 for the views the layout tags, and 4 to 6 for the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVaultMediaDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the id table above, slots 6, 4 and 5 are btnMenu, image and llName, passed in that
        // order; the local field count is 0 because no observable field is watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.detailsLayout = (android.widget.LinearLayout) bindings[3];
        // Clears the tags that mapBindings used to locate these views.
        this.detailsLayout.setTag(null);
        this.root.setTag(null);
        this.txtName.setTag(null);
        this.txtSize.setTag(null);
        // Stores this binding on the root view, so a later bind lookup on that view returns it.
        setRootTag(root);
        // The dirty field starts with every bit set, and this call replaces it with 0x8, so the
        // first pass fills the views before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, and 0x8 lies inside the 0x9 mask, so the next
                // pass re-reads details and rewrites every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist, so only this binding's own bits decide the result.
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
            // An unknown id returns false, which tells the caller the variable is not in this
            // layout; a value of the wrong type for a known id fails its cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable com.example.gallery.model.PhotosDetails Details) {
        this.mDetails = Details;
        synchronized(this) {
            // Sets only the details bit; the views change on the pass scheduled below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog Holder) {
        // The holder is only stored: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads mHolder.
        this.mHolder = Holder;
    }
    @Override
    public void setMultiSelection(@Nullable java.lang.Boolean MultiSelection) {
        // Stored the same way as the holder, with no rebind.
        this.mMultiSelection = MultiSelection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs after the clear sets
            // its bit again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.gallery.model.PhotosDetails details = mDetails;
        java.lang.String detailsSize = null;
        java.lang.String detailsName = null;
        int detailsSelectedViewVISIBLEViewGONE = 0;
        boolean detailsSelected = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // Null details leave name and size null and selected false, so the layout is GONE.
                // For example, after invalidateAll the flags are 0x8, and 0x8 & 0x9 is nonzero, so
                // all three views are written.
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
                        // Records in the local copy only which way selected went, 0x20 for true
                        // and 0x10 for false; mDirtyFlags is not touched.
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

            this.detailsLayout.setVisibility(detailsSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, detailsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSize, detailsSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
