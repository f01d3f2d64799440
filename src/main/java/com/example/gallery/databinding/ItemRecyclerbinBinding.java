/*
 * Binds the item_recyclerbin layout and exposes its ShapeableImageView and root ConstraintLayout
 * as public fields. It keeps three nullable variables: a View, a RecyclerBinAdapter.Holder and a
 * PhotosDetails named bucket. The setters are abstract, so the subclass decides whether storing a
 * value also refreshes the views; each getter returns its field as last stored. The static inflate
 * and bind overloads without a component forward DataBindingUtil's default component to the
 * overloads that pass the item_recyclerbin layout id to ViewDataBinding.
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
import com.example.gallery.adapter.RecyclerBinAdapter;
import com.example.gallery.model.PhotosDetails;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRecyclerbinBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  /**
   * This field is filled from index 0 of the mapped views, the layout's outer ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected View mView;

  @Bindable
  protected RecyclerBinAdapter.Holder mHolder;

  /**
   * bucket is the only variable whose setter in the concrete subclass marks the binding dirty, so
   * only changes to it refresh the views.
   */
  @Bindable
  protected PhotosDetails mBucket;

  protected ItemRecyclerbinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    // The constructor parameter has the same name as the field, which is why the assignment needs
    // this.root.
    this.root = root;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setHolder(@Nullable RecyclerBinAdapter.Holder holder);

  @Nullable
  public RecyclerBinAdapter.Holder getHolder() {
    return mHolder;
  }

  public abstract void setBucket(@Nullable PhotosDetails bucket);

  @Nullable
  public PhotosDetails getBucket() {
    return mBucket;
  }

  @NonNull
  public static ItemRecyclerbinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerbinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemRecyclerbinBinding>inflateInternal(inflater, R.layout.item_recyclerbin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerbinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerbinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached, and the caller places it.
    return ViewDataBinding.<ItemRecyclerbinBinding>inflateInternal(inflater, R.layout.item_recyclerbin, null, false, component);
  }

  public static ItemRecyclerbinBinding bind(@NonNull View view) {
    // This suits a view inflated elsewhere that still needs its binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerbinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_recyclerbin. The layout id selects which binding
    // ViewDataBinding creates.
    return (ItemRecyclerbinBinding)bind(component, view, R.layout.item_recyclerbin);
  }
}
