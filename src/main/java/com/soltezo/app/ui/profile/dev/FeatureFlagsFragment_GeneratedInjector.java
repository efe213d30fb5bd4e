package com.soltezo.app.ui.profile.dev;

/**
 * Implemented by the component; fills FeatureFlagsFragment's injected members.
 */
public interface FeatureFlagsFragment_GeneratedInjector {
  void injectFeatureFlagsFragment(FeatureFlagsFragment featureFlagsFragment);
}
