/*
 * Holds typed references to the two radio groups and the cancel and ok buttons of
 * group_by_moments. It also offers static factories that inflate that layout or attach to one
 * already inflated. Each factory passes R.layout.group_by_moments to the library, which builds the
 * concrete subclass and fills the four fields through the protected constructor.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;

/**
 * Binding for group_by_moments, the photos screen's grouping dialog: the two radio groups and
 * the two buttons. No variables.
 */
public abstract class GroupByMomentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RadioGroup rgGroupBy;

  @NonNull
  public final RadioGroup rgOrder;

  protected GroupByMomentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView ok, RadioGroup rgGroupBy, RadioGroup rgOrder) {
    // _localFieldCount is the number of observables the subclass watches;
    // GroupByMomentsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.ok = ok;
    this.rgGroupBy = rgGroupBy;
    this.rgOrder = rgOrder;
  }

  @NonNull
  public static GroupByMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupByMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<GroupByMomentsBinding>inflateInternal(inflater, R.layout.group_by_moments, root, attachToRoot, component);
  }

  @NonNull
  public static GroupByMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupByMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the inflated tree detached.
    return ViewDataBinding.<GroupByMomentsBinding>inflateInternal(inflater, R.layout.group_by_moments, null, false, component);
  }

  public static GroupByMomentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupByMomentsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated group_by_moments layout for this cast to hold.
    return (GroupByMomentsBinding)bind(component, view, R.layout.group_by_moments);
  }
}
