/*
 * Declares the typed binding for the item_photo layout. It exposes the layout's image and root
 * views and holds three bindable variables: bucket, holder (MomentsAdapter.DefaultHolder) and
 * view. A concrete subclass implements their setters and pushes changes into the views. The static
 * inflate and bind methods all go through ViewDataBinding with R.layout.item_photo, so each
 * instance they return is backed by that layout.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;
import com.example.gallery.adapter.MomentsAdapter;
import com.example.gallery.model.PhotosDetails;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected PhotosDetails mBucket;

  @Bindable
  protected MomentsAdapter.DefaultHolder mHolder;

  @Bindable
  protected View mView;

  /**
   * Takes the image and root views already picked out of the mapped layout by the subclass, and
   * passes _localFieldCount straight on to ViewDataBinding.
   */
  protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
  }

  public abstract void setBucket(@Nullable PhotosDetails bucket);

  @Nullable
  public PhotosDetails getBucket() {
    return mBucket;
  }

  public abstract void setHolder(@Nullable MomentsAdapter.DefaultHolder holder);

  @Nullable
  public MomentsAdapter.DefaultHolder getHolder() {
    return mHolder;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag through unchanged, so with attachToRoot true the
    // new item is added to root at once.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the item comes back detached and
    // without a parent's layout params, ready to be added by the caller.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, null, false, component);
  }

  public static ItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_photo layout, since the lookup
    // is keyed by that layout id.
    return (ItemPhotoBinding)bind(component, view, R.layout.item_photo);
  }
}
