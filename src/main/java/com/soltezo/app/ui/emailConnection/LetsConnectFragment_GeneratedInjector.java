/*
 * Declares the single method that fills LetsConnectFragment's injected members.
 */
package com.soltezo.app.ui.emailConnection;

public interface LetsConnectFragment_GeneratedInjector {
    void injectLetsConnectFragment(LetsConnectFragment letsConnectFragment);
}
