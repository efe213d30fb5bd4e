/*
 * Entry point a component implements to inject PerishableItemFragment's dependencies.
 */
package com.soltezo.app.ui.resolve.perishable;

public interface PerishableItemFragment_GeneratedInjector {
  void injectPerishableItemFragment(PerishableItemFragment perishableItemFragment);
}
