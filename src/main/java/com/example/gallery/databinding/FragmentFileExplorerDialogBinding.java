/*
 * Exposes the file explorer dialog layout as typed final fields: the cancel and ok buttons, the
 * folder RecyclerView and the showExplorer text. The constructor receives the views already
 * resolved and stores each once. The static inflate and bind methods hand
 * R.layout.fragment_file_explorer_dialog to the ViewDataBinding helpers. The overloads without a
 * component fill in DataBindingUtil's default and delegate to the @Deprecated forms.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.R;

/**
 * Binding for fragment_file_explorer_dialog: the browse-storage switch, the grid or list of folders,
 * and the cancel and ok buttons.
 */
public abstract class FragmentFileExplorerDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  /**
   * The list of folders; its adapter and layout manager are set by the caller, not by this
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerGrid;

  /**
   * Declared as a TextView, so it is driven through click listeners rather than a checked state.
   */
  @NonNull
  public final TextView showExplorer;

  /**
   * Parameters follow field name order (cancel, ok, recyclerGrid, showExplorer), which the
   * concrete binding must match when it passes views from its slots.
   */
  protected FragmentFileExplorerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView ok, RecyclerView recyclerGrid, TextView showExplorer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.ok = ok;
    this.recyclerGrid = recyclerGrid;
    this.showExplorer = showExplorer;
  }

  @NonNull
  public static FragmentFileExplorerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileExplorerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only when attachToRoot is true; otherwise it supplies layout params
    // only.
    return ViewDataBinding.<FragmentFileExplorerDialogBinding>inflateInternal(inflater, R.layout.fragment_file_explorer_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileExplorerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileExplorerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params, which suits a dialog that sets its own
    // content view.
    return ViewDataBinding.<FragmentFileExplorerDialogBinding>inflateInternal(inflater, R.layout.fragment_file_explorer_dialog, null, false, component);
  }

  public static FragmentFileExplorerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileExplorerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_file_explorer_dialog layout for the cast to hold.
    return (FragmentFileExplorerDialogBinding)bind(component, view, R.layout.fragment_file_explorer_dialog);
  }
}
