/*
 * Marker type for a component that injects nothing into FullScreenProductImageDialogFragment.
 */
package com.soltezo.app.ui.discover.merchant;

public interface FullScreenProductImageDialogFragment_GeneratedInjector {
}
