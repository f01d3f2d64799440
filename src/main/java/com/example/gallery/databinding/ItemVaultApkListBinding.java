/*
 * Exposes inflate and bind for the item_vault_apk_list layout as static methods returning this
 * abstract binding type. The overloads without a component argument look up DataBindingUtil's
 * default component and forward to the deprecated overloads. Those call ViewDataBinding's
 * inflateInternal or bind with R.layout.item_vault_apk_list.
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

public abstract class ItemVaultApkListBinding extends ViewDataBinding {

  @NonNull
  public static ItemVaultApkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null when none has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultApkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ItemVaultApkListBinding>inflateInternal(inflater, R.layout.item_vault_apk_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVaultApkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVaultApkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back detached, so the caller is responsible for adding getRoot() to a parent.
    return ViewDataBinding.<ItemVaultApkListBinding>inflateInternal(inflater, R.layout.item_vault_apk_list, null, false, component);
  }

  public static ItemVaultApkListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVaultApkListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view whose layout is item_vault_apk_list.
    return (ItemVaultApkListBinding)bind(component, view, R.layout.item_vault_apk_list);
  }

  /**
   * _localFieldCount sizes the observable-field tracking kept by ViewDataBinding for the subclass.
   */
  protected ItemVaultApkListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
