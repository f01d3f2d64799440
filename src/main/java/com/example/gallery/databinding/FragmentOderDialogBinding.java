/*
 * Holds typed references to the cancel and ok buttons and the two radio groups of
 * fragment_oder_dialog. It also offers static factories that inflate that layout or attach to an
 * existing view of it. Every factory ends in ViewDataBinding.inflateInternal or the library's bind
 * with R.layout.fragment_oder_dialog. The library then builds the concrete subclass, which fills
 * the four final fields through the protected constructor.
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
 * Binding for fragment_oder_dialog: the grouping and order radio groups and the cancel and ok
 * buttons.
 */
public abstract class FragmentOderDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RadioGroup rgGroupBy;

  @NonNull
  public final RadioGroup rgOrder;

  protected FragmentOderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView ok, RadioGroup rgGroupBy, RadioGroup rgOrder) {
    // _localFieldCount tells the parent how many observable fields the subclass watches;
    // FragmentOderDialogBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.ok = ok;
    this.rgGroupBy = rgGroupBy;
    this.rgOrder = rgOrder;
  }

  @NonNull
  public static FragmentOderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a true attachToRoot adds the inflated tree to root, while false uses
    // root only for layout parameters.
    return ViewDataBinding.<FragmentOderDialogBinding>inflateInternal(inflater, R.layout.fragment_oder_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is inflated detached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentOderDialogBinding>inflateInternal(inflater, R.layout.fragment_oder_dialog, null, false, component);
  }

  public static FragmentOderDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOderDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_oder_dialog layout, or the cast to this type
    // does not hold.
    return (FragmentOderDialogBinding)bind(component, view, R.layout.fragment_oder_dialog);
  }
}
