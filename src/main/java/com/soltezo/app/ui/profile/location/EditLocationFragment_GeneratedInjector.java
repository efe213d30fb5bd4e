package com.soltezo.app.ui.profile.location;

/**
 * Implemented by the component; fills EditLocationFragment's injected members.
 */
public interface EditLocationFragment_GeneratedInjector {
  void injectEditLocationFragment(EditLocationFragment editLocationFragment);
}
