/*
 * Binding for the item_vault_video_list layout, which has the same shape as the photo item but
 * takes a VideoAdapter holder. It keeps the image view and root ConstraintLayout as final fields
 * and stores a multi-selection flag, the holder and a PhotosDetails item as bindable values. The
 * subclass implements the abstract setters and decides which changes trigger a rebind. The static
 * factories inflate item_vault_video_list or wrap a view inflated from it, each going through the
 * data binding library's inflateInternal or bind.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.adapter.VideoAdapter;

public abstract class ItemVaultVideoListBinding extends ViewDataBinding {

  /**
   * Bindable fields are written only by the subclass setters; their BR ids let
   * notifyPropertyChanged and setVariable refer to them.
   */
  @Bindable
  protected Boolean mMultiSelection;

  @Bindable
  protected VideoAdapter.Holder mHolder;

  @Bindable
  protected PhotosDetails mDetails;

  public final ImageView image;

  public final ConstraintLayout root;

  /**
   * Stores the views the subclass located, so callers can reach image and root directly for as
   * long as the binding lives.
   */
  protected ItemVaultVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
  }

  public abstract void setMultiSelection(Boolean multiSelection);

  public Boolean getMultiSelection() {
    return mMultiSelection;
  }

  public abstract void setHolder(VideoAdapter.Holder holder);

  public VideoAdapter.Holder getHolder() {
    return mHolder;
  }

  public abstract void setDetails(PhotosDetails details);

  public PhotosDetails getDetails() {
    return mDetails;
  }

  @NonNull
  public static ItemVaultVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVaultVideoListBinding>inflateInternal(inflater, R.layout.item_vault_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVaultVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false; the caller attaches getRoot() wherever it is
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVaultVideoListBinding>inflateInternal(inflater, R.layout.item_vault_video_list, null, false, component);
  }

  public static ItemVaultVideoListBinding bind(@NonNull View view) {
    // Expects the root view of an item_vault_video_list inflation, because the binding is looked
    // up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVaultVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVaultVideoListBinding)bind(component, view, R.layout.item_vault_video_list);
  }
}
