package com.soltezo.app.ui.resolve.editQuantity;

/**
 * The fragment component implements this to inject ResolveEditQuantityItemsFragment's members.
 */
public interface ResolveEditQuantityItemsFragment_GeneratedInjector {
   void injectResolveEditQuantityItemsFragment(ResolveEditQuantityItemsFragment fragment);
}
