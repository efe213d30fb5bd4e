package com.soltezo.app.ui.onboarding;

/**
 * A generated entry point for Hilt Fragment SignInFragment.
 *
 * @see SignInFragment
 */
public interface SignInFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected fields from its Hilt component.
   */
  void injectSignInFragment(SignInFragment signInFragment);
}
