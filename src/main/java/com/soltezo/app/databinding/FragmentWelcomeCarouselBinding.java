/*
 * Exposes the views of the fragment_welcome_carousel layout as typed final fields, and holds the
 * WelcomeViewModel whose state decides which of them are shown. An instance comes from inflate, or
 * from bind on an existing view; the caller then passes the model to setViewModel. The
 * implementing class reads the model and applies visibility to these fields. getViewModel hands
 * back the stored mViewModel, which is null until setViewModel runs, even though this getter
 * carries no nullable annotation.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.soltezo.app.ui.onboarding.WelcomeViewModel;

public abstract class FragmentWelcomeCarouselBinding extends ViewDataBinding {
  @NonNull
  public final View blockingButtonsView;

  @NonNull
  public final ConstraintLayout carouselUI;

  @NonNull
  public final ConstraintLayout continueWithCircleButtonsLayout;

  @NonNull
  public final ImageView continueWithEmailButton;

  @NonNull
  public final TextView continueWithEmailText;

  @NonNull
  public final ImageView continueWithYahoo;

  @NonNull
  public final MaterialButton googleContinueButton;

  @NonNull
  public final ComposeView loadingIndicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ComposeView personalizedUI;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is written only by setViewModel in the implementing class; the same class reads it again
   * on each binding pass.
   */
  public WelcomeViewModel mViewModel;

  public FragmentWelcomeCarouselBinding(Object _bindingComponent, View _root,
      View blockingButtonsView, ConstraintLayout carouselUI,
      ConstraintLayout continueWithCircleButtonsLayout, ImageView continueWithEmailButton,
      TextView continueWithEmailText, ImageView continueWithYahoo,
      MaterialButton googleContinueButton, ComposeView loadingIndicator, ViewPager2 pager,
      ComposeView personalizedUI, TabLayout tabLayout) {
    // One observable local field is reserved; the implementing class uses slot 0 for the model's
    // uiState flow.
    super(_bindingComponent, _root, 1);
    this.blockingButtonsView = blockingButtonsView;
    this.carouselUI = carouselUI;
    this.continueWithCircleButtonsLayout = continueWithCircleButtonsLayout;
    this.continueWithEmailButton = continueWithEmailButton;
    this.continueWithEmailText = continueWithEmailText;
    this.continueWithYahoo = continueWithYahoo;
    this.googleContinueButton = googleContinueButton;
    this.loadingIndicator = loadingIndicator;
    this.pager = pager;
    this.personalizedUI = personalizedUI;
    this.tabLayout = tabLayout;
  }

  /**
   * Implementations must store the model and request a rebind, because the views change only when
   * executeBindings runs.
   */
  public abstract void setViewModel(WelcomeViewModel viewModel);

  public WelcomeViewModel getViewModel() {
      return mViewModel;
  }

  @NonNull
  public static FragmentWelcomeCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passing a null parent and false returns a root that is not attached anywhere and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate uses the default binding component, so this and the one-argument
    // form produce the same kind of binding.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_welcome_carousel, root, attachToRoot);
  }

  public static FragmentWelcomeCarouselBinding bind(@NonNull View view) {
    // DataBindingUtil.bind returns the binding already tagged on the view, or creates one for a
    // view inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
