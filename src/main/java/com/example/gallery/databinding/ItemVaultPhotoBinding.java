/*
 * Declares the typed view fields and bindable variables for the item_vault_photo layout: an image,
 * a title, a size text and a root container. Static factories inflate that layout or wrap a view
 * already built from it, each ending in inflateInternal or the base bind call with that layout id.
 * An implementation subclass supplies the setters, writes bucket data to the views and routes root
 * clicks to the holder.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.selectedVault.VaultSelectedPhotosActivity.VaultPhotAdapter.Holder;

public abstract class ItemVaultPhotoBinding extends ViewDataBinding {
  /**
   * The image view, set once in the constructor like the other view fields.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The text view that shows the bucket size.
   */
  @NonNull
  public final TextView size;

  /**
   * The text view that shows the bucket name.
   */
  @NonNull
  public final TextView title;

  /**
   * Each bindable field holds the last value passed to its setter; the getters return it
   * unchanged, including null.
   */
  @Bindable
  protected PhotosDetails mBucket;

  @Bindable
  protected Holder mHolder;

  @Bindable
  protected View mView;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementation passes 0.
   */
  protected ItemVaultPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout root, TextView size, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
    this.size = size;
    this.title = title;
  }

  public abstract void setBucket(@Nullable PhotosDetails bucket);

  @Nullable
  public PhotosDetails getBucket() {
    return mBucket;
  }

  public abstract void setHolder(@Nullable Holder holder);

  @Nullable
  public Holder getHolder() {
    return mHolder;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static ItemVaultPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the deprecated overloads let a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVaultPhotoBinding>inflateInternal(inflater, R.layout.item_vault_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVaultPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVaultPhotoBinding>inflateInternal(inflater, R.layout.item_vault_photo, null, false, component);
  }

  @NonNull
  public static ItemVaultPhotoBinding bind(@NonNull View view) {
    // Wraps a view that is expected to be the root of item_vault_photo.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ItemVaultPhotoBinding)bind(component, view, R.layout.item_vault_photo);
  }
}
