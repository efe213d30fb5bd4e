/*
 * Holds references to the email-connection animation screen's two texts, two Lottie animations and
 * next button, plus the view model the subclass binds. The base class reserves two observed-field
 * slots, which the subclass uses for the email text and the animation-playing flag. Callers
 * inflate through DataBindingUtil or bind an existing view, then call setViewModel. getViewModel
 * returns the field, which is null until something assigns it.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.emailConnection.EmailConnectionAnimationViewModel;

public abstract class FragmentEmailConnectionAnimationBinding extends ViewDataBinding {
  @NonNull
    public final TextView animationBottomText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final LottieAnimationView importingAnimation;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final LottieAnimationView successAnimation;

    public EmailConnectionAnimationViewModel mViewModel;

  public FragmentEmailConnectionAnimationBinding(Object _bindingComponent, View _root,
      TextView animationBottomText, TextView emailText,
      LottieAnimationView importingAnimation, MaterialButton nextButton,
      LottieAnimationView successAnimation) {
    super(_bindingComponent, _root, 2);
    this.animationBottomText = animationBottomText;
    this.emailText = emailText;
    this.importingAnimation = importingAnimation;
    this.nextButton = nextButton;
    this.successAnimation = successAnimation;
  }

  public abstract void setViewModel(EmailConnectionAnimationViewModel viewModel);


  public EmailConnectionAnimationViewModel getViewModel() {

      return mViewModel;

  }

  @NonNull
  public static FragmentEmailConnectionAnimationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailConnectionAnimationBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate picks the binding class from the layout id and uses the default
    // component.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_email_connection_animation, root, attachToRoot);
  }

  public static FragmentEmailConnectionAnimationBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from this layout; a view from another layout fails
    // the cast.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
