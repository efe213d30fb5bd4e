/*
 * Declares the views of a feedback popup: a title, a message, a text input and submit and not-now
 * buttons inside a ConstraintLayout root. Unlike the multiple-options binding, it has no bindable
 * values or setters, so callers read and change the views directly through the final fields. The
 * inflate and bind methods create or find the concrete binding for the
 * view_love_dialog_feedback_popup layout through DataBindingUtil.
 */
package com.soltezo.app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewLoveDialogFeedbackPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText feedbackInput;

  @NonNull
  public final TextView feedbackMessage;

  @NonNull
  public final MaterialButton feedbackNotNow;

  @NonNull
  public final MaterialButton feedbackSubmit;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ViewLoveDialogFeedbackPopupBinding(Object _bindingComponent, View _root,
      AppCompatEditText feedbackInput, TextView feedbackMessage,
      MaterialButton feedbackNotNow, MaterialButton feedbackSubmit, TextView feedbackTitle,
      ConstraintLayout rootLayout) {
    // The 0 means this binding observes no observable fields.
    super(_bindingComponent, _root, 0);
    this.feedbackInput = feedbackInput;
    this.feedbackMessage = feedbackMessage;
    this.feedbackNotNow = feedbackNotNow;
    this.feedbackSubmit = feedbackSubmit;
    this.feedbackTitle = feedbackTitle;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ViewLoveDialogFeedbackPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoveDialogFeedbackPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the concrete subclass registered for this layout.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_love_dialog_feedback_popup, root, attachToRoot);
  }

  public static ViewLoveDialogFeedbackPopupBinding bind(@NonNull View view) {
    // The view must be the root of this layout; an existing binding on it is returned rather than
    // a new one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
