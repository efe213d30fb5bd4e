/*
 * Wires Hilt into the web view route fragment. The first onAttach wraps the host context, creates
 * the fragment component through a double-checked manager, and calls injectResolveWebViewFragment
 * with this cast to ResolveWebViewFragment. Later attaches skip injection because of the flag.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory then hand out Hilt's
 * wrapped context, inflater and factory.
 */
package com.soltezo.app.ui.resolve.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ResolveWebViewFragment extends BaseRouteFragment implements GeneratedComponentManager {
    /**
     * Null until the first initializeComponentContext call; afterwards it is kept and compared
     * against new activities in onAttach(Activity).
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected;

    public Hilt_ResolveWebViewFragment() {
    }

    /**
     * Forwards the boxed layout id, which may be null, to BaseRouteFragment unchanged.
     */
    public Hilt_ResolveWebViewFragment(Integer contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Calling super first means super.getContext() is non-null when the wrapper is built
        // below.
        super.onAttach(activity);
        boolean sameActivity = true;
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // Set here so that onAttach(Context) skips injection when it reaches its own check
            // after super has dispatched to this overload.
            this.injected = true;
            ((ResolveWebViewFragment_GeneratedInjector) generatedComponent()).injectResolveWebViewFragment((ResolveWebViewFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // The cast of this to ResolveWebViewFragment succeeds only for that subclass, and the
            // component must implement the injector interface.
            this.injected = true;
            ((ResolveWebViewFragment_GeneratedInjector) generatedComponent()).injectResolveWebViewFragment((ResolveWebViewFragment) this);
        }
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once with the wrapper; its default of false makes getContext return null
            // before attach.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Mirrors the superclass: null while detached unless the fix flag is set, in which case
        // the retained wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory in as the delegate for Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
