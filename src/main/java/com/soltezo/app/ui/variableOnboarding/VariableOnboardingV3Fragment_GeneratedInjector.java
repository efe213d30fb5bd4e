/*
 * Hilt injects members into a VariableOnboardingV3Fragment through this entry point.
 */
package com.soltezo.app.ui.variableOnboarding;

public interface VariableOnboardingV3Fragment_GeneratedInjector {
  void injectVariableOnboardingV3Fragment(VariableOnboardingV3Fragment variableOnboardingV3Fragment);
}
