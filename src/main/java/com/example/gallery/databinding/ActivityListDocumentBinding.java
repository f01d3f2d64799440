/*
 * Declares the typed handle for the activity_list_document layout. It holds seven view references,
 * the included toolbar binding, two bindable values (the multi-selection flag and progress
 * visibility), and static factories. The factories either inflate that layout or wrap a view
 * already inflated from it. The values change only through abstract setters that the subclass
 * implements to refresh the views, and the getters return the last value stored.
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

public abstract class ActivityListDocumentBinding extends ViewDataBinding {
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
   * Binding of the included toolbar layout rather than a plain view; the subclass invalidates it
   * and runs its bindings along with this one.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final ImageView unlock;

  /**
   * Boxed and nullable; the subclass shows null the same as false when deciding whether the
   * multi-selection bar is visible.
   */
  @Bindable
  protected Boolean mMulti;

  /**
   * Primitive, so it starts as false and can never hold null, unlike the same property in the
   * video list binding.
   */
  @Bindable
  protected boolean mProgVisibilty;

  /**
   * The subclass passes 1 for _localFieldCount, the single observed slot it uses for the toolbar.
   */
  protected ActivityListDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Assigning mMulti directly would not update any view; the subclass's setter also marks the
   * value dirty and schedules a rebind.
   */
  public abstract void setMulti(@Nullable Boolean multi);

  @Nullable
  public Boolean getMulti() {
    return mMulti;
  }

  public abstract void setProgVisibilty(boolean progVisibilty);

  public boolean getProgVisibilty() {
    return mProgVisibilty;
  }

  @NonNull
  public static ActivityListDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_list_document under root, attaching only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityListDocumentBinding>inflateInternal(inflater, R.layout.activity_list_document, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view comes back unattached.
    return ViewDataBinding.<ActivityListDocumentBinding>inflateInternal(inflater, R.layout.activity_list_document, null, false, component);
  }

  public static ActivityListDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // assumes the view came from activity_list_document.
    return (ActivityListDocumentBinding)bind(component, view, R.layout.activity_list_document);
  }
}
