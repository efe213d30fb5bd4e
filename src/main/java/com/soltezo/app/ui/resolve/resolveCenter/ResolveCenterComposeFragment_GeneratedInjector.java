/*
 * Contract for a component to inject dependencies into ResolveCenterComposeFragment.
 */
package com.soltezo.app.ui.resolve.resolveCenter;

public interface ResolveCenterComposeFragment_GeneratedInjector {
  void injectResolveCenterComposeFragment(ResolveCenterComposeFragment resolveCenterComposeFragment);
}
