/*
 * Declares the typed view fields and bindable variables for the item_vault_media_photo layout,
 * with static factories that inflate that layout or wrap a view already built from it. Each
 * factory ends in inflateInternal or the base bind call with that layout id. An implementation
 * subclass supplies the setters and writes the variables to the views.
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
import com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog;

public abstract class ItemVaultMediaPhotoBinding extends ViewDataBinding {
  /**
   * The image view, set once in the constructor.
   */
  @NonNull
  public final ImageView image;

  /**
   * The item's top container.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Each bindable field holds the last value passed to its setter; the getters return it
   * unchanged, including null.
   */
  @Bindable
  protected Boolean mMultiSelection;

  @Bindable
  protected VaultAddMediaFileDialog mHolder;

  @Bindable
  protected PhotosDetails mDetails;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementation passes 0.
   */
  protected ItemVaultMediaPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
  }

  public abstract void setMultiSelection(@Nullable Boolean multiSelection);

  @Nullable
  public Boolean getMultiSelection() {
    return mMultiSelection;
  }

  public abstract void setHolder(@Nullable VaultAddMediaFileDialog holder);

  @Nullable
  public VaultAddMediaFileDialog getHolder() {
    return mHolder;
  }

  public abstract void setDetails(@Nullable PhotosDetails details);

  @Nullable
  public PhotosDetails getDetails() {
    return mDetails;
  }

  @NonNull
  public static ItemVaultMediaPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the deprecated overloads let a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultMediaPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVaultMediaPhotoBinding>inflateInternal(inflater, R.layout.item_vault_media_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVaultMediaPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultMediaPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVaultMediaPhotoBinding>inflateInternal(inflater, R.layout.item_vault_media_photo, null, false, component);
  }

  @NonNull
  public static ItemVaultMediaPhotoBinding bind(@NonNull View view) {
    // Wraps a view that is expected to be the root of item_vault_media_photo.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultMediaPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ItemVaultMediaPhotoBinding)bind(component, view, R.layout.item_vault_media_photo);
  }
}
