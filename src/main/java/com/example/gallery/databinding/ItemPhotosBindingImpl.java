/*
 * Binds one PhotosDetails bucket to the item_photos views. The path loads into the image, the view
 * at index 2 shows when mieType contains "video", and the view at index 3 shows when the bucket is
 * selected. A root click calls PhotosAdapter.DefaultHolder.onPhotoClick with the bucket. setBucket
 * and setHolder set bits 0x1 and 0x2 and request a rebind. executeBindings takes and clears the
 * bits under the lock and refreshes views when the 0x9 mask matches. The constructor maps the
 * views, makes the listener and calls invalidateAll, so bit 0x8 drives the first full pass.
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
import com.example.gallery.adapter.photos.PhotosAdapter;
import com.example.gallery.generated.callback.OnClickListener;
import com.example.gallery.model.PhotosDetails;

public class ItemPhotosBindingImpl extends ItemPhotosBinding implements OnClickListener.Listener {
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
  private final View.OnClickListener mCallback12;

  // 0x1 bucket, 0x2 holder, 0x8 initial binding
  private long mDirtyFlags = -1L;

  public ItemPhotosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps four views: 0 root, 1 image, and 2 and 3 the two views whose visibility is bound. The
    // null tables mean no included layouts and no id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPhotosBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // Clears each bound view's mapping tag, then setRootTag attaches this binding to the root
    // view.
    this.image.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new OnClickListener(this, 1);
    // Runs after every view field is set, so the first pass can use them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1. Bit 0x8 is inside the 0x9 mask, so this single bit refreshes
        // all views and attaches the listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, including a holder-only 0x2 that updates no view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids yield false, so a caller setting variables by id learns the layout ignored it.
    if (BR.bucket == variableId) {
      setBucket((PhotosDetails) variable);
    }
    else if (BR.holder == variableId) {
      setHolder((PhotosAdapter.DefaultHolder) variable);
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
      // Bit 0x1 lies in the 0x9 mask, so a new bucket refreshes the image and both visibilities.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bucket);
    super.requestRebind();
  }

  @Override
  public void setHolder(@Nullable PhotosAdapter.DefaultHolder Holder) {
    this.mHolder = Holder;
    synchronized(this) {
      // Bit 0x2 is outside every mask below, so setting only the holder updates no view. The click
      // handler reads mHolder when clicked.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.holder);
    super.requestRebind();
  }

  @Override
  public void setView(@Nullable View View) {
    // Only stores the value, with no dirty bit or rebind request, and executeBindings never reads
    // mView.
    this.mView = View;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setter that runs during this pass
    // re-marks its bit for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PhotosDetails bucket = mBucket;
    PhotosAdapter.DefaultHolder holder = mHolder;
    java.lang.String mBucketPath = null;
    boolean bucketIsSelected = false;
    int selectedVisibility = 0;
    int videoVisibility = 0;
    java.lang.String mBucketGetMieType = null;
    boolean mieTypeContainsVideo = false;

    if ((dirtyFlags & 0x9L) != 0) {



        // A null bucket leaves path and mieType null and isSelected false, so the image gets a
        // null path and both views become GONE.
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
      // Case sensitive: "video/mp4" shows the view at index 2, while "Video/MP4" leaves it GONE.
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

      // Hands the path to PhotosAdapter.image to load into the image view.
      PhotosAdapter.image(this.image, mBucketPath);
      this.mboundView2.setVisibility(videoVisibility);
      this.mboundView3.setVisibility(selectedVisibility);
    }
    // Only invalidateAll sets 0x8, so the listener is attached on the first or a full rebind, not
    // on each bucket change.
    if ((dirtyFlags & 0x8L) != 0) {

      this.root.setOnClickListener(mCallback12);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    PhotosDetails bucket = mBucket;
    // Fields are read when the click happens, so the current bucket and holder apply. sourceId is
    // not checked because this is the only callback.
    PhotosAdapter.DefaultHolder holder = mHolder;
    // holder != null
    boolean holderJavaLangObjectNull = false;



    holderJavaLangObjectNull = (holder) != (null);
    // A click before a holder is set is dropped.
    if (holderJavaLangObjectNull) {


        holder.onPhotoClick(callbackArg_0, bucket);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (local field count 0), so no field change is ever handled.
    return false;
  }
}
