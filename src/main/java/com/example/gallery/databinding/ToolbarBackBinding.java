/*
 * Typed handle for the back-arrow toolbar layout, exposing its back image, root ConstraintLayout
 * and title text as final fields filled by the subclass constructor. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.toolbar_back, and bind overloads go through
 * ViewDataBinding.bind with that layout id. Overloads without a component take
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;

public abstract class ToolbarBackBinding extends ViewDataBinding {

  /**
   * Back arrow view; any click handling is attached by the caller.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout rootTbr;

  @NonNull
  public final TextView title;

  protected ToolbarBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout rootTbr, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.rootTbr = rootTbr;
    this.title = title;
  }

  @NonNull
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBackBinding>inflateInternal(inflater, R.layout.toolbar_back, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the toolbar unattached, leaving the caller to add it.
    return ViewDataBinding.<ToolbarBackBinding>inflateInternal(inflater, R.layout.toolbar_back, null, false, component);
  }

  public static ToolbarBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a toolbar_back layout.
    return (ToolbarBackBinding)bind(component, view, R.layout.toolbar_back);
  }
}
