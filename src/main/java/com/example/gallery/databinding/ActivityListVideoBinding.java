/*
 * Declares the typed handle for the activity_list_video layout. It holds seven view references,
 * the included toolbar binding, two nullable bindable values, and static factories that inflate
 * the layout or wrap a view already inflated from it. Both values go through abstract setters that
 * the subclass implements to refresh the views. The getters return the last values stored.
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

public abstract class ActivityListVideoBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addMore;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout multiSelection;

  @NonNull
  public final TextView numImages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rec;

  /**
   * Binding of the included toolbar layout rather than a view; the subclass invalidates it and
   * runs its bindings along with this one.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final ImageView unlock;

  /**
   * Null is shown the same as false by the subclass.
   */
  @Bindable
  protected Boolean mMulti;

  /**
   * Boxed and nullable, unlike the primitive field in the document list binding; the subclass
   * hides the progress bar when it is null.
   */
  @Bindable
  protected Boolean mProgVisibilty;

  /**
   * The subclass passes 1 for _localFieldCount, the slot it uses to observe the toolbar.
   */
  protected ActivityListVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addMore, ImageView imgBack, RelativeLayout multiSelection,
      TextView numImages, ProgressBar progressBar, RecyclerView rec,
      ToolbarBackBinding toolbar, ImageView unlock) {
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

  public abstract void setMulti(@Nullable Boolean multi);

  @Nullable
  public Boolean getMulti() {
    return mMulti;
  }

  /**
   * Writing the field directly would not update the view; the subclass's setter also marks it
   * dirty and requests a rebind.
   */
  public abstract void setProgVisibilty(@Nullable Boolean progVisibilty);

  @Nullable
  public Boolean getProgVisibilty() {
    return mProgVisibilty;
  }

  @NonNull
  public static ActivityListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_list_video under root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ActivityListVideoBinding>inflateInternal(inflater, R.layout.activity_list_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned unattached.
    return ViewDataBinding.<ActivityListVideoBinding>inflateInternal(inflater, R.layout.activity_list_video, null, false, component);
  }

  public static ActivityListVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes it came from
    // activity_list_video.
    return (ActivityListVideoBinding)bind(component, view, R.layout.activity_list_video);
  }
}
