/*
 * Declares the hook that injects dependencies into MerchantStoreV2Fragment.
 */
package com.soltezo.app.ui.discover.merchant;

public interface MerchantStoreV2Fragment_GeneratedInjector {
  void injectMerchantStoreV2Fragment(MerchantStoreV2Fragment merchantStoreV2Fragment);
}
