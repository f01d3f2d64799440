/*
 * Offers typed ways to inflate R.layout.activity_slide_show, or bind a tree of it that already
 * exists, as this binding type. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the slide-show layout id. The overloads without a component argument supply
 * DataBindingUtil's default component.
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
 * Binding for R.layout.activity_slide_show; it has no id'd views and no variables.
 */
public abstract class ActivitySlideShowBinding extends ViewDataBinding {

  @NonNull
  public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, the root's layout params are resolved against it. If attachToRoot is
    // true, the tree is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySlideShowBinding>inflateInternal(inflater, R.layout.activity_slide_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivitySlideShowBinding>inflateInternal(inflater, R.layout.activity_slide_show, null, false, component);
  }

  public static ActivitySlideShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySlideShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (ActivitySlideShowBinding)bind(component, view, R.layout.activity_slide_show);
  }

  protected ActivitySlideShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
