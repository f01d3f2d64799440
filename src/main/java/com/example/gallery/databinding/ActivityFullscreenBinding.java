/*
 * Gives typed access to the four views with ids in the activity_fullscreen layout: a ViewPager2
 * and three ImageViews, held in final fields set once by the protected constructor. The static
 * inflate overloads create a new view tree, and the bind overloads wrap an existing one. All of
 * them resolve the layout through R.layout.activity_fullscreen, and the overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.gallery.R;

public abstract class ActivityFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageRestore;

  /**
   * An androidx.viewpager2 ViewPager2, not the older ViewPager that ActivityFullScreenImageBinding
   * holds.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Each view is stored as given; the subclass supplies them from its mapped array.
   */
  protected ActivityFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, ImageView imageDelete, ImageView imageRestore, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageDelete = imageDelete;
    this.imageRestore = imageRestore;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and no parent layout params apply.
    return ViewDataBinding.<ActivityFullscreenBinding>inflateInternal(inflater, R.layout.activity_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller must add the returned root to a parent or set it as content.
    return ViewDataBinding.<ActivityFullscreenBinding>inflateInternal(inflater, R.layout.activity_fullscreen, null, false, component);
  }

  @NonNull
  public static ActivityFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_fullscreen layout.
    return (ActivityFullscreenBinding)bind(component, view, R.layout.activity_fullscreen);
  }
}
