/*
 * Hilt injects members into an AmazonSelectAccountFragment through this entry point.
 */
package com.soltezo.app.ui.variableOnboarding;

public interface AmazonSelectAccountFragment_GeneratedInjector {
  void injectAmazonSelectAccountFragment(AmazonSelectAccountFragment amazonSelectAccountFragment);
}
