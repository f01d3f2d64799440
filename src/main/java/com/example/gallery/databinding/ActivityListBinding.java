/*
 * Holds the views of the activity_list layout as final fields, along with the two bound variables,
 * multi and progVisibilty, whose setters are left to the concrete binding. The static inflate
 * overloads create the view tree from the layout, and the bind overloads wrap a tree already
 * inflated from it. Overloads without a component argument use DataBindingUtil's default
 * component. The constructor only stores the views its subclass has looked up.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Binding for the activity_list layout shared by the photo, audio and document vault lists; the
 * audio list also drives the player bar views.
 */
public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addMore;

  @NonNull
  public final LinearLayout audioPlayerLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout multiSelection;

  @NonNull
  public final TextView numImages;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final ImageView unlock;

  /**
   * Nullable, so a binding can hold no value; the concrete binding treats null as false.
   */
  @Bindable
  protected Boolean mMulti;

  /**
   * A primitive, so it is false until set.
   */
  @Bindable
  protected boolean mProgVisibilty;

  /**
   * The views arrive already found and cast by the concrete binding; _localFieldCount tells the
   * base how many observed fields it tracks.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addMore, LinearLayout audioPlayerLayout, Button btnNext,
      Button btnPause, Button btnPlay, Button btnPrevious, ImageView imgBack,
      RelativeLayout multiSelection, TextView numImages, RecyclerView rec, TextView txtName,
      ImageView unlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMore = addMore;
    this.audioPlayerLayout = audioPlayerLayout;
    this.btnNext = btnNext;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.imgBack = imgBack;
    this.multiSelection = multiSelection;
    this.numImages = numImages;
    this.rec = rec;
    this.txtName = txtName;
    this.unlock = unlock;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than touching views
   * at once.
   */
  public abstract void setMulti(@Nullable Boolean multi);

  /**
   * Returns the last value set, or null if none was set.
   */
  @Nullable
  public Boolean getMulti() {
    return mMulti;
  }

  public abstract void setProgVisibilty(boolean progVisibilty);

  public boolean getProgVisibilty() {
    return mProgVisibilty;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_list instead of inflating a new one.
   */
  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
