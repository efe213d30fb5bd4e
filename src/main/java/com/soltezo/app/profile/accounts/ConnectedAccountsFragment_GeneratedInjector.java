/*
 * Injector whose one method fills the members of a ConnectedAccountsFragment.
 */
package com.soltezo.app.profile.accounts;

public interface ConnectedAccountsFragment_GeneratedInjector {
	void injectConnectedAccountsFragment(ConnectedAccountsFragment connectedAccountsFragment);
}
