/*
 * Hilt injects members into a TypeformWebFragment through this entry point.
 */
package com.soltezo.app.ui.typeform;

public interface TypeformWebFragment_GeneratedInjector {
  void injectTypeformWebFragment(TypeformWebFragment typeformWebFragment);
}
