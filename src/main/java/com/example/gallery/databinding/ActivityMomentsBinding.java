/*
 * Declares the typed handle for the activity_moments layout, with the same three members as the
 * main screen binding: the drawer layout, the included content_main binding and the navigation
 * view. Static factories either inflate that layout or wrap a view already inflated from it. There
 * are no bindable values.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.gallery.R;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMomentsBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawer;

  /**
   * Binding of the included content_main layout rather than a view.
   */
  @NonNull
  public final ContentMainBinding main;

  @NonNull
  public final NavigationView navigationView;

  /**
   * The references are stored once and stay final for the life of the binding.
   */
  protected ActivityMomentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer, ContentMainBinding main, NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.main = main;
    this.navigationView = navigationView;
  }

  @NonNull
  public static ActivityMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_moments, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMomentsBinding>inflateInternal(inflater, R.layout.activity_moments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back unattached.
    return ViewDataBinding.<ActivityMomentsBinding>inflateInternal(inflater, R.layout.activity_moments, null, false, component);
  }

  public static ActivityMomentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMomentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_moments.
    return (ActivityMomentsBinding)bind(component, view, R.layout.activity_moments);
  }
}
