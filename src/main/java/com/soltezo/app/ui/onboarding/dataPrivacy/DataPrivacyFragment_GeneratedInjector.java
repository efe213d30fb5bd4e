package com.soltezo.app.ui.onboarding.dataPrivacy;

/**
 * A generated entry point for Hilt Fragment DataPrivacyFragment.
 *
 * @see DataPrivacyFragment
 */
public interface DataPrivacyFragment_GeneratedInjector {
  /**
   * Called once, from the first onAttach, with the fragment to inject.
   */
  void injectDataPrivacyFragment(DataPrivacyFragment dataPrivacyFragment);
}
