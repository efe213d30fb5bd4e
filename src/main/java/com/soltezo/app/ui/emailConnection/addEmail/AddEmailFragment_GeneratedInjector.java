/*
 * Lets a component inject members into an AddEmailFragment instance.
 */
package com.soltezo.app.ui.emailConnection.addEmail;

public interface AddEmailFragment_GeneratedInjector {
  void injectAddEmailFragment(AddEmailFragment addEmailFragment);
}
