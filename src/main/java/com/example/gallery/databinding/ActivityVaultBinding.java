/*
 * Provides the static factories for R.layout.activity_vault. inflate creates a new view tree of
 * that layout and bind wraps one that already exists, and both return this binding type. The
 * layout exposes no views or variables, so the class carries only these entry points and a
 * constructor that passes its arguments to ViewDataBinding.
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

public abstract class ActivityVaultBinding extends ViewDataBinding {

  @NonNull
  public static ActivityVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. If a parent is given, the root's layout params are
    // resolved against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVaultBinding>inflateInternal(inflater, R.layout.activity_vault, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not resolved and the caller attaches the
    // root itself.
    return ViewDataBinding.<ActivityVaultBinding>inflateInternal(inflater, R.layout.activity_vault, null, false, component);
  }

  public static ActivityVaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (ActivityVaultBinding)bind(component, view, R.layout.activity_vault);
  }

  protected ActivityVaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
