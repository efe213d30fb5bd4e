package com.soltezo.app.ui.onboarding;

/**
 * A generated entry point for Hilt Fragment OnboardingRouteBotFragment.
 *
 * @see OnboardingRouteBotFragment
 */
public interface OnboardingRouteBotFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected fields from its Hilt component.
   */
  void injectOnboardingRouteBotFragment(OnboardingRouteBotFragment onboardingRouteBotFragment);
}
