/*
 * Binding for the item_vault_photo_list layout. It keeps the inflated image view and the root
 * ConstraintLayout as final fields, and it holds three bindable values: a multi-selection flag, a
 * PhotoAdapter holder and a PhotosDetails item. Its static factories either inflate the layout or
 * attach to a view that is already inflated. The setters are abstract, so the subclass decides
 * which changes schedule a rebind, while the getters return the stored fields. Every factory ends
 * in the data binding library's inflateInternal or bind with this layout id.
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
import com.example.gallery.ui.vault.adapter.PhotoAdapter;

public abstract class ItemVaultPhotoListBinding extends ViewDataBinding {

  @Bindable
  protected Boolean mMultiSelection;

  @Bindable
  protected PhotoAdapter.Holder mHolder;

  @Bindable
  protected PhotosDetails mDetails;

  public final ImageView image;

  public final ConstraintLayout root;

  /**
   * Receives the views the subclass found in the inflated tree and keeps them as final references
   * for the binding's lifetime.
   */
  protected ItemVaultPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
  }

  public abstract void setMultiSelection(Boolean multiSelection);

  public Boolean getMultiSelection() {
    return mMultiSelection;
  }

  public abstract void setHolder(PhotoAdapter.Holder holder);

  public PhotoAdapter.Holder getHolder() {
    return mHolder;
  }

  public abstract void setDetails(PhotosDetails details);

  public PhotosDetails getDetails() {
    return mDetails;
  }

  @NonNull
  public static ItemVaultPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is whatever was last set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVaultPhotoListBinding>inflateInternal(inflater, R.layout.item_vault_photo_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVaultPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent layout params apply and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVaultPhotoListBinding>inflateInternal(inflater, R.layout.item_vault_photo_list, null, false, component);
  }

  public static ItemVaultPhotoListBinding bind(@NonNull View view) {
    // The view must be the root of an item_vault_photo_list inflation, because the lookup is keyed
    // by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVaultPhotoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVaultPhotoListBinding)bind(component, view, R.layout.item_vault_photo_list);
  }
}
