/*
 * Declares how the fragment component injects an EmailConnectionFragment.
 */
package com.soltezo.app.ui.emailConnection;

public interface EmailConnectionFragment_GeneratedInjector {
  void injectEmailConnectionFragment(EmailConnectionFragment emailConnectionFragment);
}
