/*
 * Declares the single call through which the fragment component injects a CarrierOverrideFragment.
 */
package com.soltezo.app.ui.orderInfo.feedback;

public interface CarrierOverrideFragment_GeneratedInjector {
  void injectCarrierOverrideFragment(CarrierOverrideFragment carrierOverrideFragment);
}
