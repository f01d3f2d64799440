/*
 * Exposes the content_main layout as typed fields. The layout holds the action bar area with its
 * two included toolbars, the RecyclerView grid and the extended floating button. The constructor
 * receives every view and included binding already resolved and stores each in a final field. The
 * static inflate and bind methods hand R.layout.content_main to the ViewDataBinding helpers, and
 * the overloads without a component fill in DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binding for content_main, the body included by activity_main and activity_moments: the two
 * toolbars (included layouts with bindings of their own), the grid and the camera button.
 */
public abstract class ContentMainBinding extends ViewDataBinding {
  /**
   * Holds the root views of both included toolbars, so showing or hiding this container affects
   * both toolbars at once.
   */
  @NonNull
  public final RelativeLayout actionBars;

  @NonNull
  public final ExtendedFloatingActionButton floating;

  /**
   * A binding rather than a view; its root view sits inside actionBars and its own fields reach
   * the toolbar's children.
   */
  @NonNull
  public final HomeToolbarBinding homeToolbar;

  /**
   * The second included toolbar binding, also placed inside actionBars next to homeToolbar.
   */
  @NonNull
  public final MultiSelectionToolbarBinding multi;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Fields are final and set only here, so each one refers to the same view or binding for the
   * lifetime of the layout.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBars, ExtendedFloatingActionButton floating,
      HomeToolbarBinding homeToolbar, MultiSelectionToolbarBinding multi,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBars = actionBars;
    this.floating = floating;
    this.homeToolbar = homeToolbar;
    this.multi = multi;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent only when attachToRoot is true; otherwise it just provides layout params.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a content_main layout for the cast to hold.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
