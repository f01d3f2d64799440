/*
 * Declares the typed binding for the item_header_new layout, which pairs a header entry with a
 * PhotosAdapter header holder. The getters return the protected fields, and the setters are
 * abstract and filled in by the generated implementation. The static methods inflate the layout or
 * bind an existing view. Each short form forwards DataBindingUtil's default component to its
 * deprecated counterpart.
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
import com.example.gallery.adapter.photos.PhotosAdapter;
import com.example.gallery.model.PhotosDetails;

/**
 * Binding for a header row of the photos grid; the header entry supplies the label and the holder
 * is only stored.
 */
public abstract class ItemHeaderNewBinding extends ViewDataBinding {
  /**
   * The header entry; its month name is the label shown.
   */
  @Bindable
  protected PhotosDetails mBucket;

  /**
   * Its setter in the implementation only stores it, so reading it back through getHolder is its
   * only effect.
   */
  @Bindable
  protected PhotosAdapter.HeaderHolder mHolder;

  protected ItemHeaderNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public PhotosDetails getBucket() {
    return mBucket;
  }

  @Nullable
  public PhotosAdapter.HeaderHolder getHolder() {
    return mHolder;
  }

  /**
   * The implementation marks the entry dirty and requests a rebind, so assign through here rather
   * than the field.
   */
  public abstract void setBucket(@Nullable PhotosDetails bucket);

  public abstract void setHolder(@Nullable PhotosAdapter.HeaderHolder holder);

  @NonNull
  public static ItemHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_header_new and returns its binding typed as this class;
    // attachToRoot decides whether the row is added to root.
    return ViewDataBinding.<ItemHeaderNewBinding>inflateInternal(inflater, R.layout.item_header_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderNewBinding>inflateInternal(inflater, R.layout.item_header_new, null, false, component);
  }

  public static ItemHeaderNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_header_new for the cast to this type to hold.
    return (ItemHeaderNewBinding)bind(component, view, R.layout.item_header_new);
  }
}
