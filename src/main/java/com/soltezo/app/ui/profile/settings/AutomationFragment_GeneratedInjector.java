/*
 * The fragment's component is cast to this type to inject an AutomationFragment.
 */
package com.soltezo.app.ui.profile.settings;

public interface AutomationFragment_GeneratedInjector {
  void injectAutomationFragment(AutomationFragment automationFragment);
}
