/*
 * Hilt_EmailConnectionAnimationFragment calls this on its component to inject
 * EmailConnectionAnimationFragment.
 */
package com.soltezo.app.ui.emailConnection;

public interface EmailConnectionAnimationFragment_GeneratedInjector {
  void injectEmailConnectionAnimationFragment(EmailConnectionAnimationFragment emailConnectionAnimationFragment);
}
