/*
 * Concrete binding for the photo list item. It records changed inputs in a dirty-flag bitmask, and
 * executeBindings later loads the PhotosDetails path into the image view and shows or hides an
 * inner ConstraintLayout according to the item's selected state. The constructor maps the three
 * tagged views, clears their tags and calls invalidateAll, so the first pass binds everything.
 * Only setDetails marks work and requests a rebind; the holder and multi-selection setters just
 * store their values. The mask is read and written under the instance lock, and the views are
 * updated outside that lock.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.BR;

public class ItemVaultPhotoListBindingImpl extends ItemVaultPhotoListBinding  {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * mapBindings finds the bound views through their binding tags alone.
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

    public ItemVaultPhotoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root ConstraintLayout, 1 is the image and 2 is the inner
        // layout whose visibility follows the selection.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVaultPhotoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Binding tags are only needed while mapping, so they are cleared once the views are held
        // in fields; setRootTag then links the root view back to this binding.
        this.image.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first full binding; without it the views would show no details until
        // setDetails was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it; 0x8 is the flag for rebinding
                // everything, and the 0x9 test in executeBindings matches it just as it matches a
                // details change.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the mask; setHolder and setMultiSelection
            // never set a bit, so they cannot make it true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a BR id to its typed setter. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.details == variableId) {
            setDetails((com.example.gallery.model.PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.example.gallery.ui.vault.adapter.PhotoAdapter.Holder) variable);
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
        // The field is written before bit 0x1 is set, so the next executeBindings reads the new
        // object; notifyPropertyChanged tells listeners registered on this binding.
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable com.example.gallery.ui.vault.adapter.PhotoAdapter.Holder Holder) {
        // Only stores the holder: no flag is set and no rebind is requested, and executeBindings
        // never reads it.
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
            // Copies and clears the mask under the lock, so a setDetails call that arrives while
            // the views are updating sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int detailsIsSelectedJavaLangObjectNullViewGONEViewVISIBLE = 0;
        com.example.gallery.model.PhotosDetails details = mDetails;
        java.lang.String detailsPath = null;
        boolean detailsIsSelected = false;

        // 0x9 combines details (0x1) with the everything flag (0x8). For example, after
        // invalidateAll the mask is 0x8, and 0x8 & 0x9 = 0x8, so the values are recomputed.
        if ((dirtyFlags & 0x9L) != 0) {


            // With null details the path stays null and selected stays false, so the inner layout
            // is set to GONE.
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
            // VISIBLE when the item is selected, otherwise GONE, which also stops the hidden
            // layout from taking space.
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
