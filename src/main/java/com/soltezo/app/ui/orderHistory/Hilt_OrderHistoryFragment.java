/*
 * Prepares OrderHistoryFragment, which extends BaseRouteFragment, for Hilt injection by lazily
 * building a fragment component manager and wrapping the host context so lookups reach that
 * component. generatedComponent, getContext, onAttach and onGetLayoutInflater share
 * componentManager and componentContext. On attach the wrapper is built first and the fragment's
 * members are then injected through the component. View models come from a Hilt-aware factory that
 * falls back to the base class factory.
 */
package com.soltezo.app.ui.orderHistory;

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

public abstract class Hilt_OrderHistoryFragment extends BaseRouteFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read when the wrapper is first built; when true, getContext keeps returning the wrapper
     * after the underlying context becomes null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Never cleared, so members are injected only once per instance, even if it attaches again.
     */
    public boolean injected = false;

    public Hilt_OrderHistoryFragment() {
    }

    public Hilt_OrderHistoryFragment(Integer layoutId) {
        // Forwards the layout id unchanged to BaseRouteFragment.
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Checked without the lock and again inside it, so concurrent first calls create just one
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context instead of a stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The androidx base call can run onAttach(Activity) on this object first, so the injected
        // flag may already be set here.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((OrderHistoryFragment_GeneratedInjector) generatedComponent()).injectOrderHistoryFragment((OrderHistoryFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper lets views inflated for this fragment resolve
        // dependencies from its component.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A wrapper from a previous attach must point at this same activity, otherwise the check
        // fails.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((OrderHistoryFragment_GeneratedInjector) generatedComponent()).injectOrderHistoryFragment((OrderHistoryFragment) this);
        }
    }
}
