/*
 * Entry point through which Hilt_EmailVerificationFragment's component injects
 * EmailVerificationFragment on attach.
 */
package com.soltezo.app.ui.onboarding;

public interface EmailVerificationFragment_GeneratedInjector {
    void injectEmailVerificationFragment(EmailVerificationFragment emailVerificationFragment);
}
