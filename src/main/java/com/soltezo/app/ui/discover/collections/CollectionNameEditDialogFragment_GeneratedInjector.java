/*
 * Empty marker type; the fragment's component is only cast to it.
 */
package com.soltezo.app.ui.discover.collections;

public interface CollectionNameEditDialogFragment_GeneratedInjector {
}
