/*
 * Exposes the views of activity_photos_by_folder as public final fields, together with static
 * factories that inflate the layout or bind a tree of it that already exists. The two toolbars are
 * reached as binding objects, homeToolbar and multi, so callers get at their children through
 * those objects. The implementation fills every field once in the constructor, from the slots
 * mapBindings found.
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

/**
 * Binding for activity_photos_by_folder: the two toolbars are included layouts with bindings of
 * their own, above the media grid.
 */
public abstract class ActivityPhotosByFolderBinding extends ViewDataBinding {
  /**
   * This is the container in slot 1; both toolbars are included inside it.
   */
  @NonNull
  public final RelativeLayout actionBars;

  @NonNull
  public final HomeToolbarBinding homeToolbar;

  @NonNull
  public final MultiSelectionToolbarBinding multi;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The parameters run in alphabetical order, not slot order, so the subclass must cast each one
   * from its matching slot, for example recyclerview from slot 4.
   */
  protected ActivityPhotosByFolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBars, HomeToolbarBinding homeToolbar,
      MultiSelectionToolbarBinding multi, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBars = actionBars;
    this.homeToolbar = homeToolbar;
    this.multi = multi;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityPhotosByFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotosByFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotosByFolderBinding>inflateInternal(inflater, R.layout.activity_photos_by_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotosByFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotosByFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the attaching form with no parent and attachToRoot false, so the caller
    // must add the returned root itself.
    return ViewDataBinding.<ActivityPhotosByFolderBinding>inflateInternal(inflater, R.layout.activity_photos_by_folder, null, false, component);
  }

  public static ActivityPhotosByFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotosByFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (ActivityPhotosByFolderBinding)bind(component, view, R.layout.activity_photos_by_folder);
  }
}
