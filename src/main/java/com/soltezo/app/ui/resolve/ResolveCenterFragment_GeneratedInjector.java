/*
 * Hilt_ResolveCenterFragment casts its component to this type to inject ResolveCenterFragment.
 */
package com.soltezo.app.ui.resolve;

public interface ResolveCenterFragment_GeneratedInjector {
  void injectResolveCenterFragment(ResolveCenterFragment resolveCenterFragment);
}
