package com.soltezo.app.ui.resolve.claimBlocking.contactMerchant;

/**
 * Entry point used by {@link Hilt_ContactMerchantFragment} to inject its
 * {@link ContactMerchantFragment} instance.
 */
public interface ContactMerchantFragment_GeneratedInjector {
  /**
   * The component object cast to this type in onAttach must implement it.
   */
  void injectContactMerchantFragment(ContactMerchantFragment contactMerchantFragment);
}
