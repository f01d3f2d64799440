/*
 * Gives typed access to activity_list_apk, including a nested ToolbarBackBinding for an included
 * layout. It declares two bindable variables, multi and progVisibilty, that the layout can read.
 * The getters return the stored values directly, while the setters are abstract, so a concrete
 * subclass decides how a new value is stored and which views rebind. The static inflate and bind
 * overloads create or wrap the view tree by R.layout.activity_list_apk.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityListApkBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addMore;

  @NonNull
  public final ImageView imgBack;

  /**
   * Boxed, so it stays null until setMulti supplies a value; getMulti returns that null as is.
   */
  @Bindable
  protected Boolean mMulti;

  /**
   * Primitive, so it starts as false rather than null.
   */
  @Bindable
  protected boolean mProgVisibilty;

  @NonNull
  public final RelativeLayout multiSelection;

  @NonNull
  public final TextView numImages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rec;

  /**
   * Binding of an included layout; its views are reached through it rather than through fields
   * here.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final ImageView unlock;

  /**
   * The two variables are not constructor parameters; they start at their defaults and change only
   * through the setters.
   */
  protected ActivityListApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addMore, ImageView imgBack, RelativeLayout multiSelection,
      TextView numImages, ProgressBar progressBar, RecyclerView rec, ToolbarBackBinding toolbar,
      ImageView unlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMore = addMore;
    this.imgBack = imgBack;
    this.multiSelection = multiSelection;
    this.numImages = numImages;
    this.progressBar = progressBar;
    this.rec = rec;
    this.toolbar = toolbar;
    this.unlock = unlock;
  }

  /**
   * Has no body here; only a subclass override can store the value in mMulti.
   */
  public abstract void setMulti(@Nullable Boolean multi);

  @Nullable
  public Boolean getMulti() {
    return mMulti;
  }

  /**
   * Takes a primitive, so a false value cannot be told apart from never having been set.
   */
  public abstract void setProgVisibilty(boolean progVisibilty);

  public boolean getProgVisibilty() {
    return mProgVisibilty;
  }

  @NonNull
  public static ActivityListApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListApkBinding>inflateInternal(inflater, R.layout.activity_list_apk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so no parent layout params apply.
    return ViewDataBinding.<ActivityListApkBinding>inflateInternal(inflater, R.layout.activity_list_apk, null, false, component);
  }

  @NonNull
  public static ActivityListApkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListApkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_list_apk layout.
    return (ActivityListApkBinding)bind(component, view, R.layout.activity_list_apk);
  }
}
