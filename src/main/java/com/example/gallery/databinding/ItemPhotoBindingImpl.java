/*
 * Binds one PhotosDetails bucket to the item_photo views. The bucket's path goes to the image, the
 * view at index 2 shows when its mieType contains "video", and the view at index 3 shows when the
 * bucket is selected. A click on the root is handed, with the bucket, to the holder's
 * onPhotoClick. Setters mark bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object's lock and touches only the views whose inputs changed.
 * The constructor maps the views, creates the click listener and calls invalidateAll so the first
 * pass sets everything.
 */
package com.example.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.BR;
import com.example.gallery.adapter.MomentsAdapter;
import com.example.gallery.adapter.photos.PhotosAdapter;
import com.example.gallery.generated.callback.OnClickListener;
import com.example.gallery.model.PhotosDetails;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemPhotoBindingImpl extends ItemPhotoBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ImageView mboundView2;

  @NonNull
  private final ConstraintLayout mboundView3;

  @Nullable
  private final View.OnClickListener mCallback1;

  // 0x1 bucket, 0x2 holder, 0x8 initial binding
  private long mDirtyFlags = -1L;

  public ItemPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps four views into an array: index 0 is root, 1 is image, and 2 and 3 are the two views
    // whose visibility is driven below. There are no included layouts and no id-only views, hence
    // the null static tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPhotoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the tags each bound view carried for mapping, then setRootTag ties this binding to
    // the root view.
    this.image.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Runs last so every view field is assigned before the first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the -1 the field started with. Bit 0x8 alone is enough, because it lies
        // inside the 0x9 mask, so the first pass refreshes all views and also attaches the
        // listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, including a holder-only change (0x2) that will update no
        // view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare, so a caller setting variables by id can
    // tell the value was ignored.
    if (BR.bucket == variableId) {
      setBucket((PhotosDetails) variable);
    }
    else if (BR.holder == variableId) {
      setHolder((MomentsAdapter.DefaultHolder) variable);
    }
    else if (BR.view == variableId) {
      setView((View) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBucket(@Nullable PhotosDetails Bucket) {
    this.mBucket = Bucket;
    synchronized(this) {
      // Bit 0x1 is in the 0x9 mask, so a new bucket refreshes the image and both visibilities on
      // the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bucket);
    super.requestRebind();
  }

  @Override
  public void setHolder(@Nullable MomentsAdapter.DefaultHolder Holder) {
    this.mHolder = Holder;
    synchronized(this) {
      // Bit 0x2 lies outside every mask in executeBindings, so setting only the holder changes no
      // view. The click handler reads mHolder when the click happens instead.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.holder);
    super.requestRebind();
  }

  @Override
  public void setView(@Nullable View View) {
    // Only stores the value: no dirty bit is set and no rebind is requested, and executeBindings
    // never reads mView.
    this.mView = View;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a setter that runs during this pass sets
    // its bit again and gets another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PhotosDetails bucket = mBucket;
    MomentsAdapter.DefaultHolder holder = mHolder;
    java.lang.String mBucketPath = null;
    boolean bucketIsSelected = false;
    int selectedVisibility = 0;
    int videoVisibility = 0;
    java.lang.String mBucketGetMieType = null;
    boolean mieTypeContainsVideo = false;

    if ((dirtyFlags & 0x9L) != 0) {



        // With a null bucket, path and mieType stay null and isSelected stays false, so the image
        // gets a null path and both views become GONE.
        if (bucket != null) {
          // read Bucket.path
          mBucketPath = bucket.getPath();
          // read Bucket.mieType
          mBucketGetMieType = bucket.getMieType();
          // read Bucket.isSelected()
          bucketIsSelected = bucket.isSelected();
        }
      if((dirtyFlags & 0x9L) != 0) {
        if(bucketIsSelected) {
                dirtyFlags |= 0x20L;
            }
        else {
                dirtyFlags |= 0x10L;
            }
      }
      // The match is case sensitive: "video/mp4" shows the view at index 2, but "Video/MP4" leaves
      // it GONE.
      if(mBucketGetMieType != null) {
        // read Bucket.mieType.contains("video")
        mieTypeContainsVideo = mBucketGetMieType.contains("video");
      }
      if((dirtyFlags & 0x9L) != 0) {
        if(mieTypeContainsVideo) {
                dirtyFlags |= 0x80L;
            }
        else {
                dirtyFlags |= 0x40L;
            }
      }


      // read Bucket.isSelected() ? View.VISIBLE : View.GONE
      selectedVisibility = (bucketIsSelected) ? android.view.View.VISIBLE : android.view.View.GONE;
      // read Bucket.mieType.contains("video") ? View.VISIBLE : View.GONE
      videoVisibility = (mieTypeContainsVideo) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // Hands the path to PhotosAdapter.image, which loads it into the image view.
      PhotosAdapter.image(this.image, mBucketPath);
      this.mboundView2.setVisibility(videoVisibility);
      this.mboundView3.setVisibility(selectedVisibility);
    }
    // Bit 0x8 is set only by invalidateAll, so the unchanging listener is attached on the first or
    // a full rebind, not on every bucket change.
    if ((dirtyFlags & 0x8L) != 0) {

      this.root.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    PhotosDetails bucket = mBucket;
    // Reads both fields at click time, so the latest bucket and holder are used even if they
    // changed after the last pass. sourceId is not checked because the root listener is the only
    // callback.
    MomentsAdapter.DefaultHolder holder = mHolder;
    // holder != null
    boolean holderJavaLangObjectNull = false;



    holderJavaLangObjectNull = (holder) != (null);
    // A click that arrives before any holder is set is dropped.
    if (holderJavaLangObjectNull) {


        holder.onPhotoClick(callbackArg_0, bucket);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so no change ever needs handling
    // here.
    return false;
  }
}
