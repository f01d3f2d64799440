/*
 * Declares the typed binding for the item_header layout. It holds a bucket and a header holder as
 * bindable fields and leaves their setters to the generated subclass. Static factories either
 * inflate the layout or attach to a view that is already inflated. Each factory without a
 * component argument passes DataBindingUtil's default component to its deprecated twin.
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
import com.example.gallery.adapter.MomentsAdapter;
import com.example.gallery.model.PhotosDetails;

/**
 * Binding for R.layout.item_header, a date header row of the photos grid: it shows the bucket's
 * month name and stores its holder.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {
  /**
   * Write it through setBucket, which also marks it dirty and schedules a rebind. Assigning the
   * field directly leaves the label stale until something else triggers a pass.
   */
  @Bindable
  protected PhotosDetails mBucket;

  @Bindable
  protected MomentsAdapter.HeaderHolder mHolder;

  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBucket(@Nullable PhotosDetails bucket);

  @Nullable
  public PhotosDetails getBucket() {
    return mBucket;
  }

  public abstract void setHolder(@Nullable MomentsAdapter.HeaderHolder holder);

  @Nullable
  public MomentsAdapter.HeaderHolder getHolder() {
    return mHolder;
  }

  /**
   * With attachToRoot false, as a list adapter usually needs, the row comes back unattached and
   * root only supplies layout params.
   */
  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_header; the cast at the end holds only for that
   * layout.
   */
  public static ItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeaderBinding)bind(component, view, R.layout.item_header);
  }
}
