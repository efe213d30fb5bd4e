/*
 * Declares the one call that injects dependencies into an AddCollectionDialogFragment.
 */
package com.soltezo.app.ui.discover.collections;

public interface AddCollectionDialogFragment_GeneratedInjector {
    void injectAddCollectionDialogFragment(AddCollectionDialogFragment unsafeCasted);
}
