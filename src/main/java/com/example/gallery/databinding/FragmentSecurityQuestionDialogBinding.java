/*
 * Holds typed references to the security question dialog's spinner, answer field, ok and snap
 * buttons, and its outermost LinearLayout. It also offers static factories over
 * fragment_security_question_dialog. Each factory passes that layout id to the library, which
 * builds the concrete subclass and fills the five final fields through the protected constructor.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;

public abstract class FragmentSecurityQuestionDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSnap;

  @NonNull
  public final EditText edAnswer;

  /**
   * This field holds the layout's outermost LinearLayout, which is distinct from the View named
   * _root that the parent constructor receives.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Spinner spQuestion;

  protected FragmentSecurityQuestionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, Button btnSnap, EditText edAnswer, LinearLayout root,
      Spinner spQuestion) {
    // The parent receives the untyped root view, and the typed LinearLayout is kept separately in
    // the root field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnSnap = btnSnap;
    this.edAnswer = edAnswer;
    // The this. prefix is required because the parameter named root shadows the field.
    this.root = root;
    this.spQuestion = spQuestion;
  }

  @NonNull
  public static FragmentSecurityQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated tree to root, and false only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentSecurityQuestionDialogBinding>inflateInternal(inflater, R.layout.fragment_security_question_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecurityQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached.
    return ViewDataBinding.<FragmentSecurityQuestionDialogBinding>inflateInternal(inflater, R.layout.fragment_security_question_dialog, null, false, component);
  }

  public static FragmentSecurityQuestionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecurityQuestionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a fragment_security_question_dialog layout for this cast to hold.
    return (FragmentSecurityQuestionDialogBinding)bind(component, view, R.layout.fragment_security_question_dialog);
  }
}
