/*
 * Exposes the typed views of the home toolbar layout and the factory methods that create it. Every
 * inflate overload ends in inflateInternal with R.layout.home_toolbar. The bind overloads wrap a
 * view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass picks the views out of the layout
 * and passes them to the protected constructor.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;

public abstract class HomeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observed fields. The subclass passes 0 because this layout
   * observes nothing.
   */
  protected HomeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText edSearch, ConstraintLayout root, RelativeLayout searchView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.edSearch = edSearch;
    this.root = root;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeToolbarBinding>inflateInternal(inflater, R.layout.home_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached for the caller to add to
    // a hierarchy.
    return ViewDataBinding.<HomeToolbarBinding>inflateInternal(inflater, R.layout.home_toolbar, null, false, component);
  }

  public static HomeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the home_toolbar layout id and casts it to this type.
    return (HomeToolbarBinding)bind(component, view, R.layout.home_toolbar);
  }
}
