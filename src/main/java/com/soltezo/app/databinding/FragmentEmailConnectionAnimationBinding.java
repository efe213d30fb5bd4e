package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.emailConnection.EmailConnectionAnimationViewModel;

/**
 * Views for the email connection animation screen: two animations swapped by state, the email
 * text, a caption and a next button.
 */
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
    // Two observed field slots: 0 for viewModel.email and 1 for viewModel.importAnimationPlaying
    // in the subclass.
    super(2, _root, _bindingComponent);
    this.animationBottomText = animationBottomText;
    this.emailText = emailText;
    this.importingAnimation = importingAnimation;
    this.nextButton = nextButton;
    this.successAnimation = successAnimation;
  }

  public abstract void setViewModel(EmailConnectionAnimationViewModel viewModel);
}
