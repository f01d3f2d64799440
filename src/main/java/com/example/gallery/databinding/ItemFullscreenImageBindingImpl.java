/*
 * Fills the full-screen media page from a PhotosDetails. setDetails stores it, sets bit 0x1 and
 * requests a rebind. executeBindings then loads the path into the image and shows the video icon
 * when the MIME type contains "video". invalidateAll sets bit 0x4 for a full refresh, so mask 0x5
 * fires for either new details or the first bind. The View variable is only stored and never
 * starts a rebind.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.BR;

public class ItemFullscreenImageBindingImpl extends ItemFullscreenImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because all three views are reached through the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFullscreenImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the image at 1 and the video icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFullscreenImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so the first executeBindings after construction
                // reads details even if it was never set.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.details == variableId) {
            setDetails((com.example.gallery.model.PhotosDetails) variable);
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
            // Bit 0x1 also falls inside 0x5 and causes a full reread of path and type.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    public void setView(@Nullable android.view.View View) {
        // executeBindings never reads mView, so no dirty bit is needed.
        this.mView = View;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset together under the lock, so bits set during binding
            // survive to the next pass.
            mDirtyFlags = 0;
        }
        com.example.gallery.model.PhotosDetails details = mDetails;
        boolean p0InVideo = false;
        java.lang.String path = null;
        int p0InVideoViewVISIBLEViewGONE = 0;
        java.lang.String mieType = null;
        java.lang.String p0LowerCase = null;

        if ((dirtyFlags & 0x5L) != 0) {


            if (details != null) {
                // read details.getMieType()
                mieType = details.getMieType();
                // read details.getPath()
                path = details.getPath();
            }
            // Each step stops on null. Missing details or a missing MIME type leaves p0InVideo
            // false and the icon hidden.
            if (mieType != null) {
                // read details.getMieType().toLowerCase()
                p0LowerCase = mieType.toLowerCase();
            }
            if (p0LowerCase != null) {
                // read details.getMieType().toLowerCase().contains("video")
                p0InVideo = p0LowerCase.contains("video");
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(p0InVideo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read details.getMieType().toLowerCase().contains("video") ? View.VISIBLE : View.GONE
            p0InVideoViewVISIBLEViewGONE = ((p0InVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the path, which may be null, to PhotosAdapter.image together with the image
            // view.
            com.example.gallery.adapter.photos.PhotosAdapter.image(this.image, path);
            this.videoIcon.setVisibility(p0InVideoViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
