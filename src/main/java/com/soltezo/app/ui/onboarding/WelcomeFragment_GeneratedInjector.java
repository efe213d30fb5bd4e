package com.soltezo.app.ui.onboarding;

/**
 * A generated entry point for Hilt Fragment WelcomeFragment.
 *
 * @see WelcomeFragment
 */
public interface WelcomeFragment_GeneratedInjector {
  /**
   * Called once, from the first onAttach, with the fragment to inject.
   */
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
