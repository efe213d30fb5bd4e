package com.soltezo.app.ui.onboarding.emailEducation;

/**
 * A generated entry point for Hilt Fragment EmailEducationFragment.
 *
 * @see EmailEducationFragment
 */
public interface EmailEducationFragment_GeneratedInjector {
  /**
   * Called once, from the first onAttach, with the fragment to inject.
   */
  void injectEmailEducationFragment(EmailEducationFragment emailEducationFragment);
}
