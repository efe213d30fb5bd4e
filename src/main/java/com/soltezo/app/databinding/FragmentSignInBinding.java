/*
 * Holds direct references to the sign-in layout's views and a slot for its SignInViewModel,
 * leaving setViewModel to a subclass. The static inflate and bind methods go through
 * DataBindingUtil with the fragment_sign_in layout, and callers then read the typed view fields or
 * assign the view model.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.soltezo.app.ui.onboarding.SignInViewModel;

/**
 * Each final view field is filled once by the constructor, so the references never change for the
 * life of a binding.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final MaterialButton emailSignInButton;
    @NonNull
    public final TextView forgotPasswordTv;
    @NonNull
    public final MaterialButton googleSignInButton;
    @NonNull
    public final MaterialButton microsoftSignInButton;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView signInCloseIv;
    @NonNull
    public final TextView signUpTv;
    @NonNull
    public final MaterialButton yahooSignInButton;
    /**
     * Exposed through getViewModel and meant to be assigned by the subclass's setViewModel.
     */
    public SignInViewModel mViewModel;

    public FragmentSignInBinding(Object bindingComponent, View root, TextInputEditText emailEditText, MaterialButton emailSignInButton, TextView forgotPasswordTv, MaterialButton googleSignInButton, MaterialButton microsoftSignInButton, TextInputEditText passwordEditText, ScrollView scrollView, ImageView signInCloseIv, TextView signUpTv, MaterialButton yahooSignInButton) {
        // The 4 sets how many observed-field slots the base class keeps for this binding.
        super(bindingComponent, root, 4);
        this.emailEditText = emailEditText;
        this.emailSignInButton = emailSignInButton;
        this.forgotPasswordTv = forgotPasswordTv;
        this.googleSignInButton = googleSignInButton;
        this.microsoftSignInButton = microsoftSignInButton;
        this.passwordEditText = passwordEditText;
        this.scrollView = scrollView;
        this.signInCloseIv = signInCloseIv;
        this.signUpTv = signUpTv;
        this.yahooSignInButton = yahooSignInButton;
    }

    /**
     * Implementations are expected to store the view model in mViewModel and request a rebind.
     */
    public abstract void setViewModel(SignInViewModel viewModel);

    public SignInViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes no parent and false, so the new view is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_sign_in and returns its binding. The result is attached to root only when
    // attachToRoot is true.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_sign_in, root, attachToRoot);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
