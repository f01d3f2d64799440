/*
 * Entry points for the activity_list_audio layout. The inflate overloads build a new view tree and
 * its binding, and the bind overloads attach a binding to a tree already inflated from that
 * layout. Overloads without a component fill in DataBindingUtil's default component and pass on to
 * the ones that take it.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;

public abstract class ActivityListAudioBinding extends ViewDataBinding {

  @NonNull
  public static ActivityListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListAudioBinding>inflateInternal(inflater, R.layout.activity_list_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListAudioBinding>inflateInternal(inflater, R.layout.activity_list_audio, null, false, component);
  }

  public static ActivityListAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding made matches this layout; the result is cast to this
    // type.
    return (ActivityListAudioBinding)bind(component, view, R.layout.activity_list_audio);
  }

  /**
   * localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityListAudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
