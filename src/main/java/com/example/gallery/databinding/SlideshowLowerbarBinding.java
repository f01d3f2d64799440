/*
 * Gives typed entry points for the slideshow lower-bar layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.slideshow_lowerbar, and both bind overloads go
 * through ViewDataBinding.bind with the same layout id. Overloads without a component argument
 * fill it in from DataBindingUtil.getDefaultComponent(). The layout exposes no named child views,
 * so the constructor only passes the component, the root and the observed-field count up to the
 * base class.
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

public abstract class SlideshowLowerbarBinding extends ViewDataBinding {

  @NonNull
  public static SlideshowLowerbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload; with attachToRoot true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideshowLowerbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlideshowLowerbarBinding>inflateInternal(inflater, R.layout.slideshow_lowerbar, root, attachToRoot, component);
  }

  @NonNull
  public static SlideshowLowerbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideshowLowerbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back unattached and without parent
    // layout params.
    return ViewDataBinding.<SlideshowLowerbarBinding>inflateInternal(inflater, R.layout.slideshow_lowerbar, null, false, component);
  }

  public static SlideshowLowerbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideshowLowerbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a slideshow_lowerbar layout.
    return (SlideshowLowerbarBinding)bind(component, view, R.layout.slideshow_lowerbar);
  }

  protected SlideshowLowerbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
