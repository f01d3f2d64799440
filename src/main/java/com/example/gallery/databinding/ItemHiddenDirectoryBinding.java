/*
 * Declares the typed binding for the item_hidden_directory layout. A details object and a
 * HiddenFilesAdapter holder are bindable fields, with public getters and abstract setters. Static
 * factories either inflate that layout or bind an existing view. The variants without a component
 * use DataBindingUtil's default component and delegate to the deprecated ones.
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
import com.example.gallery.adapter.HiddenFilesAdapter;
import com.example.gallery.model.PhotosDetails;

/**
 * Binding for one hidden file of the grid: it carries the file's details and the adapter holder
 * that receives the clicks.
 */
public abstract class ItemHiddenDirectoryBinding extends ViewDataBinding {
  /**
   * The details supply the path, type and selection state that the implementation reads.
   */
  @Bindable
  protected PhotosDetails mDetails;

  /**
   * The implementation reads the holder when the tile is clicked, not while binding, so it can
   * change without redrawing the tile.
   */
  @Bindable
  protected HiddenFilesAdapter.Holder mHolder;

  protected ItemHiddenDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public PhotosDetails getDetails() {
    return mDetails;
  }

  @Nullable
  public HiddenFilesAdapter.Holder getHolder() {
    return mHolder;
  }

  /**
   * The implementation sets bit 0x1 and requests a rebind, so the tile's picture, badge and
   * overlay refresh on the next pass.
   */
  public abstract void setDetails(@Nullable PhotosDetails details);

  public abstract void setHolder(@Nullable HiddenFilesAdapter.Holder holder);

  /**
   * With attachToRoot false, as in a list adapter, root only supplies layout params and the caller
   * adds the view later.
   */
  @NonNull
  public static ItemHiddenDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHiddenDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHiddenDirectoryBinding>inflateInternal(inflater, R.layout.item_hidden_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHiddenDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHiddenDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHiddenDirectoryBinding>inflateInternal(inflater, R.layout.item_hidden_directory, null, false, component);
  }

  public static ItemHiddenDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHiddenDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds only a view inflated from item_hidden_directory; for any other view the cast to this
    // type does not hold.
    return (ItemHiddenDirectoryBinding)bind(component, view, R.layout.item_hidden_directory);
  }
}
