/*
 * Declares the method that injects ProviderWalkthroughFragment's dependencies into its fields.
 */
package com.soltezo.app.ui.emailConnection;

public interface ProviderWalkthroughFragment_GeneratedInjector {
    void injectProviderWalkthroughFragment(ProviderWalkthroughFragment providerWalkthroughFragment);
}
