/*
 * Base class for ConnectedAccountsFragment that hooks dependency injection into the fragment
 * lifecycle. On attach it creates a context wrapper tied to this fragment. Then, once per
 * instance, it gets the component from a lazily built FragmentComponentManager and injects the
 * fragment through ConnectedAccountsFragment_GeneratedInjector. getContext and onGetLayoutInflater
 * hand out wrapped contexts so that views and lookups see the fragment's component.
 */
package com.soltezo.app.profile.accounts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.ComposeBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ConnectedAccountsFragment extends ComposeBaseFragment implements GeneratedComponentManager {
	/**
	 * Created on the first attach and then reused. onAttach(Activity) checks that the activity
	 * behind it matches the newly attached one.
	 */
	public ViewComponentManager.FragmentContextWrapper componentContext;

	/**
	 * volatile lets the unsynchronized null check in generatedComponent see a fully built manager
	 * that another thread published.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentManagerLock = new Object();

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's fragment factory wraps the superclass factory, so ViewModels requested from this
		// fragment go through Hilt first.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public boolean disableGetContextFix;

	/**
	 * Ensures injection runs once even when both onAttach overloads are called for the same
	 * attach.
	 */
	public boolean injected = false;

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// Sets componentContext and disableGetContextFix before injection, so both are ready for
		// getContext.
		initializeComponentContext();
		if (!injected) {
			injected = true;
			// The component is cast to the injector interface, and this object is cast to the
			// subclass. If this is not a ConnectedAccountsFragment, the second cast throws
			// ClassCastException.
			ConnectedAccountsFragment_GeneratedInjector _injector = (ConnectedAccountsFragment_GeneratedInjector) generatedComponent();
			ConnectedAccountsFragment unsafeCasted = (ConnectedAccountsFragment) this;
			_injector.injectConnectedAccountsFragment(unsafeCasted);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// A fragment reattached to a different activity would still hold a wrapper around the old
		// one. That mismatch throws IllegalStateException here.
		Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		if (!injected) {
			injected = true;
			ConnectedAccountsFragment_GeneratedInjector _injector = (ConnectedAccountsFragment_GeneratedInjector) generatedComponent();
			ConnectedAccountsFragment unsafeCasted = (ConnectedAccountsFragment) this;
			_injector.injectConnectedAccountsFragment(unsafeCasted);
		}
	}

	@Override
	public final Context getContext() {
		// Not attached yet: return null unless the get-context fix is disabled.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		// Once attached, callers receive the wrapper instead of the host context, and it is
		// created first if it does not exist yet.
		initializeComponentContext();
		return componentContext;
	}

	public final void initializeComponentContext() {
		// Built only once, so later calls keep the first wrapper and the first flag value.
		if (componentContext == null) {
			componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		// The outer check avoids taking the lock after the first call. The inner check stops two
		// threads from both creating a manager.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater into a wrapped context lets views inflated for this fragment reach
		// its component.
		return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
