/*
 * Shows a recycler-bin item from its bucket PhotosDetails. It sets the image from the bucket's
 * path, shows an overlay ImageView only for names without a known image extension, and shows a
 * ConstraintLayout only while the bucket is selected. setBucket and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears the bits under the lock,
 * derives the three values and applies them together. setHolder and setView only store their
 * argument.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.example.gallery.BR;
import com.example.gallery.model.PhotosDetails;

public class ItemRecyclerbinBindingImpl extends ItemRecyclerbinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new bucket and bit 0x8 a full invalidation, which together form the 0x9 mask
     * tested in executeBindings. Bits 0x10 to 0x800 are set only on the local copy. The starting
     * value of -1 keeps hasPendingBindings true until the first bind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public ItemRecyclerbinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views. Index 0 is the outer ConstraintLayout, index 1 is image,
        // index 2 is the overlay ImageView and index 3 is the selection ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerbinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.image.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // This schedules the first pass, so a freshly built item shows the state of a null bucket
        // until setBucket runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only bucket, holder and view are accepted, and any other id returns false. A value of
        // the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        // 1: bucket, 3: holder, 10: view
        if (BR.bucket == variableId) {
            setBucket((com.example.gallery.model.PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.example.gallery.adapter.RecyclerBinAdapter.Holder) variable);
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
        // The field is stored before the dirty bit is set, so the rebind this requests reads the
        // new bucket.
        this.mBucket = Bucket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bucket);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable com.example.gallery.adapter.RecyclerBinAdapter.Holder Holder) {
        // Neither this setter nor setView touches mDirtyFlags, so changing them does not by itself
        // refresh any view.
        this.mHolder = Holder;
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared atomically, so a setBucket call made while this pass
            // runs is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotosDetails Bucket = mBucket;
        java.lang.String nameLowerCase = null;
        java.lang.String bucketGetPath = null;
        boolean containsPng = false;
        boolean containsJpg = false;
        boolean containsJpeg = false;
        boolean containsGif = false;
        boolean isPngOrJpg = false;
        boolean isPngJpgOrJpeg = false;
        int overlayVisibility = 0;
        int selectedVisibility = 0;

        // Example: a selected bucket named "Old.GIF" sets 0x20 and makes selectedVisibility
        // VISIBLE. "old.gif" then fails .png, .jpg and .jpeg, setting 0x400, 0x100 and 0x40 in
        // turn. containsGif is true, so the overlay becomes GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String bucketGetName = null;
            boolean bucketIsSelected = false;
            // A null bucket leaves the path and name null and the selection false. The selection
            // layer is then GONE and the overlay VISIBLE.
            if (Bucket != null) {
                bucketGetName = Bucket.getName();
                bucketIsSelected = Bucket.isSelected();
                bucketGetPath = Bucket.getPath();
            }
            dirtyFlags |= bucketIsSelected ? 0x20L : 0x10L;
            if (bucketGetName != null) {
                nameLowerCase = bucketGetName.toLowerCase();
            }
            selectedVisibility = bucketIsSelected ? View.VISIBLE : View.GONE;
            if (nameLowerCase != null) {
                // As in the full-screen item, the extension may appear anywhere in the lowercased
                // name, not only at its end.
                containsPng = nameLowerCase.contains(".png");
            }
            dirtyFlags |= containsPng ? 0x800L : 0x400L;
        }
        // each later extension is only checked when no earlier one matched
        if ((dirtyFlags & 0x400L) != 0 && nameLowerCase != null) {
            containsJpg = nameLowerCase.contains(".jpg");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            isPngOrJpg = containsPng || containsJpg;
            dirtyFlags |= isPngOrJpg ? 0x200L : 0x100L;
        }
        if ((dirtyFlags & 0x100L) != 0 && nameLowerCase != null) {
            containsJpeg = nameLowerCase.contains(".jpeg");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            isPngJpgOrJpeg = isPngOrJpg || containsJpeg;
            dirtyFlags |= isPngJpgOrJpeg ? 0x80L : 0x40L;
        }
        if ((dirtyFlags & 0x40L) != 0 && nameLowerCase != null) {
            containsGif = nameLowerCase.contains(".gif");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            boolean isImage = isPngJpgOrJpeg || containsGif;
            // the overlay is hidden for image files
            overlayVisibility = isImage ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // All three views are set in one pass from values taken from the same bucket, so the
            // image, overlay and selection state always match.
            ImageViewBindingAdapter.setImageUri(this.image, bucketGetPath);
            this.mboundView2.setVisibility(overlayVisibility);
            this.mboundView3.setVisibility(selectedVisibility);
        }
    }
}
