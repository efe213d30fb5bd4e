package com.soltezo.app.ui.resolve;

/**
 * The Hilt base casts its component to this type. The inject call takes no argument.
 */
public interface ResolveMerchantAndOrderInfoFragment_GeneratedInjector {
  void injectResolveMerchantAndOrderInfoFragment();
}
