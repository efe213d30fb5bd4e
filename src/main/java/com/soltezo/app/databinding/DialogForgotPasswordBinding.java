/*
 * Holds the views of the dialog_forgot_password layout: the email field and its input layout, a
 * loading indicator and the send button. It declares no data variables, so it serves only as typed
 * view access. The static methods inflate or bind the layout through DataBindingUtil, which
 * returns the concrete subclass.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Button sendButton;

  public DialogForgotPasswordBinding(Object _bindingComponent, View _root,
      TextInputEditText emailEditText, TextInputLayout emailTextInputLayout,
      ProgressBar loadingIndicator, Button sendButton) {
    // 0 observable fields: nothing in this binding reacts to data changes.
    super(_bindingComponent, _root, 0);
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.loadingIndicator = loadingIndicator;
    this.sendButton = sendButton;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Pass a non-null root with attachToRoot false to get the parent's layout params without
    // attaching.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.dialog_forgot_password, root, attachToRoot);
  }

  public static DialogForgotPasswordBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
