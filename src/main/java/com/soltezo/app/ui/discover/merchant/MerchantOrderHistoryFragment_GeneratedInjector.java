/*
 * Declares the hook that injects dependencies into MerchantOrderHistoryFragment.
 */
package com.soltezo.app.ui.discover.merchant;

public interface MerchantOrderHistoryFragment_GeneratedInjector {
  void injectMerchantOrderHistoryFragment(MerchantOrderHistoryFragment merchantOrderHistoryFragment);
}
