/*
 * Gives typed access to activity_hidden_directory: a RelativeLayout, a RecyclerView, and two
 * nested bindings, HomeToolbarBinding and MultiSelectionToolbarBinding, for layouts included
 * inside it. Callers reach the included views through those nested objects, not through fields
 * here. Instances come from the static inflate overloads or from bind on an existing view, each
 * resolving the layout by R.layout.activity_hidden_directory.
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

public abstract class ActivityHiddenDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBars;

  /**
   * Binding object for an included layout; its views are reached through it, and the subclass
   * keeps its rebinds in step with this one.
   */
  @NonNull
  public final HomeToolbarBinding homeToolbar;

  /**
   * Binding for the second included layout; it and homeToolbar are the two local fields the
   * subclass observes.
   */
  @NonNull
  public final MultiSelectionToolbarBinding multi;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The nested bindings arrive already built by mapping, so the constructor only stores them.
   */
  protected ActivityHiddenDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBars, HomeToolbarBinding homeToolbar,
      MultiSelectionToolbarBinding multi, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBars = actionBars;
    this.homeToolbar = homeToolbar;
    this.multi = multi;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityHiddenDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHiddenDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHiddenDirectoryBinding>inflateInternal(inflater, R.layout.activity_hidden_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHiddenDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHiddenDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHiddenDirectoryBinding>inflateInternal(inflater, R.layout.activity_hidden_directory, null, false, component);
  }

  @NonNull
  public static ActivityHiddenDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHiddenDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_hidden_directory layout.
    return (ActivityHiddenDirectoryBinding)bind(component, view, R.layout.activity_hidden_directory);
  }
}
