/*
 * Declares the folder-tile binding's two @Bindable variables: the tile's click Holder and the
 * Bucket it shows. The getters read the protected fields directly. The setters are abstract, so
 * the concrete binding stores each value, marks it dirty and schedules a rebind. The static
 * inflate and bind methods pass R.layout.folders_layout to the ViewDataBinding helpers. The
 * overloads without a component fill in DataBindingUtil's default.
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
import com.example.gallery.model.Bucket;
import com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog;

/**
 * Binding for one device folder tile in the add-media dialog; clicks on the tile go to the holder.
 */
public abstract class FoldersLayoutBinding extends ViewDataBinding {
  /**
   * Written only by the concrete setHolder; read at click time rather than during a bind pass.
   */
  @Bindable
  protected VaultAddMediaFileDialog.FolderAdapter.Holder mHolder;

  /**
   * The data the tile displays; null is allowed and yields empty values in the views.
   */
  @Bindable
  protected Bucket mBucket;

  protected FoldersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the holder, mark its dirty bit and request a rebind so observers
   * are told.
   */
  public abstract void setHolder(@Nullable VaultAddMediaFileDialog.FolderAdapter.Holder holder);

  @Nullable
  public VaultAddMediaFileDialog.FolderAdapter.Holder getHolder() {
    // Returns the last value passed to setHolder, or null before the first call.
    return mHolder;
  }

  /**
   * Implementations refresh the image, name and count views on the next pass.
   */
  public abstract void setBucket(@Nullable Bucket bucket);

  @Nullable
  public Bucket getBucket() {
    return mBucket;
  }

  @NonNull
  public static FoldersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoldersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent only if attachToRoot is true; a list adapter typically passes false and
    // lets the list attach it.
    return ViewDataBinding.<FoldersLayoutBinding>inflateInternal(inflater, R.layout.folders_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FoldersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoldersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the tile root is returned detached, without parent layout params.
    return ViewDataBinding.<FoldersLayoutBinding>inflateInternal(inflater, R.layout.folders_layout, null, false, component);
  }

  public static FoldersLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoldersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a folders_layout layout.
    return (FoldersLayoutBinding)bind(component, view, R.layout.folders_layout);
  }
}
