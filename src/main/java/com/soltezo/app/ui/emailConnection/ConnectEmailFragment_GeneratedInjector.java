/*
 * Declares how the fragment component injects a ConnectEmailFragment.
 */
package com.soltezo.app.ui.emailConnection;

public interface ConnectEmailFragment_GeneratedInjector {
  void injectConnectEmailFragment(ConnectEmailFragment connectEmailFragment);
}
