/*
 * Interface the fragment's component implements to inject a CollectionsProfileFragment's members.
 */
package com.soltezo.app.ui.profile;

public interface CollectionsProfileFragment_GeneratedInjector {
  void injectCollectionsProfileFragment(CollectionsProfileFragment collectionsProfileFragment);
}
