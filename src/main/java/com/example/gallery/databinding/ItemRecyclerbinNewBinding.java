/*
 * Binds the item_recyclerbin_new layout. It exposes the layout's ShapeableImageView and root
 * ConstraintLayout and holds three nullable variables: a View, a RecyclerBinAdapter.Holder and a
 * PhotosDetails bucket. Each setter is abstract, so the concrete subclass decides whether storing
 * a value refreshes the views, while each getter returns its field as last stored. The static
 * inflate and bind overloads without a component forward DataBindingUtil's default component to
 * the overloads that give ViewDataBinding the item_recyclerbin_new layout id. Its members match
 * the item_recyclerbin binding, but it is tied to a different layout resource.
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

public abstract class ItemRecyclerbinNewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  /**
   * This field holds the ConstraintLayout passed to the constructor; it is separate from the view
   * that the base class treats as the binding root.
   */
  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected View mView;

  @Bindable
  protected RecyclerBinAdapter.Holder mHolder;

  /**
   * The getters expose these fields directly, so a caller sees whatever was last stored, whether
   * or not a rebind has run since.
   */
  @Bindable
  protected PhotosDetails mBucket;

  protected ItemRecyclerbinNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    // The parameter shadows the field of the same name, so the assignment must qualify it with
    // this.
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
  public static ItemRecyclerbinNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerbinNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view becomes a child of root. With it false, root only
    // provides layout parameters.
    return ViewDataBinding.<ItemRecyclerbinNewBinding>inflateInternal(inflater, R.layout.item_recyclerbin_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerbinNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerbinNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned view is detached until the caller adds it somewhere.
    return ViewDataBinding.<ItemRecyclerbinNewBinding>inflateInternal(inflater, R.layout.item_recyclerbin_new, null, false, component);
  }

  public static ItemRecyclerbinNewBinding bind(@NonNull View view) {
    // This suits a view already inflated from item_recyclerbin_new that needs its binding object.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerbinNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view built from item_recyclerbin_new, since ViewDataBinding
    // picks the binding class by that layout id.
    return (ItemRecyclerbinNewBinding)bind(component, view, R.layout.item_recyclerbin_new);
  }
}
