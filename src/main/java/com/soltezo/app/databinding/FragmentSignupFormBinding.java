/*
 * Holds direct references to the sign-up form's views: its text inputs with their layouts, the
 * sign-in link, the scroll container and the submit button. There are no binding variables, so
 * callers read or fill the fields by hand, and the static inflate and bind methods go through
 * DataBindingUtil with the fragment_signup_form layout.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each TextInputEditText is paired with its TextInputLayout field, so code can set errors on the
 * layout while reading text from the edit field.
 */
public abstract class FragmentSignupFormBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextInputLayout emailTextInputLayout;
    @NonNull
    public final TextInputEditText firstNameEditText;
    @NonNull
    public final TextInputLayout firstNameTextInputLayout;
    @NonNull
    public final TextInputEditText lastNameEditText;
    @NonNull
    public final TextInputLayout lastNameTextInputLayout;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextInputLayout passwordTextInputLayout;
    @NonNull
    public final TextView signInOption;
    @NonNull
    public final NestedScrollView signupScrollView;
    @NonNull
    public final Button submitButton;

    public FragmentSignupFormBinding(Object bindingComponent, View root, TextInputEditText emailEditText, TextInputLayout emailTextInputLayout, TextInputEditText firstNameEditText, TextInputLayout firstNameTextInputLayout, TextInputEditText lastNameEditText, TextInputLayout lastNameTextInputLayout, TextInputEditText passwordEditText, TextInputLayout passwordTextInputLayout, TextView signInOption, NestedScrollView signupScrollView, Button submitButton) {
        // Passes 0 observed-field slots, which matches a form with no LiveData or observable
        // inputs.
        super(bindingComponent, root, 0);
        this.emailEditText = emailEditText;
        this.emailTextInputLayout = emailTextInputLayout;
        this.firstNameEditText = firstNameEditText;
        this.firstNameTextInputLayout = firstNameTextInputLayout;
        this.lastNameEditText = lastNameEditText;
        this.lastNameTextInputLayout = lastNameTextInputLayout;
        this.passwordEditText = passwordEditText;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.signInOption = signInOption;
        this.signupScrollView = signupScrollView;
        this.submitButton = submitButton;
    }

  @NonNull
  public static FragmentSignupFormBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes no parent and false, so the caller attaches the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupFormBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_signup_form and attaches it to root only when attachToRoot is true.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_signup_form, root, attachToRoot);
  }

  public static FragmentSignupFormBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from the sign-up form layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
