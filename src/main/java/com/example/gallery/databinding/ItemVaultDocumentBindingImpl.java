/*
 * Binds one document entry on the selected-vault screen: the title shows the bucket's name, the
 * size text shows its size in parentheses, and taps on the root go to the holder's onPhotoClick.
 * setBucket and setHolder set bits in mDirtyFlags and request a rebind; setView only stores its
 * value. executeBindings swaps the bits out under the object lock and acts on two masks: 0x8
 * attaches the click listener, and 0x9 rewrites both texts.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gallery.BR;
import com.example.gallery.R;

public class ItemVaultDocumentBindingImpl extends ItemVaultDocumentBinding implements com.example.gallery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is the only view located by id, at slot 3; mapBindings fills slots 0 to 2 with
        // root, size and title.
        sViewsWithIds.put(R.id.image, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ItemVaultDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the highest index 3 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVaultDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Resets to null the tags of the views located by slot once mapping is done.
        this.root.setTag(null);
        this.size.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.example.gallery.generated.callback.OnClickListener(this, 1);
        // Called after mCallback2 is assigned, so the first binding pass attaches a real listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x8 passes both the 0x8 and the 0x9 tests, so one
                // pass refreshes the listener and both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown BR ids return false without touching state; a value of the wrong type fails at
        // the cast.
        if (BR.bucket == variableId) {
            setBucket((com.example.gallery.model.PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.example.gallery.ui.vault.selectedVault.VaultSelectedDocumentActivity.VaultPhotAdapter.Holder) variable);
        }
        else if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBucket(@Nullable com.example.gallery.model.PhotosDetails Bucket) {
        this.mBucket = Bucket;
        synchronized(this) {
            // 0x1 falls inside the 0x9 mask, so the name and size are reread on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bucket);
        super.requestRebind();
    }
    public void setHolder(@Nullable com.example.gallery.ui.vault.selectedVault.VaultSelectedDocumentActivity.VaultPhotAdapter.Holder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // 0x2 matches neither mask in executeBindings, so no view is rewritten; the holder is
            // read from mHolder at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }
    public void setView(@Nullable android.view.View View) {
        // No dirty bit and no rebind; executeBindings does not read this value.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never schedules work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets a setter running during this pass queue a
        // further pass instead of losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.gallery.model.PhotosDetails bucket = mBucket;
        com.example.gallery.ui.vault.selectedVault.VaultSelectedDocumentActivity.VaultPhotAdapter.Holder holder = mHolder;
        java.lang.String bucketSize = null;
        java.lang.String bucketName = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null bucket leaves both strings null.
                if (bucket != null) {
                    // read bucket.size
                    bucketSize = bucket.getSize();
                    // read bucket.name
                    bucketName = bucket.getName();
                }


                // read ("(") + (bucket.size)
                bucketSize = ("(") + (bucketSize);


                // read ("(") + (bucket.size) + (")")
                bucketSize = (bucketSize) + (")");
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh; later bucket or holder changes keep the existing
            // listener.
            this.root.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, bucketSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bucketName);
        }
    }
    /**
     * Tap handler: it copies bucket and holder into locals, so the check and the call use one
     * consistent holder.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.example.gallery.model.PhotosDetails bucket = mBucket;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        com.example.gallery.ui.vault.selectedVault.VaultSelectedDocumentActivity.VaultPhotAdapter.Holder holder = mHolder;



        // Without a holder the tap is dropped; a null bucket is still passed through as is.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {


            holder.onPhotoClick(callbackArg_0, bucket);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bucket
        flag 1 (0x2L): holder
        flag 2 (0x4L): view
        flag 3 (0x8L): null
    flag mapping end*/
}
