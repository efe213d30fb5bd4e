/*
 * Declares the one method through which a CollectionListBottomSheetDialogFragment instance
 * receives its dependencies.
 */
package com.soltezo.app.ui.discover.collections;

public interface CollectionListBottomSheetDialogFragment_GeneratedInjector {
  void injectCollectionListBottomSheetDialogFragment(
      CollectionListBottomSheetDialogFragment collectionListBottomSheetDialogFragment);
}
