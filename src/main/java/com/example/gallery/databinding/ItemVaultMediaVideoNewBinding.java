/*
 * Declares the typed view fields and bindable variables for the item_vault_media_video_new layout,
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

public abstract class ItemVaultMediaVideoNewBinding extends ViewDataBinding {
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
  protected ItemVaultMediaVideoNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ConstraintLayout root) {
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
  public static ItemVaultMediaVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the deprecated overloads let a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultMediaVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVaultMediaVideoNewBinding>inflateInternal(inflater, R.layout.item_vault_media_video_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVaultMediaVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultMediaVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVaultMediaVideoNewBinding>inflateInternal(inflater, R.layout.item_vault_media_video_new, null, false, component);
  }

  @NonNull
  public static ItemVaultMediaVideoNewBinding bind(@NonNull View view) {
    // Wraps a view that is expected to be the root of item_vault_media_video_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultMediaVideoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ItemVaultMediaVideoNewBinding)bind(component, view, R.layout.item_vault_media_video_new);
  }
}
