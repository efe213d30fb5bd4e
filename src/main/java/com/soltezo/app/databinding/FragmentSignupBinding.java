/*
 * Declares the binding for the signup fragment layout, which exposes six views and a
 * SignupViewModel variable. A concrete subclass implements setViewModel, and callers reach
 * instances through inflate or bind.
 */
package com.soltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.R;
import com.soltezo.app.ui.onboarding.SignupViewModel;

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
   * Public and non-final for the subclass setter to assign; null until then.
   */
  public SignupViewModel mViewModel;

  public FragmentSignupBinding(Object _bindingComponent, View _root,
      TextView emailSignUpText, MaterialButton googleSignUpButtonAlt, TextView signInTv,
      ImageView signUpCloseIv, TextView signUpPrivacy, TextView termsOfServiceLink) {
    // The base class reserves a listener slot for one observable local field.
    super(_bindingComponent, _root, 1);
    this.emailSignUpText = emailSignUpText;
    this.googleSignUpButtonAlt = googleSignUpButtonAlt;
    this.signInTv = signInTv;
    this.signUpCloseIv = signUpCloseIv;
    this.signUpPrivacy = signUpPrivacy;
    this.termsOfServiceLink = termsOfServiceLink;
  }

  /**
   * getViewModel reads mViewModel, so it returns null until a subclass assigns that field.
   */
  public abstract void setViewModel(SignupViewModel viewModel);


  public SignupViewModel getViewModel() {

      return mViewModel;

  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default binding component and casts the result to this type.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with no attachment, which leaves the caller to add the root view.
    return inflate(inflater, null, false);
  }

  public static FragmentSignupBinding bind(@NonNull View view) {
    // Returns the binding already tagged on the view, or creates one if none exists.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
