/*
 * Declares the injection call that the fragment base makes on its component when first attached.
 */
package com.soltezo.app.ui.onboarding.simpleWelcome;

public interface SimpleWelcomeFragment_GeneratedInjector {
    void injectSimpleWelcomeFragment(SimpleWelcomeFragment simpleWelcomeFragment);
}
