package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.onboarding.SignupViewModel;

/**
 * Abstract binding for the signup screen. The views are fixed at construction.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentSignupBinding extends ViewDataBinding {

  @NonNull
  public final TextView emailSignUpText;

  @NonNull
  public final MaterialButton googleSignUpButtonAlt;

  @NonNull
  public final TextView signInTv;

  @NonNull
  public final ImageView signUpCloseIv;

  @NonNull
  public final TextView signUpPrivacy;

  @NonNull
  public final TextView termsOfServiceLink;

  /**
   * Null until setViewModel assigns it, so readers must allow for null.
   */
  public SignupViewModel mViewModel;

  public FragmentSignupBinding(Object _bindingComponent, View _root,
      TextView emailSignUpText, MaterialButton googleSignUpButtonAlt, TextView signInTv,
      ImageView signUpCloseIv, TextView signUpPrivacy, TextView termsOfServiceLink) {
    // 1 is the local field count passed to ViewDataBinding.
    super(1, _root, _bindingComponent);
    this.emailSignUpText = emailSignUpText;
    this.googleSignUpButtonAlt = googleSignUpButtonAlt;
    this.signInTv = signInTv;
    this.signUpCloseIv = signUpCloseIv;
    this.signUpPrivacy = signUpPrivacy;
    this.termsOfServiceLink = termsOfServiceLink;
  }

  public abstract void setViewModel(SignupViewModel viewModel);
}
