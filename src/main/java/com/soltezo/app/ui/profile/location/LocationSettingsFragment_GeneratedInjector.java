package com.soltezo.app.ui.profile.location;

/**
 * Implemented by the component; fills LocationSettingsFragment's injected members.
 */
public interface LocationSettingsFragment_GeneratedInjector {
  void injectLocationSettingsFragment(LocationSettingsFragment locationSettingsFragment);
}
