/*
 * Interface the component implements so Hilt_WelcomeCarouselFragment can inject
 * WelcomeCarouselFragment.
 */
package com.soltezo.app.ui.onboarding.carousel;

public interface WelcomeCarouselFragment_GeneratedInjector {
  void injectWelcomeCarouselFragment(WelcomeCarouselFragment welcomeCarouselFragment);
}
