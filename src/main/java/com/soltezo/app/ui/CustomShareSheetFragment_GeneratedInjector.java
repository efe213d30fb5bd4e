/*
 * Entry point that Hilt's component is cast to when it injects CustomShareSheetFragment from its
 * base class on attach.
 */
package com.soltezo.app.ui;

public interface CustomShareSheetFragment_GeneratedInjector {
  void injectCustomShareSheetFragment(CustomShareSheetFragment customShareSheetFragment);
}
