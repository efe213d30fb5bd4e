/*
 * Declares the one method a component uses to inject a SupportFragment.
 */
package com.soltezo.app.ui.profile.support;

public interface SupportFragment_GeneratedInjector {
	void injectSupportFragment(SupportFragment supportFragment);
}
