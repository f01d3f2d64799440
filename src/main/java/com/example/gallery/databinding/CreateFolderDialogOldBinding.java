/*
 * Exposes the create_folder_dialog_old layout's name field and its two text buttons as typed final
 * fields. The constructor receives the views already resolved and stores them once. The static
 * inflate and bind methods pass R.layout.create_folder_dialog_old to the ViewDataBinding helpers.
 * The overloads without a component use DataBindingUtil's default and delegate to the @Deprecated
 * forms.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;

/**
 * Binding for create_folder_dialog_old: the folder name field and the cancel and create buttons.
 */
public abstract class CreateFolderDialogOldBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  /**
   * Read by the caller for the new folder's name; the binding itself neither reads nor writes its
   * text.
   */
  @NonNull
  public final EditText edFolderName;

  @NonNull
  public final TextView ok;

  /**
   * Parameters follow field name order (cancel, edFolderName, ok), not the order of the views in
   * the layout.
   */
  protected CreateFolderDialogOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, EditText edFolderName, TextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.edFolderName = edFolderName;
    this.ok = ok;
  }

  @NonNull
  public static CreateFolderDialogOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateFolderDialogOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent only when attachToRoot is true; otherwise it provides layout params
    // alone.
    return ViewDataBinding.<CreateFolderDialogOldBinding>inflateInternal(inflater, R.layout.create_folder_dialog_old, root, attachToRoot, component);
  }

  @NonNull
  public static CreateFolderDialogOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateFolderDialogOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the dialog's root is detached and has no parent layout params.
    return ViewDataBinding.<CreateFolderDialogOldBinding>inflateInternal(inflater, R.layout.create_folder_dialog_old, null, false, component);
  }

  public static CreateFolderDialogOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateFolderDialogOldBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a create_folder_dialog_old layout for this cast to hold.
    return (CreateFolderDialogOldBinding)bind(component, view, R.layout.create_folder_dialog_old);
  }
}
