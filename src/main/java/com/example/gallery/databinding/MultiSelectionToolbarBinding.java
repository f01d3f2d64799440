/*
 * Binding for the multi_selection_toolbar layout. It holds final references to the back, delete,
 * more and selectall image views, the totalSelected text view and the root ConstraintLayout. The
 * layout declares no bindable variables, so the binding only gives callers typed access to these
 * views. The static factories inflate the layout or wrap a view already inflated from it, each
 * through the data binding library's inflateInternal or bind.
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

public abstract class MultiSelectionToolbarBinding extends ViewDataBinding {

  public final ImageView back;

  public final ImageView delete;

  public final ImageView more;

  public final ConstraintLayout root;

  public final ImageView selectall;

  public final TextView totalSelected;

  /**
   * Parameters are in name order (back, delete, more, root, selectall, totalSelected), and the
   * subclass must pass the views in that order.
   */
  protected MultiSelectionToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView delete, ImageView more, ConstraintLayout root, ImageView selectall,
      TextView totalSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.delete = delete;
    this.more = more;
    this.root = root;
    this.selectall = selectall;
    this.totalSelected = totalSelected;
  }

  @NonNull
  public static MultiSelectionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiSelectionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultiSelectionToolbarBinding>inflateInternal(inflater, R.layout.multi_selection_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static MultiSelectionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiSelectionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultiSelectionToolbarBinding>inflateInternal(inflater, R.layout.multi_selection_toolbar, null, false, component);
  }

  public static MultiSelectionToolbarBinding bind(@NonNull View view) {
    // The view must be the root of a multi_selection_toolbar inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiSelectionToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (MultiSelectionToolbarBinding)bind(component, view, R.layout.multi_selection_toolbar);
  }
}
