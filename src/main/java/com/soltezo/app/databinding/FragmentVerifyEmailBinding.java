/*
 * Holds direct references to the email verification screen's views: a back button, two text views,
 * a paste-suggestion button and six numbered code input fields. bind looks each of them up by id
 * under the root and wraps them, and inflate creates the fragment_verify_email layout and then
 * calls bind. Nothing here observes data or rebinds, so callers read and write these views
 * directly.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentVerifyEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emailWithVerificationCodeTextView;

  @NonNull
  public final TextView enterCodeTextView;

  @NonNull
  public final MaterialButton verificationCodePasteSuggestionButton;

  @NonNull
  public final TextInputEditText verifyCode1EditText;

  @NonNull
  public final TextInputEditText verifyCode2EditText;

  @NonNull
  public final TextInputEditText verifyCode3EditText;

  @NonNull
  public final TextInputEditText verifyCode4EditText;

  @NonNull
  public final TextInputEditText verifyCode5EditText;

  @NonNull
  public final TextInputEditText verifyCode6EditText;

  @NonNull
  public final ImageView verifyEmailBackButton;

  /**
   * Stores the given views exactly as passed, with no lookup or null check of its own.
   */
  public FragmentVerifyEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailWithVerificationCodeTextView, @NonNull TextView enterCodeTextView,
      @NonNull MaterialButton verificationCodePasteSuggestionButton,
      @NonNull TextInputEditText verifyCode1EditText,
      @NonNull TextInputEditText verifyCode2EditText,
      @NonNull TextInputEditText verifyCode3EditText,
      @NonNull TextInputEditText verifyCode4EditText,
      @NonNull TextInputEditText verifyCode5EditText,
      @NonNull TextInputEditText verifyCode6EditText,
      @NonNull ImageView verifyEmailBackButton) {
    this.rootView = rootView;
    this.emailWithVerificationCodeTextView = emailWithVerificationCodeTextView;
    this.enterCodeTextView = enterCodeTextView;
    this.verificationCodePasteSuggestionButton = verificationCodePasteSuggestionButton;
    this.verifyCode1EditText = verifyCode1EditText;
    this.verifyCode2EditText = verifyCode2EditText;
    this.verifyCode3EditText = verifyCode3EditText;
    this.verifyCode4EditText = verifyCode4EditText;
    this.verifyCode5EditText = verifyCode5EditText;
    this.verifyCode6EditText = verifyCode6EditText;
    this.verifyEmailBackButton = verifyEmailBackButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout that bind took to be the layout's top view.
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException. Each field comes
    // from findViewById on that root, so an id absent from the layout arrives as null.
    return new FragmentVerifyEmailBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.emailWithVerificationCodeTextView), rootView.findViewById(com.soltezo.app.R.id.enterCodeTextView), rootView.findViewById(com.soltezo.app.R.id.verificationCodePasteSuggestionButton), rootView.findViewById(com.soltezo.app.R.id.verifyCode1EditText), rootView.findViewById(com.soltezo.app.R.id.verifyCode2EditText), rootView.findViewById(com.soltezo.app.R.id.verifyCode3EditText), rootView.findViewById(com.soltezo.app.R.id.verifyCode4EditText), rootView.findViewById(com.soltezo.app.R.id.verifyCode5EditText), rootView.findViewById(com.soltezo.app.R.id.verifyCode6EditText), rootView.findViewById(com.soltezo.app.R.id.verifyEmailBackButton));
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the root take the parent's
    // layout params before it is added.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_verify_email, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
