/*
 * Binds one audio entry on the selected-vault screen. It puts the bucket's name into the title and
 * its size, wrapped in parentheses, into the size text, and passes taps on the root layout to the
 * holder's onPhotoClick. The setters store bucket, holder or view, set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the views whose bits were set. Bit 0x8 means a full refresh, and only a full
 * refresh attaches the click listener.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gallery.BR;
import com.example.gallery.R;

public class ItemVaultAudioBindingImpl extends ItemVaultAudioBinding implements com.example.gallery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image view is located by its id, at slot 3 of the bindings array; mapBindings
        // fills slots 0 to 2 with the other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback10;

    public ItemVaultAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, match the indices cast in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVaultAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Resets to null the tags of the three views found by slot once mapping is done.
        this.root.setTag(null);
        this.size.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.example.gallery.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first binding pass finds mCallback10 already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits: 0x8 alone passes both the 0x8 test and the
                // 0x9 test in executeBindings, so one pass sets the listener and both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether set by a setter or by invalidateAll, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id leaves state untouched and returns false, and a
        // value of the wrong type fails at the cast.
        if (BR.bucket == variableId) {
            setBucket((com.example.gallery.model.PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.example.gallery.ui.vault.selectedVault.VaultSelectedAudioActivity.VaultPhotAdapter.Holder) variable);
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
            // Bit 0x1 is inside the 0x9 mask, so the next pass rereads name and size.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bucket);
        super.requestRebind();
    }
    public void setHolder(@Nullable com.example.gallery.ui.vault.selectedVault.VaultSelectedAudioActivity.VaultPhotAdapter.Holder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so no view changes; the new
            // holder is read from mHolder when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }
    public void setView(@Nullable android.view.View View) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count passed up is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means bits set by a setter during this pass
        // trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.gallery.model.PhotosDetails bucket = mBucket;
        com.example.gallery.ui.vault.selectedVault.VaultSelectedAudioActivity.VaultPhotAdapter.Holder holder = mHolder;
        java.lang.String bucketSize = null;
        java.lang.String bucketName = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null bucket, both strings stay null before the parentheses are added.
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

            // Only a full refresh attaches the listener; setBucket and setHolder leave it as it
            // is.
            this.root.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, bucketSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bucketName);
        }
    }
    /**
     * Handles taps on the root. It reads bucket and holder once each, so the null check and the
     * call see the same holder.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.example.gallery.model.PhotosDetails bucket = mBucket;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        com.example.gallery.ui.vault.selectedVault.VaultSelectedAudioActivity.VaultPhotAdapter.Holder holder = mHolder;



        // A tap before any holder is set does nothing; bucket may still be null and is passed on
        // unchanged.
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
