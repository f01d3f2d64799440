/*
 * Gives typed entry points that inflate R.layout.activity_operation_complete, or wrap a tree of it
 * that already exists, and return the result as this binding type. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The overloads without a component argument
 * pass DataBindingUtil's default component.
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

/**
 * Binding for R.layout.activity_operation_complete. OperationActivity inflates the layout plainly, so
 * the binding maps only the root.
 */
public abstract class ActivityOperationCompleteBinding extends ViewDataBinding {

  /**
   * With a parent given, the inflater resolves the root's layout params against it. If
   * attachToRoot is true, the new tree is also added to that parent.
   */
  @NonNull
  public static ActivityOperationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOperationCompleteBinding>inflateInternal(inflater, R.layout.activity_operation_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOperationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are not resolved against any
    // container, and the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOperationCompleteBinding>inflateInternal(inflater, R.layout.activity_operation_complete, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the looked-up binding is cast to this type.
   */
  public static ActivityOperationCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOperationCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOperationCompleteBinding)bind(component, view, R.layout.activity_operation_complete);
  }

  protected ActivityOperationCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
