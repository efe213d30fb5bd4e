/*
 * Declares the one method through which Hilt's component fills AddDetailsFragment's injected
 * members.
 */
package com.soltezo.app.ui.resolve.addDetails;

public interface AddDetailsFragment_GeneratedInjector {
  void injectAddDetailsFragment(AddDetailsFragment addDetailsFragment);
}
