/*
 * Injection method the Hilt component offers SignupFragment, reached through a cast in
 * Hilt_SignupFragment.
 */
package com.soltezo.app.ui.onboarding;

public interface SignupFragment_GeneratedInjector {
  void injectSignupFragment(SignupFragment signupFragment);
}
