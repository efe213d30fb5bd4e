package com.soltezo.app.ui.profile.dev;

/**
 * Implemented by the component; fills DeveloperFragment's injected members.
 */
public interface DeveloperFragment_GeneratedInjector {
  void injectDeveloperFragment(DeveloperFragment developerFragment);
}
