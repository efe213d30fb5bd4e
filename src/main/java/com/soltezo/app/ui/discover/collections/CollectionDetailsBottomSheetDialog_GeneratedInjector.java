/*
 * Declares the single call that injects a CollectionDetailsBottomSheetDialog's dependencies.
 */
package com.soltezo.app.ui.discover.collections;

public interface CollectionDetailsBottomSheetDialog_GeneratedInjector {
  void injectCollectionDetailsBottomSheetDialog(
      CollectionDetailsBottomSheetDialog collectionDetailsBottomSheetDialog);
}
