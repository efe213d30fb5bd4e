/*
 * Declares the injection hook Hilt_WebFragment calls once per instance.
 */
package com.soltezo.app.ui;

public interface WebFragment_GeneratedInjector {
   void injectWebFragment(WebFragment fragment);
}
