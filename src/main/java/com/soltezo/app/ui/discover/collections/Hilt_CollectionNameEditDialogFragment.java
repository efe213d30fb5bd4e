/*
 * Adds dependency injection to a plain DialogFragment whose injector interface declares no
 * methods. Attaching wraps the base context once. Then, guarded by the injected flag, it obtains
 * the lazily created component and casts it to CollectionNameEditDialogFragment_GeneratedInjector,
 * so the component must implement that type. getContext returns the wrapper, inflaters are cloned
 * onto a wrapper, and the ViewModel factory comes from DefaultViewModelFactories.
 */
package com.soltezo.app.ui.discover.collections;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CollectionNameEditDialogFragment extends DialogFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean disableGetContextFix;
    /**
     * Both onAttach overloads check and set this, so the component lookup runs once per instance.
     */
    public boolean injected;

    public final void initializeComponentContext() {
        // The guard keeps the first wrapper; calling again after the wrapper exists neither
        // rebuilds it nor rereads disableGetContextFix.
        if (this.componentContext == null) {
            this.componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, null comes back unless the fix flag is set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public Hilt_CollectionNameEditDialogFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public ViewComponentManager.FragmentContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is missing, and the second check inside it
        // keeps creation to one manager.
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
        // super.onAttach must run first so the base context that the wrapper wraps is available.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // The flag is set before the lookup, so a failing cast is not retried by a later onAttach.
        this.injected = true;
        // The injector has no members; only the component is obtained and checked.
        ((CollectionNameEditDialogFragment_GeneratedInjector) generatedComponent()).getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a fragment-bound wrapper gives inflated views a context tied to this
        // fragment.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Reattaching the same instance to a different activity fails here; with no wrapper yet,
        // the check passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The injector has no members; only the component is obtained and checked.
        ((CollectionNameEditDialogFragment_GeneratedInjector) generatedComponent()).getClass();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories receives this fragment plus the superclass's factory and
        // supplies the factory that is returned.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
