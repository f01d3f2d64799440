/*
 * Gives typed access to the views of the activity_full_screen_image layout. Each view with an id
 * is held in a final field, and the static inflate and bind methods turn a LayoutInflater or an
 * existing view into an instance. Every inflate overload ends in inflateInternal with this layout
 * id, and both bind overloads end in the library's bind with the same id, so callers never pass a
 * layout themselves. The protected constructor fills the fields once and never reassigns them.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.gallery.R;

/**
 * Instances come from inflate or bind, which return a concrete subclass; callers hold them as this
 * abstract type.
 */
public abstract class ActivityFullScreenImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final LinearLayout bottomtlayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView moree;

  @NonNull
  public final ViewPager rec;

  /**
   * Holds the layout's top ConstraintLayout; the subclass fills it from mapped slot 0, the same
   * view it passes to the superclass as _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ConstraintLayout slideLayout;

  @NonNull
  public final ImageView slideLayoutTimer;

  @NonNull
  public final ImageView slideshow;

  @NonNull
  public final ImageView stopSlideshow;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks. Each view argument
   * is stored as given, with no null check, so the caller must pass resolved views.
   */
  protected ActivityFullScreenImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adLayout, LinearLayout bottomtlayout, ImageView delete, ImageView edit,
      ImageView icon, ImageView moree, ViewPager rec, ConstraintLayout root, ImageView share,
      ConstraintLayout slideLayout, ImageView slideLayoutTimer, ImageView slideshow,
      ImageView stopSlideshow, TextView title, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.bottomtlayout = bottomtlayout;
    this.delete = delete;
    this.edit = edit;
    this.icon = icon;
    this.moree = moree;
    this.rec = rec;
    this.root = root;
    this.share = share;
    this.slideLayout = slideLayout;
    this.slideLayoutTimer = slideLayoutTimer;
    this.slideshow = slideshow;
    this.stopSlideshow = stopSlideshow;
    this.title = title;
    this.topLayout = topLayout;
  }

  /**
   * Uses the default component set on DataBindingUtil; with attachToRoot true and a non-null root,
   * the inflated layout is added to root.
   */
  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullScreenImageBinding>inflateInternal(inflater, R.layout.activity_full_screen_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root gets no layout params from
   * a parent.
   */
  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFullScreenImageBinding>inflateInternal(inflater, R.layout.activity_full_screen_image, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_full_screen_image instead of inflating a new one.
   */
  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout, which the library's bind looks up by
    // this layout id.
    return (ActivityFullScreenImageBinding)bind(component, view, R.layout.activity_full_screen_image);
  }
}
