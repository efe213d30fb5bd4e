/*
 * The fragment's component is cast to this type to inject a SettingsFragment.
 */
package com.soltezo.app.ui.profile.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
