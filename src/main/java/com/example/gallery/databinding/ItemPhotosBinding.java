/*
 * Declares the typed binding for the item_photos layout. It exposes its image, a plain ImageView,
 * and its root view, and holds three bindable variables: bucket, holder
 * (PhotosAdapter.DefaultHolder) and view. A concrete subclass implements their setters. The static
 * inflate and bind methods go through ViewDataBinding with R.layout.item_photos, and the overloads
 * without a component use DataBindingUtil's default.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;
import com.example.gallery.adapter.photos.PhotosAdapter;
import com.example.gallery.model.PhotosDetails;

public abstract class ItemPhotosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected PhotosDetails mBucket;

  @Bindable
  protected PhotosAdapter.DefaultHolder mHolder;

  @Bindable
  protected View mView;

  /**
   * Takes the image and root views the subclass found in the mapped layout, and passes
   * _localFieldCount through to ViewDataBinding.
   */
  protected ItemPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
  }

  public abstract void setBucket(@Nullable PhotosDetails bucket);

  @Nullable
  public PhotosDetails getBucket() {
    return mBucket;
  }

  public abstract void setHolder(@Nullable PhotosAdapter.DefaultHolder holder);

  @Nullable
  public PhotosAdapter.DefaultHolder getHolder() {
    return mHolder;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, keeping the caller's parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is attached to root immediately.
    return ViewDataBinding.<ItemPhotosBinding>inflateInternal(inflater, R.layout.item_photos, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, returning a detached item without parent
    // layout params.
    return ViewDataBinding.<ItemPhotosBinding>inflateInternal(inflater, R.layout.item_photos, null, false, component);
  }

  public static ItemPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_photos layout, since the
    // lookup is keyed by that layout id.
    return (ItemPhotosBinding)bind(component, view, R.layout.item_photos);
  }
}
