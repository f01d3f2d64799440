/*
 * Provides the typed entry points for the content_main_dashboard binding, which exposes no fields.
 * Each inflate and bind method hands R.layout.content_main_dashboard to a ViewDataBinding helper,
 * which creates the concrete binding and ties it to the root view. The overloads without a
 * component fill in DataBindingUtil's default and call the @Deprecated ones.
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
 * Binding for content_main_dashboard: no views by id and no variables.
 */
public abstract class ContentMainDashboardBinding extends ViewDataBinding {

  /**
   * Subclasses pass their observed local field count; the concrete binding passes 0.
   */
  protected ContentMainDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only if attachToRoot is true; with false it only supplies layout
    // params.
    return ViewDataBinding.<ContentMainDashboardBinding>inflateInternal(inflater, R.layout.content_main_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached without parent layout params.
    return ViewDataBinding.<ContentMainDashboardBinding>inflateInternal(inflater, R.layout.content_main_dashboard, null, false, component);
  }

  public static ContentMainDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of a content_main_dashboard layout.
    return (ContentMainDashboardBinding)bind(component, view, R.layout.content_main_dashboard);
  }
}
