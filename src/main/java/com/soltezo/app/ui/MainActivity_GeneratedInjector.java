/*
 * Declares one method that injects dependencies into a MainActivity.
 */
package com.soltezo.app.ui;

public interface MainActivity_GeneratedInjector {
   void injectMainActivity(MainActivity activity);
}
