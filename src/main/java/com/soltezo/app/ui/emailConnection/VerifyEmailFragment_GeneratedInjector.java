/*
 * Declares the method that populates VerifyEmailFragment's injected fields.
 */
package com.soltezo.app.ui.emailConnection;

public interface VerifyEmailFragment_GeneratedInjector {
    void injectVerifyEmailFragment(VerifyEmailFragment verifyEmailFragment);
}
