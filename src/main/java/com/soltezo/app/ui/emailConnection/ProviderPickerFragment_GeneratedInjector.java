/*
 * Declares the method that fills a ProviderPickerFragment's injected fields.
 */
package com.soltezo.app.ui.emailConnection;

public interface ProviderPickerFragment_GeneratedInjector {
    void injectProviderPickerFragment(ProviderPickerFragment providerPickerFragment);
}
