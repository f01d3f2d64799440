/*
 * Binding for the item_vault_video_new layout. It exposes an image view plus size and title text
 * views, and it stores three bindable values: a View, a
 * VaultSelectedVideoActivity.VaultVideoAdapter holder and a PhotosDetails item called bucket.
 * Unlike the list items, the root is not exposed as a field. The setters are abstract and the
 * getters return the stored fields. The static factories inflate item_vault_video_new or attach to
 * an existing view of that layout.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.selectedVault.VaultSelectedVideoActivity;

public abstract class ItemVaultVideoNewBinding extends ViewDataBinding {

  /**
   * These fields are written only through the subclass setters; mHolder and mBucket are read again
   * when the root is clicked.
   */
  @Bindable
  protected View mView;

  @Bindable
  protected VaultSelectedVideoActivity.VaultVideoAdapter.Holder mHolder;

  @Bindable
  protected PhotosDetails mBucket;

  public final ImageView image;

  public final TextView size;

  public final TextView title;

  /**
   * Parameter order is image, size, title, and the subclass must pass the views in exactly that
   * order.
   */
  protected ItemVaultVideoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView size, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.size = size;
    this.title = title;
  }

  public abstract void setView(View view);

  public View getView() {
    return mView;
  }

  public abstract void setHolder(VaultSelectedVideoActivity.VaultVideoAdapter.Holder holder);

  public VaultSelectedVideoActivity.VaultVideoAdapter.Holder getHolder() {
    return mHolder;
  }

  public abstract void setBucket(PhotosDetails bucket);

  public PhotosDetails getBucket() {
    return mBucket;
  }

  @NonNull
  public static ItemVaultVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVaultVideoNewBinding>inflateInternal(inflater, R.layout.item_vault_video_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVaultVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds getRoot() to a container and layout params come
    // from that container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVaultVideoNewBinding>inflateInternal(inflater, R.layout.item_vault_video_new, null, false, component);
  }

  public static ItemVaultVideoNewBinding bind(@NonNull View view) {
    // The view must be the root of an item_vault_video_new inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVaultVideoNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVaultVideoNewBinding)bind(component, view, R.layout.item_vault_video_new);
  }
}
