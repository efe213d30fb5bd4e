package com.soltezo.app.ui.onboarding;

/**
 * A generated entry point for Hilt Fragment SignupFormFragment.
 *
 * @see SignupFormFragment
 */
public interface SignupFormFragment_GeneratedInjector {
  /**
   * Called once, from the first onAttach, with the fragment to inject.
   */
  void injectSignupFormFragment(SignupFormFragment signupFormFragment);
}
