/*
 * Binds one PhotosDetails entry to the item_photobyfolder views. The path goes to the image, the
 * view at index 2 shows when the lowercased mieType contains "video", and the view at index 3
 * shows when the entry is selected. A click on the root goes to holder.onClick along with the
 * details. setDetails and setHolder mark bits in mDirtyFlags (0x1 and 0x2) and request a rebind.
 * executeBindings takes and clears the bits under the lock and updates views only when the 0x11
 * mask matches. The constructor maps the views, creates the listener and calls invalidateAll, so
 * the first pass runs with bit 0x10.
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
import com.example.gallery.adapter.PhotosByFolderAdapter;
import com.example.gallery.adapter.photos.PhotosAdapter;
import com.example.gallery.generated.callback.OnClickListener;
import com.example.gallery.model.PhotosDetails;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemPhotobyfolderBindingImpl extends ItemPhotobyfolderBinding 
    implements OnClickListener.Listener{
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
  private final View.OnClickListener mCallback7;

  // 0x1 details, 0x2 holder, 0x10 initial binding
  private long mDirtyFlags = -1L;

  public ItemPhotobyfolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps four views: index 0 root, 1 image, and 2 and 3 the two views whose visibility is bound.
    // The null tables mean there are no included layouts or id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPhotobyfolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the mapping tags on each bound view, then setRootTag links this binding to the root
    // view.
    this.image.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new OnClickListener(this, 1);
    // Called after all view fields are assigned, so the scheduled first pass finds them ready.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial -1. Bit 0x10 sits inside the 0x11 mask, so this one bit refreshes
        // all views and also attaches the listener.
        mDirtyFlags = 0x10L;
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
    // Returns false for unknown ids, letting callers that set variables by id see the value was
    // not taken.
    if (BR.details == variableId) {
      setDetails((PhotosDetails) variable);
    }
    else if (BR.holder == variableId) {
      setHolder((PhotosByFolderAdapter.Holder) variable);
    }
    else if (BR.multiSelection == variableId) {
      setMultiSelection((Boolean) variable);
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
  public void setDetails(@Nullable PhotosDetails Details) {
    this.mDetails = Details;
    synchronized(this) {
      // Bit 0x1 is in the 0x11 mask, so new details refresh the image and both visibilities.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.details);
    super.requestRebind();
  }

  @Override
  public void setHolder(@Nullable PhotosByFolderAdapter.Holder Holder) {
    this.mHolder = Holder;
    synchronized(this) {
      // Bit 0x2 is outside every mask below, so a holder change alone touches no view. The click
      // handler reads mHolder at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.holder);
    super.requestRebind();
  }

  @Override
  public void setMultiSelection(@Nullable Boolean MultiSelection) {
    // Only stores the value: no dirty bit and no rebind request, and executeBindings never reads
    // mMultiSelection, so changing it leaves the views as they are.
    this.mMultiSelection = MultiSelection;
  }

  @Override
  public void setView(@Nullable View View) {
    // Stored without marking dirty or requesting a rebind, and no binding pass reads mView.
    this.mView = View;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a setter that runs mid-pass sets its bit
    // again and gets a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PhotosDetails details = mDetails;
    PhotosByFolderAdapter.Holder holder = mHolder;
    java.lang.String mDetailsPath = null;
    boolean detailsIsSelected = false;
    java.lang.String mDetailsMieType = null;
    boolean mieTypeContainsVideo = false;
    int selectedVisibility = 0;
    int videoVisibility = 0;
    java.lang.String mieTypeLowerCase = null;

    if ((dirtyFlags & 0x11L) != 0) {



        // Null details leave the path and mieType null and isSelected false, which yields a null
        // image path and both views GONE.
        if (details != null) {
          // read Details.isSelected()
          detailsIsSelected = details.isSelected();
          // read Details.path
          mDetailsPath = details.getPath();
          // read Details.mieType
          mDetailsMieType = details.getMieType();
        }
      if((dirtyFlags & 0x11L) != 0) {
        if(detailsIsSelected) {
                dirtyFlags |= 0x100L;
            }
        else {
                dirtyFlags |= 0x80L;
            }
      }
      // Lowercasing first makes the check case insensitive: "Video/MP4" becomes "video/mp4" and
      // shows the view at index 2.
      if(mDetailsMieType != null) {
        // read Details.mieType.toLowerCase()
        mieTypeLowerCase = mDetailsMieType.toLowerCase();
      }


      // read Details.isSelected() ? View.VISIBLE : View.GONE
      selectedVisibility = (detailsIsSelected) ? android.view.View.VISIBLE : android.view.View.GONE;
      // read Details.mieType.toLowerCase().contains("video")
      mieTypeContainsVideo = (mieTypeLowerCase) != null ? (mieTypeLowerCase).contains("video") : false;

      if((dirtyFlags & 0x11L) != 0) {
        if(mieTypeContainsVideo) {
                dirtyFlags |= 0x40L;
            }
        else {
                dirtyFlags |= 0x20L;
            }
      }
      // read Details.mieType.toLowerCase().contains("video") ? View.VISIBLE : View.GONE
      videoVisibility = (mieTypeContainsVideo) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x11L) != 0) {

      // Passes the path to PhotosAdapter.image to load into the image view.
      PhotosAdapter.image(this.image, mDetailsPath);
      this.mboundView2.setVisibility(videoVisibility);
      this.mboundView3.setVisibility(selectedVisibility);
    }
    // Only invalidateAll sets 0x10, so the fixed listener is attached on the first or a full
    // rebind, not on every details change.
    if ((dirtyFlags & 0x10L) != 0) {

      this.root.setOnClickListener(mCallback7);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    PhotosDetails details = mDetails;
    // Reads details and holder when the click happens, so later changes made without a rebind are
    // still used. sourceId is ignored because the root listener is the only callback.
    PhotosByFolderAdapter.Holder holder = mHolder;
    // holder != null
    boolean holderJavaLangObjectNull = false;



    holderJavaLangObjectNull = (holder) != (null);
    // A click before any holder is set does nothing.
    if (holderJavaLangObjectNull) {


        holder.onClick(callbackArg_0, details);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist (local field count 0), so there is nothing to react to.
    return false;
  }
}
