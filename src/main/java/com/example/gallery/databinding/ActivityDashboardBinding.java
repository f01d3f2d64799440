/*
 * Abstract data-binding class for the activity_dashboard layout, exposing sixteen of its views as
 * final fields. These include the root drawer and its navigation view, six button rows, a toolbar,
 * a native ad layout with a template view, a passcode frame, and several relative layouts and an
 * image. Its static inflate and bind factories resolve to ViewDataBinding using the
 * activity_dashboard layout id, and the short overloads just supply DataBindingUtil's default
 * component.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.gallery.R;
import com.example.gallery.ads.TemplateView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBars;

  @NonNull
  public final LinearLayout btnAlbums;

  @NonNull
  public final LinearLayout btnCollage;

  @NonNull
  public final LinearLayout btnPhotos;

  @NonNull
  public final LinearLayout btnRecycleBin;

  @NonNull
  public final LinearLayout btnVault;

  @NonNull
  public final LinearLayout btnVideoMaker;

  /**
   * The layout's root view, which ActivityDashboardBindingImpl maps to slot 0.
   */
  @NonNull
  public final DrawerLayout drawer;

  /**
   * Typed as the ad library's NativeAdLayout, so the layout must declare that exact class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final NativeAdLayout fbNativeContainer;

  @NonNull
  public final FrameLayout flPasscode;

  @NonNull
  public final ImageView imgUpgrade;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RelativeLayout relAdd;

  @NonNull
  public final RelativeLayout removeAds;

  /**
   * A project view class from the ads package rather than a framework widget.
   */
  @NonNull
  public final TemplateView template;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow alphabetical field order, not layout order, so callers must pass views by
   * name. Swapping two of the six LinearLayout arguments would still compile.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBars, LinearLayout btnAlbums, LinearLayout btnCollage,
      LinearLayout btnPhotos, LinearLayout btnRecycleBin, LinearLayout btnVault,
      LinearLayout btnVideoMaker, DrawerLayout drawer, NativeAdLayout fbNativeContainer,
      FrameLayout flPasscode, ImageView imgUpgrade, NavigationView navigationView,
      RelativeLayout relAdd, RelativeLayout removeAds, TemplateView template, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBars = actionBars;
    this.btnAlbums = btnAlbums;
    this.btnCollage = btnCollage;
    this.btnPhotos = btnPhotos;
    this.btnRecycleBin = btnRecycleBin;
    this.btnVault = btnVault;
    this.btnVideoMaker = btnVideoMaker;
    this.drawer = drawer;
    this.fbNativeContainer = fbNativeContainer;
    this.flPasscode = flPasscode;
    this.imgUpgrade = imgUpgrade;
    this.navigationView = navigationView;
    this.relAdd = relAdd;
    this.removeAds = removeAds;
    this.template = template;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout attributes of the XML root are not resolved against a container.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind returns for the activity_dashboard layout id.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
