package com.soltezo.app.ui.onboarding;

/**
 * A generated entry point for Hilt Fragment RootOnboardingFragment.
 *
 * @see RootOnboardingFragment
 */
public interface RootOnboardingFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected fields from its Hilt component.
   */
  void injectRootOnboardingFragment(RootOnboardingFragment rootOnboardingFragment);
}
