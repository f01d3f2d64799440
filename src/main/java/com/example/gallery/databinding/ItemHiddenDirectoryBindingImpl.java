/*
 * Binds a hidden-file tile from its details. executeBindings derives the image path, a video badge
 * visibility from the MIME type text and a selection overlay visibility from the selected flag,
 * then writes them to three child views. Setters set dirty bits under the object's lock and
 * request a rebind. Each pass copies and clears the bits, then acts only on the groups they touch.
 * The root's click listener is attached on the full-refresh pass and forwards taps to the holder
 * current at click time, so swapping the holder needs no rebind.
 */
package com.example.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.BR;

/**
 * Hidden-file tile: picture, video badge and selection overlay from the details; the root click
 * goes to Holder.onClick through one shared listener carrying source id 1.
 */
public class ItemHiddenDirectoryBindingImpl extends ItemHiddenDirectoryBinding implements com.example.gallery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // variables
    // values
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    // Inverse Binding Event Handlers

    public ItemHiddenDirectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the root ConstraintLayout in slot 0, the shaped image in 1, the badge
        // ImageView in 2 and the overlay ConstraintLayout in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHiddenDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.example.gallery.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with the full-refresh bit, which is also the only bit that
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is full refresh; it sits above details (0x1) and holder (0x2).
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
        if (BR.details == variableId) {
            setDetails((com.example.gallery.model.PhotosDetails) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.example.gallery.adapter.HiddenFilesAdapter.Holder) variable);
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
    public void setHolder(@Nullable com.example.gallery.adapter.HiddenFilesAdapter.Holder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // The holder bit matches neither the 0x4 test nor the 0x5 test in executeBindings, so
            // the pass it schedules rewrites no view; the holder matters only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.gallery.model.PhotosDetails details = mDetails;
        java.lang.String detailsPath = null;
        boolean detailsIsSelected = false;
        java.lang.String detailsMieType = null;
        boolean detailsMieTypeContainsVideo = false;
        int detailsIsSelectedViewVISIBLEViewGONE = 0;
        int detailsMieTypeContainsVideoViewVISIBLEViewGONE = 0;

        // Runs when the details changed or on a full refresh. With null details the path and MIME
        // type stay null and selection is false, so the image gets a null path and both badge and
        // overlay are GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (details != null) {
                    // read details.path
                    detailsPath = details.getPath();
                    // read details.mieType
                    detailsMieType = details.getMieType();
                    // read details.isSelected()
                    detailsIsSelected = details.isSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // Bits 0x8 to 0x40 record which branch of each ternary was taken, on the local
                // copy only.
                if(detailsIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // This is a plain substring test. 'video/mp4' gives true and shows the badge,
                // 'image/jpeg' gives false and hides it, and a null type counts as not video.
                if (detailsMieType != null) {
                    // read details.mieType.contains("video")
                    detailsMieTypeContainsVideo = detailsMieType.contains("video");
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(detailsMieTypeContainsVideo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read details.isSelected() ? View.VISIBLE : View.GONE
                detailsIsSelectedViewVISIBLEViewGONE = ((detailsIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read details.mieType.contains("video") ? View.VISIBLE : View.GONE
                detailsMieTypeContainsVideoViewVISIBLEViewGONE = ((detailsMieTypeContainsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback8);
        }
        // The listener block above runs only on a full refresh, while this block also runs on
        // every details change; the image goes through PhotosAdapter's static image method with
        // the path.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.example.gallery.adapter.photos.PhotosAdapter.image(this.mboundView1, detailsPath);
            this.mboundView2.setVisibility(detailsMieTypeContainsVideoViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(detailsIsSelectedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // details
        com.example.gallery.model.PhotosDetails details = mDetails;
        // holder
        com.example.gallery.adapter.HiddenFilesAdapter.Holder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // A missing holder makes the tap a no-op; the details are passed as read, so onClick may
        // receive null.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {



            holder.onClick(callbackArg_0, details);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
        flag 3 (0x8L): details.isSelected() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): details.isSelected() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): details.mieType.contains("video") ? View.VISIBLE : View.GONE
        flag 6 (0x40L): details.mieType.contains("video") ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
