/*
 * Declares the views and bindable variables of a full-screen media page, plus the factories for
 * R.layout.item_fullscreen_image. The image and the video icon are the only exposed views. A
 * PhotosDetails drives what they show, and a View variable is stored as well. The concrete
 * subclass implements the setters and decides what is redrawn. Inflate and bind overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;
import com.example.gallery.model.PhotosDetails;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemFullscreenImageBinding extends ViewDataBinding {
  /**
   * The subclass loads the details path into this view.
   */
  @NonNull
  public final ShapeableImageView image;

  /**
   * The subclass shows this icon only when the details' MIME type contains "video".
   */
  @NonNull
  public final ImageView videoIcon;

  /**
   * Source of the path and MIME type read on each rebind.
   */
  @Bindable
  protected PhotosDetails mDetails;

  /**
   * Stored for the layout, but the subclass's bindings never read it.
   */
  @Bindable
  protected View mView;

  protected ItemFullscreenImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.videoIcon = videoIcon;
  }

  @Nullable
  public PhotosDetails getDetails() {
    return mDetails;
  }

  @Nullable
  public View getView() {
    return mView;
  }

  /**
   * The subclass marks details dirty and requests a rebind.
   */
  public abstract void setDetails(@Nullable PhotosDetails details);

  public abstract void setView(@Nullable View view);

  @NonNull
  public static ItemFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFullscreenImageBinding>inflateInternal(inflater, R.layout.item_fullscreen_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the view with no parent and unattached.
    return ViewDataBinding.<ItemFullscreenImageBinding>inflateInternal(inflater, R.layout.item_fullscreen_image, null, false, component);
  }

  public static ItemFullscreenImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFullscreenImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for a view inflated from item_fullscreen_image.
    return (ItemFullscreenImageBinding)bind(component, view, R.layout.item_fullscreen_image);
  }
}
