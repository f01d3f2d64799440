/*
 * Holds typed references to the home order dialog's two radio groups, their five radio buttons and
 * the cancel and ok buttons. It also offers static factories over home_order_by_dialog. Each
 * factory passes that layout id to the library, which builds the concrete subclass and fills the
 * nine final fields through the protected constructor.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;

/**
 * Binding for home_order_by_dialog: the sort-by and order radio groups with their buttons, and the
 * cancel and ok buttons.
 */
public abstract class HomeOrderByDialogBinding extends ViewDataBinding {
  /**
   * The radio buttons are exposed one by one beside their groups, so callers can check or read a
   * single button without looking it up by id.
   */
  @NonNull
  public final RadioButton ascending;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RadioButton descending;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RadioButton orderByDate;

  @NonNull
  public final RadioButton orderByName;

  @NonNull
  public final RadioButton orderBySize;

  @NonNull
  public final RadioGroup rgGroupBy;

  @NonNull
  public final RadioGroup rgOrder;

  /**
   * The parameters come in name order, not layout order, so a subclass must pass its views in
   * exactly this sequence.
   */
  protected HomeOrderByDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton ascending, TextView cancel, RadioButton descending, TextView ok,
      RadioButton orderByDate, RadioButton orderByName, RadioButton orderBySize,
      RadioGroup rgGroupBy, RadioGroup rgOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ascending = ascending;
    this.cancel = cancel;
    this.descending = descending;
    this.ok = ok;
    this.orderByDate = orderByDate;
    this.orderByName = orderByName;
    this.orderBySize = orderBySize;
    this.rgGroupBy = rgGroupBy;
    this.rgOrder = rgOrder;
  }

  @NonNull
  public static HomeOrderByDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeOrderByDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether root becomes the parent or only
    // supplies layout parameters.
    return ViewDataBinding.<HomeOrderByDialogBinding>inflateInternal(inflater, R.layout.home_order_by_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HomeOrderByDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeOrderByDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and left detached.
    return ViewDataBinding.<HomeOrderByDialogBinding>inflateInternal(inflater, R.layout.home_order_by_dialog, null, false, component);
  }

  public static HomeOrderByDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeOrderByDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a home_order_by_dialog layout or this cast fails.
    return (HomeOrderByDialogBinding)bind(component, view, R.layout.home_order_by_dialog);
  }
}
