/*
 * Hilt_AmazonOnboardingFragment casts its component to this to inject AmazonOnboardingFragment
 * once.
 */
package com.soltezo.app.ui.onboarding;

public interface AmazonOnboardingFragment_GeneratedInjector {
    void injectAmazonOnboardingFragment(AmazonOnboardingFragment amazonOnboardingFragment);
}
