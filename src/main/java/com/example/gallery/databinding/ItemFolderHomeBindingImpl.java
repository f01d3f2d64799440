/*
 * Turns a PhotosDetails into the folder tile's views and routes clicks to a HomeAdapter.Holder.
 * Setters store a variable, OR its bit into mDirtyFlags and call requestRebind. executeBindings
 * later copies and clears the flags under the lock and updates only what those bits cover. Bit 0x1
 * marks details and 0x8 a full invalidation, so mask 0x9 refreshes the thumbnail, selection
 * overlay, item count and name, while 0x8 alone installs the click listener. Clicks pass through
 * mCallback5 to _internalCallbackOnClick, which reads the current holder and details at that
 * moment.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.BR;
import com.example.gallery.R;

public class ItemFolderHomeBindingImpl extends ItemFolderHomeBinding implements com.example.gallery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card has an id without an expression. Slots 1 to 4 hold views reached through
        // the layout's binding tags.
        sViewsWithIds.put(R.id.image, 5);
    }
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public ItemFolderHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four expression views at 1 to 4, and the card at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFolderHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.example.gallery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It matches both the 0x9 mask and the listener
                // check, so the first rebind fills every view and sets the listener.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed return false, which tells the caller this layout has no such variable.
        if (BR.details == variableId) {
            setDetails((com.example.gallery.model.PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.example.gallery.adapter.HomeAdapter.Holder) variable);
        }
        else if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetails(@Nullable com.example.gallery.model.PhotosDetails Details) {
        this.mDetails = Details;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x9 mask, so the next executeBindings rereads every value
            // from details.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    public void setHolder(@Nullable com.example.gallery.adapter.HomeAdapter.Holder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // The 0x2 bit triggers no view update. The holder takes effect through the click
            // callback, which reads mHolder when it runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }
    public void setView(@Nullable android.view.View View) {
        // No dirty bit or rebind is needed, because executeBindings never reads mView.
        this.mView = View;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together inside the lock means a setter called during
            // binding sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.gallery.model.PhotosDetails details = mDetails;
        java.lang.String path = null;
        int detailsIsSelectedViewVISIBLEViewGONE = 0;
        java.lang.String detailsName = null;
        java.lang.String detailsTotalSizeItems = null;

        if ((dirtyFlags & 0x9L) != 0) {
                boolean detailsIsSelected = false;
                int detailsTotalSize = 0;

                // With null details every value keeps its default: path and name are null,
                // selection is false and total size is 0.
                if (details != null) {
                    // read details.isSelected()
                    detailsIsSelected = details.isSelected();
                    // read details.getTotalSize()
                    detailsTotalSize = details.getTotalSize();
                    // read details.getName()
                    detailsName = details.getName();
                    // read details.getPath()
                    path = details.getPath();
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
                detailsIsSelectedViewVISIBLEViewGONE = ((detailsIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (details.getTotalSize()) + (" items")
                detailsTotalSizeItems = ((detailsTotalSize) + (" items"));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Passes the path, which may be null, to PhotosAdapter.image together with the
            // thumbnail view.
            com.example.gallery.adapter.photos.PhotosAdapter.image(this.mboundView1, path);
            this.mboundView2.setVisibility(detailsIsSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailsTotalSizeItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, detailsName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full refresh, because mCallback5 never changes and reads the variables
            // itself when clicked.
            this.root.setOnClickListener(mCallback5);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.example.gallery.model.PhotosDetails details = mDetails;
        com.example.gallery.adapter.HomeAdapter.Holder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        holderJavaLangObjectNull = (holder) != (null);
        // Without a holder the click is dropped. details is passed along even when it is null.
        if (holderJavaLangObjectNull) {




            holder.onClick(callbackArg_0, details);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
