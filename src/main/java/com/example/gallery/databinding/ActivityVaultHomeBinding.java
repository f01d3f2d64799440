/*
 * Gives the vault home screen's views as public final fields: the back and upgrade images, the
 * remove-ads row, and the vault and protect buttons. It also provides static inflate and bind
 * factories for R.layout.activity_vault_home. The fields carry no bound values; they are handles
 * set once in the protected constructor, from views the implementation found by id.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;

public abstract class ActivityVaultHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnProtect;

  @NonNull
  public final LinearLayout btnVault;

  @NonNull
  public final ImageView imgUpgrade;

  @NonNull
  public final RelativeLayout removeAds;

  /**
   * The parameters run in alphabetical order, so the subclass must cast each one from the matching
   * slot; for example, btnProtect comes from slot 5.
   */
  protected ActivityVaultHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, LinearLayout btnProtect, LinearLayout btnVault, ImageView imgUpgrade,
      RelativeLayout removeAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnProtect = btnProtect;
    this.btnVault = btnVault;
    this.imgUpgrade = imgUpgrade;
    this.removeAds = removeAds;
  }

  @NonNull
  public static ActivityVaultHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVaultHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVaultHomeBinding>inflateInternal(inflater, R.layout.activity_vault_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVaultHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVaultHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not resolved and the caller
    // attaches the returned root itself.
    return ViewDataBinding.<ActivityVaultHomeBinding>inflateInternal(inflater, R.layout.activity_vault_home, null, false, component);
  }

  public static ActivityVaultHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVaultHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (ActivityVaultHomeBinding)bind(component, view, R.layout.activity_vault_home);
  }
}
