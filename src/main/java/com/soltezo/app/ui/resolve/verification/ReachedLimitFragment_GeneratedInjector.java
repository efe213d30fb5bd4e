/*
 * Injector type the component is cast to for filling a ReachedLimitFragment's members.
 */
package com.soltezo.app.ui.resolve.verification;

public interface ReachedLimitFragment_GeneratedInjector {
  void injectReachedLimitFragment(ReachedLimitFragment reachedLimitFragment);
}
