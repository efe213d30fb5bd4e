/*
 * Method the fragment component implements to inject PaypalEmailFragment's dependencies.
 */
package com.soltezo.app.ui.resolve.paypalEmail;

public interface PaypalEmailFragment_GeneratedInjector {
  void injectPaypalEmailFragment(PaypalEmailFragment paypalEmailFragment);
}
