/*
 * Injection method a component provides to fill ResolutionPreferenceFragment's dependencies.
 */
package com.soltezo.app.ui.resolve.resolutionPreference;

public interface ResolutionPreferenceFragment_GeneratedInjector {
  void injectResolutionPreferenceFragment(ResolutionPreferenceFragment resolutionPreferenceFragment);
}
