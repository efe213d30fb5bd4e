/*
 * Declares the method a component uses to inject a StripeWebFragment.
 */
package com.soltezo.app.ui.protect;

public interface StripeWebFragment_GeneratedInjector {
	void injectStripeWebFragment(StripeWebFragment stripeWebFragment);
}
