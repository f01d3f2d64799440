/*
 * Declares the typed views and bindable variables of a folder tile on the home screen, plus
 * factories that inflate or bind R.layout.item_folder_home. A PhotosDetails supplies what the tile
 * shows, a HomeAdapter.Holder receives clicks, and a View variable is stored alongside them. The
 * concrete subclass implements the three setters and turns them into view updates. Inflate and
 * bind overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;
import com.example.gallery.adapter.HomeAdapter;
import com.example.gallery.model.PhotosDetails;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemFolderHomeBinding extends ViewDataBinding {
  /**
   * MaterialCardView that has a layout id but no bound expression.
   */
  @NonNull
  public final MaterialCardView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Data for the tile. The subclass reads its path, name, total size and selection state on each
   * rebind.
   */
  @Bindable
  protected PhotosDetails mDetails;

  /**
   * Click target for the tile. It is read only when a click happens, so it may be set after
   * details.
   */
  @Bindable
  protected HomeAdapter.Holder mHolder;

  /**
   * Stored only. The subclass's setter neither marks it dirty nor requests a rebind.
   */
  @Bindable
  protected View mView;

  protected ItemFolderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView image, TextView name, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.root = root;
  }

  @Nullable
  public View getView() {
    return mView;
  }

  @Nullable
  public HomeAdapter.Holder getHolder() {
    return mHolder;
  }

  @Nullable
  public PhotosDetails getDetails() {
    return mDetails;
  }

  /**
   * Implemented by the subclass, which records a dirty bit for holder or details and schedules a
   * rebind.
   */
  public abstract void setHolder(@Nullable HomeAdapter.Holder holder);

  public abstract void setDetails(@Nullable PhotosDetails details);

  public abstract void setView(@Nullable View view);

  @NonNull
  public static ItemFolderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_folder_home and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemFolderHomeBinding>inflateInternal(inflater, R.layout.item_folder_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFolderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFolderHomeBinding>inflateInternal(inflater, R.layout.item_folder_home, null, false, component);
  }

  public static ItemFolderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_folder_home.
    return (ItemFolderHomeBinding)bind(component, view, R.layout.item_folder_home);
  }
}
