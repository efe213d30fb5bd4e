/*
 * Declares the single method that the fragment component uses to inject a
 * MerchantMenuBottomSheetDialogFragment.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet;

public interface MerchantMenuBottomSheetDialogFragment_GeneratedInjector {
  void injectMerchantMenuBottomSheetDialogFragment(
      MerchantMenuBottomSheetDialogFragment merchantMenuBottomSheetDialogFragment);
}
