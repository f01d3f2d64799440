/*
 * Abstract data-binding class for the activity_albums_folder layout, exposing the layout's views
 * and its two included toolbar bindings as final fields. Its static inflate and bind factories all
 * resolve to ViewDataBinding, which creates the concrete subclass. The short inflate and bind
 * overloads fill in DataBindingUtil's default component and delegate to the overloads that take
 * the component explicitly.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.R;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityAlbumsFolderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBars;

  @NonNull
  public final DrawerLayout drawer;

  /**
   * A nested binding for an included layout rather than a plain view; multi below is the same kind
   * of field.
   */
  @NonNull
  public final HomeToolbarBinding homeToolbar;

  @NonNull
  public final MultiSelectionToolbarBinding multi;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views arrive already looked up and are only stored here.
   */
  protected ActivityAlbumsFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBars, DrawerLayout drawer, HomeToolbarBinding homeToolbar,
      MultiSelectionToolbarBinding multi, NavigationView navigationView,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBars = actionBars;
    this.drawer = drawer;
    this.homeToolbar = homeToolbar;
    this.multi = multi;
    this.navigationView = navigationView;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityAlbumsFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the parent supplies layout params without
    // the inflated view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityAlbumsFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumsFolderBinding>inflateInternal(inflater, R.layout.activity_albums_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumsFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityAlbumsFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumsFolderBinding>inflateInternal(inflater, R.layout.activity_albums_folder, null, false, component);
  }

  @NonNull
  public static ActivityAlbumsFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityAlbumsFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the binding for this layout id.
    return (ActivityAlbumsFolderBinding)bind(component, view, R.layout.activity_albums_folder);
  }
}
