/*
 * Binds one folder tile from a Bucket and routes clicks to a Holder. Three dirty bits track
 * changes: 0x1 for bucket, 0x2 for holder and 0x4 for the whole layout. The setters set their bit,
 * notify observers and request a rebind. executeBindings then reads the flags once and updates
 * only the views whose inputs changed. The click listener is installed only on a full pass; it
 * reads the current holder and bucket each time it fires, so a new holder takes effect without
 * rebinding any view.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gallery.BR;

/**
 * Binds one folder tile: the first image, the folder name and its item count, and sends clicks on
 * the tile to holder.onClick(view, bucket).
 */
public class FoldersLayoutBindingImpl extends FoldersLayoutBinding implements com.example.gallery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-mapped views, so mapBindings maps the four tagged views by their
        // order in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public FoldersLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the image, 2 the name text and 3 the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FoldersLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: neither variable is observed for field changes, so onFieldChange
        // never marks anything.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.example.gallery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything, so the next pass both attaches the click listener and
                // fills the three views.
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
        // Unknown ids fall to the else branch and return false; bucket and holder return true.
        if (BR.bucket == variableId) {
            setBucket((com.example.gallery.model.Bucket) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog.FolderAdapter.Holder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBucket(@Nullable com.example.gallery.model.Bucket Bucket) {
        this.mBucket = Bucket;
        synchronized(this) {
            // Bit 0x1 triggers only the view-update block, masked by 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that bucket changed, then schedules the pass that
        // refreshes the views.
        notifyPropertyChanged(BR.bucket);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog.FolderAdapter.Holder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a holder change alone
            // updates no view; the click handler reads mHolder directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.holder);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the values bound in this pass come from a single Bucket even if
        // setBucket runs again meanwhile.
        com.example.gallery.model.Bucket bucket = mBucket;
        java.lang.String bucketFirstImage = null;
        java.lang.String bucketName = null;

        // 0x5 covers a bucket change (0x1) or a full pass (0x4); flags 0x2 alone give 0x2 & 0x5 =
        // 0 and skip this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bucket leaves image and name null; those nulls are still passed to the
                // adapters below.
                if (bucket != null) {
                    // read bucket.firstImage
                    bucketFirstImage = bucket.getFirstImage();
                    // read bucket.name
                    bucketName = bucket.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback4);
        }
        // Example: setBucket after the first pass gives flags 0x1, so 0x1 & 0x5 is nonzero and the
        // three views refresh, while 0x1 & 0x4 is zero and the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.example.gallery.adapter.photos.PhotosAdapter.image(this.mboundView1, bucketFirstImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bucketName);
            // Passes the whole bucket, possibly null, and leaves formatting of the count text to
            // VaultAddMediaFileDialog.size.
            com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog.size(this.mboundView3, bucket);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bucket
        com.example.gallery.model.Bucket bucket = mBucket;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder
        com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog.FolderAdapter.Holder holder = mHolder;



        // sourceId is not checked, since this binding creates only one callback; a click with no
        // holder set does nothing.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {



            // Receives the clicked view and the current bucket, which may be null if none was set.
            holder.onClick(callbackArg_0, bucket);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bucket
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
    flag mapping end*/
}
