/*
 * Injector type the component is cast to for filling a PhoneVerificationFragment's members.
 */
package com.soltezo.app.ui.resolve.verification;

public interface PhoneVerificationFragment_GeneratedInjector {
  void injectPhoneVerificationFragment(PhoneVerificationFragment phoneVerificationFragment);
}
