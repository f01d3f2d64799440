/*
 * Concrete binding for the video cell. A bucket change sets a dirty bit, and executeBindings then
 * loads the thumbnail, writes the title and shows the size wrapped in parentheses. It also
 * implements the click callback interface: one listener object is created in the constructor and
 * attached to the root ConstraintLayout on the first full pass. A click reads the holder and
 * bucket current at that moment and calls the holder's onVideoClick. The dirty mask is kept under
 * the instance lock, and view writes happen outside it.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.BR;

public class ItemVaultVideoNewBindingImpl extends ItemVaultVideoNewBinding implements com.example.gallery.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemVaultVideoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the image, 2 the title and 3 the size, found through
        // binding tags because no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVaultVideoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.size.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.example.gallery.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback3 is assigned, so the first pass can attach a listener that is not
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x8, the everything flag; it is the only bit that makes executeBindings
                // attach the click listener.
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
        // Routes a BR id to its setter; unknown ids return false and values of the wrong type fail
        // at the cast.
        if (BR.bucket == variableId) {
            setBucket((com.example.gallery.model.PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.example.gallery.ui.vault.selectedVault.VaultSelectedVideoActivity.VaultVideoAdapter.Holder) variable);
        }
        else if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBucket(@Nullable com.example.gallery.model.PhotosDetails Bucket) {
        // Writes the field before setting bit 0x1, so the following pass binds the new bucket.
        this.mBucket = Bucket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bucket);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable com.example.gallery.ui.vault.selectedVault.VaultSelectedVideoActivity.VaultVideoAdapter.Holder Holder) {
        this.mHolder = Holder;
        // Sets bit 0x2, which executeBindings tests for nothing, so the pass that follows changes
        // no view; the click handler reads mHolder when the root is tapped, so the new holder
        // still takes effect.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        // Stores the view only; no bit is set and no expression here reads it.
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
            // Copies and clears the mask under the lock so changes made during the update are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String sizeJavaLangObjectNullAndSizeJavaLangStringNullableSizeJavaLangObjectString = null;
        java.lang.String bucketSize = null;
        java.lang.String sizeJavaLangStringNullable = null;
        java.lang.String bucketPath = null;
        com.example.gallery.model.PhotosDetails bucket = mBucket;
        java.lang.String sizeJavaLangObjectNullAndSizeJavaLangStringNullableSize = null;
        java.lang.String bucketName = null;

        // 0x9 means bucket (0x1) or everything (0x8); a holder-only change (0x2) gives 0x2 & 0x9 =
        // 0, so the text and image are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null bucket leaves the path and name null.
                if (bucket != null) {
                    // read bucket.size
                    bucketSize = bucket.getSize();
                    // read bucket.path
                    bucketPath = bucket.getPath();
                    // read bucket.name
                    bucketName = bucket.getName();
                }


                // read ("(")
                sizeJavaLangObjectNullAndSizeJavaLangStringNullableSizeJavaLangObjectString = ("(");


                // read (("(") + (bucket.size))
                sizeJavaLangObjectNullAndSizeJavaLangStringNullableSize = (sizeJavaLangObjectNullAndSizeJavaLangStringNullableSizeJavaLangObjectString) + (bucketSize);


                // read ((("(") + (bucket.size)) + (")"))
                sizeJavaLangObjectNullAndSizeJavaLangStringNullableSizeJavaLangObjectString = ((sizeJavaLangObjectNullAndSizeJavaLangStringNullableSize) + (")"));


                // The three steps above build the size label by plain concatenation; for a size of
                // "24 MB" they give "(", then "(24 MB", then "(24 MB)".
                sizeJavaLangStringNullable = (sizeJavaLangObjectNullAndSizeJavaLangStringNullableSizeJavaLangObjectString);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // The image, size and title are all refreshed together, whenever the bucket or the
            // everything flag is dirty.
            com.example.gallery.adapter.photos.PhotosAdapter.image(this.image, bucketPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, sizeJavaLangStringNullable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bucketName);
        }
        // Only the everything flag attaches the listener: mCallback3 never changes, so it is set
        // on the pass after invalidateAll and skipped when only the bucket changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // bucket
        com.example.gallery.model.PhotosDetails bucket = mBucket;
        // holder
        com.example.gallery.ui.vault.selectedVault.VaultSelectedVideoActivity.VaultVideoAdapter.Holder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // Reads the fields at click time instead of at bind time, so the handler always sees the
        // latest holder and bucket.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {




            // Skipped silently when no holder is set; the bucket passed on may itself be null.
            holder.onVideoClick(view, bucket);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bucket
        flag 1 (0x2L): holder
        flag 3 (0x8L): null
       flag mapping end*/
}
