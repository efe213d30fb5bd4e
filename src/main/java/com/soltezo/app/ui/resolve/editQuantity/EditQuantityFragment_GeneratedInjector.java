/*
 * One method that fills the dependencies of an EditQuantityFragment instance.
 */
package com.soltezo.app.ui.resolve.editQuantity;

public interface EditQuantityFragment_GeneratedInjector {
   void injectEditQuantityFragment(EditQuantityFragment fragment);
}
