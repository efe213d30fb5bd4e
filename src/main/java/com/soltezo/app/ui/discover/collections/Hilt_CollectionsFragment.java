/*
 * Adds dependency injection to a BaseRouteFragment subclass. On attach it builds a context wrapper
 * bound to this fragment. It then obtains the component from a lazily created
 * FragmentComponentManager and injects the concrete CollectionsFragment, and the injected flag
 * stops a second injection. getContext and onGetLayoutInflater expose wrapped contexts, and
 * getDefaultViewModelProviderFactory delegates to DefaultViewModelFactories.
 */
package com.soltezo.app.ui.discover.collections;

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

public abstract class Hilt_CollectionsFragment extends BaseRouteFragment implements GeneratedComponentManager {
    /**
     * Null until generatedComponent first runs; volatile so the double-checked read sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean disableGetContextFix;
    /**
     * Set before the injector is called and never cleared here, so injection happens once per
     * instance.
     */
    public boolean injected;

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            // A null base context with the flag false, as before attach, yields null instead of a
            // wrapper.
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public Hilt_CollectionsFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Passes the Integer layout id on to BaseRouteFragment; otherwise it does the same setup as
     * the no-argument constructor.
     */
    public Hilt_CollectionsFragment(Integer layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public ViewComponentManager.FragmentContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: only the first thread to take the lock while the field is null
        // creates the manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        Object componentManager =
                this.componentManager.generatedComponent();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first makes the base context available before initializeComponentContext
        // wraps it.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // The cast below requires this instance to be a CollectionsFragment, which the injector
        // then receives.
        this.injected = true;
        ((CollectionsFragment_GeneratedInjector) generatedComponent()).injectCollectionsFragment((CollectionsFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater on each call, and the clone inflates with it.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails when a wrapper exists whose activity differs from the one given, so an instance
        // cannot move between hosts.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CollectionsFragment_GeneratedInjector) generatedComponent()).injectCollectionsFragment((CollectionsFragment) this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
