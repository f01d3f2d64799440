/*
 * Supplies the typed entry points for the back_toolbar layout binding. Each inflate and bind
 * method passes the layout id R.layout.back_toolbar to a ViewDataBinding helper, which builds the
 * concrete binding and attaches it to the root view. The overloads without a component fill in
 * DataBindingUtil's default and call the @Deprecated overloads, so every route ends in
 * inflateInternal or bind.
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
 * Binding for R.layout.back_toolbar; it has no id'd views and no variables.
 */
public abstract class BackToolbarBinding extends ViewDataBinding {

  @NonNull
  public static BackToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers that never set one get the same result as
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only when attachToRoot is true; with false it only supplies layout
    // params for the inflated root.
    return ViewDataBinding.<BackToolbarBinding>inflateInternal(inflater, R.layout.back_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static BackToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // parent layout params.
    return ViewDataBinding.<BackToolbarBinding>inflateInternal(inflater, R.layout.back_toolbar, null, false, component);
  }

  public static BackToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated back_toolbar layout, the id passed
    // alongside it.
    return (BackToolbarBinding)bind(component, view, R.layout.back_toolbar);
  }

  /**
   * Subclasses pass how many observed local fields they track; the concrete binding passes 0.
   */
  protected BackToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
