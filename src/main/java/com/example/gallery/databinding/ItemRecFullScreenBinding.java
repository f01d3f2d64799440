/*
 * Binds the item_rec_full_screen layout to a nullable PhotosDetails value and exposes the layout's
 * ShapeableImageView as a public field. The static inflate overloads build the views from that
 * layout, and the bind overloads attach to a view that is already inflated. Every overload without
 * a component passes DataBindingUtil's default component to the overload that takes one, which
 * then hands the layout id to ViewDataBinding. setDetails is abstract, so the concrete subclass
 * decides how a new value reaches the views.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;
import com.example.gallery.model.PhotosDetails;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRecFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView;

  /**
   * This field is written only through the subclass's setDetails, and getDetails returns it as
   * last stored without triggering a rebind.
   */
  @Bindable
  protected PhotosDetails mDetails;

  protected ItemRecFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setDetails(@Nullable PhotosDetails details);

  @Nullable
  public PhotosDetails getDetails() {
    return mDetails;
  }

  @NonNull
  public static ItemRecFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as a child.
    return ViewDataBinding.<ItemRecFullScreenBinding>inflateInternal(inflater, R.layout.item_rec_full_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated view is returned detached, and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemRecFullScreenBinding>inflateInternal(inflater, R.layout.item_rec_full_screen, null, false, component);
  }

  public static ItemRecFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_rec_full_screen, because the layout
    // id tells ViewDataBinding which binding to build.
    return (ItemRecFullScreenBinding)bind(component, view, R.layout.item_rec_full_screen);
  }
}
