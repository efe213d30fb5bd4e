/*
 * Declares the email-verification layout's bound views: six code text fields, the email text, the
 * resend text and the paste suggestion button. It observes no fields, and inflate and bind
 * delegate to DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentEmailVerificationBinding extends ViewDataBinding {
  /**
   * The six code fields are numbered 1 to 6 in the order their slots are passed from the
   * implementation.
   */
  @NonNull
  public final TextInputEditText code1EditText;

  @NonNull
  public final TextInputEditText code2EditText;

  @NonNull
  public final TextInputEditText code3EditText;

  @NonNull
  public final TextInputEditText code4EditText;

  @NonNull
  public final TextInputEditText code5EditText;

  @NonNull
  public final TextInputEditText code6EditText;

  /**
   * Text view in slot 3 of the implementation's array.
   */
  @NonNull
  public final TextView emailTextView;

  /**
   * The resend control is a TextView, not a Button.
   */
  @NonNull
  public final TextView resendButton;

  @NonNull
  public final MaterialButton verificationCodePasteSuggestionButton;

  public FragmentEmailVerificationBinding(Object _bindingComponent, View _root,
      TextInputEditText code1EditText, TextInputEditText code2EditText,
      TextInputEditText code3EditText, TextInputEditText code4EditText,
      TextInputEditText code5EditText, TextInputEditText code6EditText, TextView emailTextView,
      TextView resendButton, MaterialButton verificationCodePasteSuggestionButton) {
    // 0 observed-field slots, so onFieldChange never has anything to track.
    super(_bindingComponent, _root, 0);
    this.code1EditText = code1EditText;
    this.code2EditText = code2EditText;
    this.code3EditText = code3EditText;
    this.code4EditText = code4EditText;
    this.code5EditText = code5EditText;
    this.code6EditText = code6EditText;
    this.emailTextView = emailTextView;
    this.resendButton = resendButton;
    this.verificationCodePasteSuggestionButton = verificationCodePasteSuggestionButton;
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true with a non-null root adds the inflated view to it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_email_verification, root, attachToRoot);
  }

  public static FragmentEmailVerificationBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
