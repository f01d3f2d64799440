/*
 * Shows a PhotosDetails in a full-screen item by loading its path into imageView through
 * PhotosAdapter.image. It also shows a second ImageView, an overlay, only when the file name
 * carries none of four image extensions. setDetails and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits, derives the overlay
 * visibility from the name and pushes both values to the views. mDirtyFlags is read and written
 * only inside synchronized(this) blocks.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.BR;
import com.example.gallery.adapter.photos.PhotosAdapter;
import com.example.gallery.model.PhotosDetails;

public class ItemRecFullScreenBindingImpl extends ItemRecFullScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new details value and bit 0x2 a full invalidation. executeBindings tests
     * both through the mask 0x3. The bits from 0x10 to 0x200 are set only on the local copy, to
     * record which extension branch was taken. The starting value of -1 sets every bit, so
     * hasPendingBindings reports true until the first bind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemRecFullScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's three views into an array. Index 0 is the root
        // ConstraintLayout, index 1 is imageView and index 2 is the overlay ImageView, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecFullScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Scheduling a bind here makes the first pass run even if setDetails is never called, so
        // the views start from a null details value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because bit 0x2 alone already passes the 0x3 mask
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
        // The method returns false for any id other than BR.details, so callers can tell the
        // layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 2: details
        if (BR.details == variableId) {
            setDetails((com.example.gallery.model.PhotosDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable com.example.gallery.model.PhotosDetails Details) {
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setDetails call made while
            // the bind runs marks fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotosDetails Details = mDetails;
        java.lang.String nameLowerCase = null;
        java.lang.String detailsGetPath = null;
        boolean containsPng = false;
        boolean containsJpg = false;
        boolean containsJpeg = false;
        boolean containsGif = false;
        boolean isPngOrJpg = false;
        boolean isPngJpgOrJpeg = false;
        // 0 equals View.VISIBLE, so a name such as "clip.mp4" that matches none of the extensions
        // leaves the overlay shown.
        int overlayVisibility = 0;

        // Example: the name "Photo.JPG" lowercases to "photo.jpg". containsPng is false, so 0x40
        // is set. containsJpg is then true, so 0x20 is set. The .jpeg and .gif checks are skipped,
        // and the overlay becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String detailsGetName = null;
            if (Details != null) {
                detailsGetName = Details.getName();
                detailsGetPath = Details.getPath();
            }
            // A null details or a null name leaves every contains flag false, so the overlay stays
            // visible.
            if (detailsGetName != null) {
                nameLowerCase = detailsGetName.toLowerCase();
            }
            if (nameLowerCase != null) {
                // contains matches the extension anywhere in the name, so "a.png.bak" also counts
                // as an image.
                containsPng = nameLowerCase.contains(".png");
            }
            dirtyFlags |= containsPng ? 0x80L : 0x40L;
        }
        // each later extension is only checked when no earlier one matched
        if ((dirtyFlags & 0x40L) != 0 && nameLowerCase != null) {
            containsJpg = nameLowerCase.contains(".jpg");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            isPngOrJpg = containsPng || containsJpg;
            dirtyFlags |= isPngOrJpg ? 0x20L : 0x10L;
        }
        if ((dirtyFlags & 0x10L) != 0 && nameLowerCase != null) {
            containsJpeg = nameLowerCase.contains(".jpeg");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            isPngJpgOrJpeg = isPngOrJpg || containsJpeg;
            dirtyFlags |= isPngJpgOrJpeg ? 0x200L : 0x100L;
        }
        if ((dirtyFlags & 0x100L) != 0 && nameLowerCase != null) {
            containsGif = nameLowerCase.contains(".gif");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            boolean isImage = isPngJpgOrJpeg || containsGif;
            // the overlay is hidden for image files
            if (isImage) {
                overlayVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The path is passed on even when it is null. Both views are updated in the same pass,
            // so they always reflect the same details value.
            PhotosAdapter.image(this.imageView, detailsGetPath);
            this.mboundView2.setVisibility(overlayVisibility);
        }
    }
}
