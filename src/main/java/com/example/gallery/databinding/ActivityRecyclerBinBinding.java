/*
 * Declares the recycler-bin screen's views as public final fields, along with static factories
 * that inflate R.layout.activity_recycler_bin or attach to an existing tree of it. The toolbar is
 * held as its own binding object; the two notes, the selection bar and the grid are plain views.
 * Each field is assigned once in the protected constructor, which the implementation calls with
 * views taken from its mapped slots.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.R;

/**
 * Binding for R.layout.activity_recycler_bin: the included back toolbar, the selection bar, the
 * grid and the two notes. The selection bar's buttons are looked up by id in RecyclerBinActivity.
 */
public abstract class ActivityRecyclerBinBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ConstraintLayout multiSelectionLayout;

  @NonNull
  public final TextView permanentlyDeletedText;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This field is a binding, not a view, so the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * The parameters run in alphabetical order, so the subclass must cast each one from its matching
   * slot; for example, emptyView comes from slot 5.
   */
  protected ActivityRecyclerBinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, ConstraintLayout multiSelectionLayout, TextView permanentlyDeletedText,
      RecyclerView recyclerview, ToolbarBackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.multiSelectionLayout = multiSelectionLayout;
    this.permanentlyDeletedText = permanentlyDeletedText;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRecyclerBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecyclerBinBinding>inflateInternal(inflater, R.layout.activity_recycler_bin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecyclerBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not resolved and the caller
    // attaches the returned root itself.
    return ViewDataBinding.<ActivityRecyclerBinBinding>inflateInternal(inflater, R.layout.activity_recycler_bin, null, false, component);
  }

  public static ActivityRecyclerBinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecyclerBinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (ActivityRecyclerBinBinding)bind(component, view, R.layout.activity_recycler_bin);
  }
}
