/*
 * Declares the one method that injects a CollectionsFragment's dependencies.
 */
package com.soltezo.app.ui.discover.collections;

public interface CollectionsFragment_GeneratedInjector {
  void injectCollectionsFragment(CollectionsFragment collectionsFragment);
}
