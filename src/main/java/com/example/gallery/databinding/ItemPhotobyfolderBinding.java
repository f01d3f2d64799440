/*
 * Declares the typed binding for the item_photobyfolder layout. It exposes the layout's image and
 * root views and holds four bindable variables: multiSelection, view, holder
 * (PhotosByFolderAdapter.Holder) and details. A concrete subclass implements their setters and
 * applies changes to the views. The static inflate and bind methods go through ViewDataBinding
 * with R.layout.item_photobyfolder, and the overloads without a component fill in
 * DataBindingUtil's default.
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
import com.example.gallery.adapter.PhotosByFolderAdapter;
import com.example.gallery.model.PhotosDetails;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemPhotobyfolderBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Boxed, so besides true and false it can also hold null.
   */
  @Bindable
  protected Boolean mMultiSelection;

  @Bindable
  protected View mView;

  @Bindable
  protected PhotosByFolderAdapter.Holder mHolder;

  @Bindable
  protected PhotosDetails mDetails;

  /**
   * Receives the image and root views that the subclass located in the mapped layout, and passes
   * _localFieldCount on to ViewDataBinding.
   */
  protected ItemPhotobyfolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
  }

  public abstract void setMultiSelection(@Nullable Boolean multiSelection);

  @Nullable
  public Boolean getMultiSelection() {
    return mMultiSelection;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setHolder(@Nullable PhotosByFolderAdapter.Holder holder);

  @Nullable
  public PhotosByFolderAdapter.Holder getHolder() {
    return mHolder;
  }

  public abstract void setDetails(@Nullable PhotosDetails details);

  @Nullable
  public PhotosDetails getDetails() {
    return mDetails;
  }

  @NonNull
  public static ItemPhotobyfolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, keeping the caller's parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotobyfolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root straight away.
    return ViewDataBinding.<ItemPhotobyfolderBinding>inflateInternal(inflater, R.layout.item_photobyfolder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotobyfolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotobyfolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the item is detached and carries no
    // parent layout params until the caller adds it.
    return ViewDataBinding.<ItemPhotobyfolderBinding>inflateInternal(inflater, R.layout.item_photobyfolder, null, false, component);
  }

  public static ItemPhotobyfolderBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotobyfolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_photobyfolder layout, since
    // the lookup uses that layout id.
    return (ItemPhotobyfolderBinding)bind(component, view, R.layout.item_photobyfolder);
  }
}
