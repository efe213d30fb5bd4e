/*
 * Data-binding contract for the error toast layout. It holds its container, icon and two text
 * views, plus two string variables: error message and extra info. Callers obtain an instance
 * through the static inflate or bind factories and set the variables. The generated implementation
 * then writes those values into the views on its next binding pass.
 */
package com.soltezo.app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToastErrorMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout customToastContainer;

  @NonNull
  public final AppCompatTextView extraInfoTv;

  @NonNull
  public final AppCompatImageView ivErrorIcon;

  @NonNull
  public final AppCompatTextView messageTv;

  /**
   * Read back by the getters. The abstract setters rely on the subclass to store here.
   */
  public String mErrorMessage;

  public String mExtraInfo;

  public ToastErrorMessageBinding(Object _bindingComponent, View _root,
      ConstraintLayout customToastContainer, AppCompatTextView extraInfoTv,
      AppCompatImageView ivErrorIcon, AppCompatTextView messageTv) {
    // Zero observable fields, so the binding tracks no observables; both variables are plain
    // values.
    super(_bindingComponent, _root, 0);
    this.customToastContainer = customToastContainer;
    this.extraInfoTv = extraInfoTv;
    this.ivErrorIcon = ivErrorIcon;
    this.messageTv = messageTv;
  }

  public abstract void setErrorMessage(String errorMessage);

  public String getErrorMessage() {
      return mErrorMessage;
  }

  public abstract void setExtraInfo(String extraInfo);

  public String getExtraInfo() {
      return mExtraInfo;
  }

  @NonNull
  public static ToastErrorMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastErrorMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil finds the concrete binding class registered for this layout id.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.toast_error_message, root, attachToRoot);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ToastErrorMessageBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
