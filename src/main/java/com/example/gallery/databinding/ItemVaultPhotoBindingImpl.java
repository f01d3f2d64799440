/*
 * Binds one PhotosDetails bucket to a photo item that shows an image, a title and a size in
 * parentheses, and forwards clicks on the root to the holder. setBucket and setHolder set bits 0x1
 * and 0x2 and schedule a rebind, while invalidateAll sets 0x8. executeBindings writes the image
 * and texts when bit 0x1 or 0x8 is set, and attaches the click listener only on 0x8. The click
 * handler reads the bucket and holder current at click time, so a new holder takes effect without
 * a rebind.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gallery.BR;

public class ItemVaultPhotoBindingImpl extends ItemVaultPhotoBinding implements com.example.gallery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so every slot is filled from tags in the layout.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemVaultPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for root, 1 for image, 2 for title and 3 for size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVaultPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to size and slot 2 to title, matching the base constructor's order of image,
        // root, size and title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.root.setTag(null);
        this.size.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.example.gallery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks that executeBindings tests, so the next pass rewrites the
                // texts, the image and the click listener.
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
        if (BR.bucket == variableId) {
            setBucket((com.example.gallery.model.PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.example.gallery.ui.vault.selectedVault.VaultSelectedPhotosActivity.VaultPhotAdapter.Holder) variable);
        }
        else if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else {
            // An unknown id returns false; a known id with a value of the wrong type fails its
            // cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBucket(@Nullable com.example.gallery.model.PhotosDetails Bucket) {
        this.mBucket = Bucket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bucket);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable com.example.gallery.ui.vault.selectedVault.VaultSelectedPhotosActivity.VaultPhotAdapter.Holder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 is tested by neither mask in executeBindings, so a holder change alone
            // rewrites no view. For example, dirty 0x2 gives 0x2 & 0x9 = 0 and 0x2 & 0x8 = 0, and
            // the click handler picks up the new holder directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        // Stored only, with no dirty bit or rebind; nothing here reads mView.
        this.mView = View;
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
            // Snapshotting and clearing under the lock means a setter that runs afterwards
            // schedules its own pass.
            mDirtyFlags = 0;
        }
        com.example.gallery.model.PhotosDetails bucket = mBucket;
        com.example.gallery.ui.vault.selectedVault.VaultSelectedPhotosActivity.VaultPhotAdapter.Holder holder = mHolder;
        java.lang.String stringValueOfBucketSize = null;
        java.lang.String bucketSize = null;
        java.lang.String bucketPath = null;
        java.lang.String bucketName = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null bucket leaves path, name and size null. String concatenation turns a null
                // size into the text "null", so the size view shows "(null)", while a size of "2
                // MB" shows "(2 MB)".
                if (bucket != null) {
                    // read bucket.path
                    bucketPath = bucket.getPath();
                    // read bucket.name
                    bucketName = bucket.getName();
                    // read bucket.size
                    bucketSize = bucket.getSize();
                }


                // read (bucket.size)
                stringValueOfBucketSize = ("(" + bucketSize);
                // read ((bucket.size) + (")"))
                stringValueOfBucketSize = (stringValueOfBucketSize + (")"));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.example.gallery.adapter.photos.PhotosAdapter.image(this.image, bucketPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, stringValueOfBucketSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bucketName);
        }
        // Only a full invalidation attaches the listener, since mCallback6 is final and set once
        // in the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.root.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // bucket
        com.example.gallery.model.PhotosDetails bucket = mBucket;
        // holder
        com.example.gallery.ui.vault.selectedVault.VaultSelectedPhotosActivity.VaultPhotAdapter.Holder holder = mHolder;



        // sourceId is not read here. A null holder makes the click do nothing; otherwise the
        // holder gets the clicked view and the bucket as it is now, which may be null.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {


            holder.onPhotoClick(((android.view.View) callbackArg_0), bucket);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
