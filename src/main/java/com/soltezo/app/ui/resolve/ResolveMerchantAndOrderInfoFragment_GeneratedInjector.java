package com.soltezo.app.ui.resolve;

/**
 * The Hilt base casts its component to this type and hands it the fragment to inject.
 */
public interface ResolveMerchantAndOrderInfoFragment_GeneratedInjector {
  void injectResolveMerchantAndOrderInfoFragment(ResolveMerchantAndOrderInfoFragment fragment);
}
