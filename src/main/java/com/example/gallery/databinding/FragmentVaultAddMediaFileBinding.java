/*
 * Exposes only the inflate and bind factories for fragment_vault_add_media_file, with no view
 * fields. Each factory passes that layout id to the library, which builds the concrete subclass
 * through the protected constructor.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;

public abstract class FragmentVaultAddMediaFileBinding extends ViewDataBinding {

  @NonNull
  public static FragmentVaultAddMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument inflate with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaultAddMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the inflated tree is added to root or
    // only sized by it.
    return ViewDataBinding.<FragmentVaultAddMediaFileBinding>inflateInternal(inflater, R.layout.fragment_vault_add_media_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVaultAddMediaFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaultAddMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated tree is detached.
    return ViewDataBinding.<FragmentVaultAddMediaFileBinding>inflateInternal(inflater, R.layout.fragment_vault_add_media_file, null, false, component);
  }

  public static FragmentVaultAddMediaFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVaultAddMediaFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_vault_add_media_file layout.
    return (FragmentVaultAddMediaFileBinding)bind(component, view, R.layout.fragment_vault_add_media_file);
  }

  /**
   * No view arguments are taken, since the layout exposes no id-mapped views.
   */
  protected FragmentVaultAddMediaFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
