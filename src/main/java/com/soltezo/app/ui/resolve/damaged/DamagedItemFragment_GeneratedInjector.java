/*
 * One method that fills the dependencies of a DamagedItemFragment instance.
 */
package com.soltezo.app.ui.resolve.damaged;

public interface DamagedItemFragment_GeneratedInjector {
   void injectDamagedItemFragment(DamagedItemFragment fragment);
}
