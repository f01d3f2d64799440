/*
 * Declares the typed views and bindable variables of a grid cell in the explorer dialog, plus the
 * factories for R.layout.item_grid_explorer. A PhotosDetails carries the cell's data, and an
 * ExplorerDialog.ExplorerGridAdapter.Holder and a View are held as further variables. A concrete
 * subclass implements the setters and the bindings. Unlike the home folder tile, it exposes no
 * root field, only the card and a TextView.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;
import com.example.gallery.dialog.ExplorerDialog;
import com.example.gallery.model.PhotosDetails;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemGridExplorerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView image;

  @NonNull
  public final TextView name;

  /**
   * The cell's data, readable through getDetails.
   */
  @Bindable
  protected PhotosDetails mDetails;

  /**
   * Holder from the explorer grid adapter, kept as a variable of the layout.
   */
  @Bindable
  protected ExplorerDialog.ExplorerGridAdapter.Holder mHolder;

  /**
   * Extra view variable, settable through setView.
   */
  @Bindable
  protected View mView;

  protected ItemGridExplorerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  @Nullable
  public View getView() {
    return mView;
  }

  @Nullable
  public ExplorerDialog.ExplorerGridAdapter.Holder getHolder() {
    return mHolder;
  }

  @Nullable
  public PhotosDetails getDetails() {
    return mDetails;
  }

  /**
   * Left to the concrete subclass, which decides whether setting the holder triggers a rebind.
   */
  public abstract void setHolder(@Nullable ExplorerDialog.ExplorerGridAdapter.Holder holder);

  public abstract void setDetails(@Nullable PhotosDetails details);

  public abstract void setView(@Nullable View view);

  @NonNull
  public static ItemGridExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_grid_explorer and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemGridExplorerBinding>inflateInternal(inflater, R.layout.item_grid_explorer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent, so the view comes back detached.
    return ViewDataBinding.<ItemGridExplorerBinding>inflateInternal(inflater, R.layout.item_grid_explorer, null, false, component);
  }

  public static ItemGridExplorerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridExplorerBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view inflated from item_grid_explorer and casts it to this type.
    return (ItemGridExplorerBinding)bind(component, view, R.layout.item_grid_explorer);
  }
}
