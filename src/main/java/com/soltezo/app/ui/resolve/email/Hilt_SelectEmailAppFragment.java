/*
 * Connects the email-app selection fragment to its dependency component. On the first attach it
 * builds a context wrapper and injects the fragment exactly once. After that, getContext, the
 * layout inflater and the default view-model factory all go through that component. The component
 * manager is created lazily under a lock, and the wrapper is never reset here, so one instance
 * serves a single host activity.
 */
package com.soltezo.app.ui.resolve.email;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.resolve.BaseResolveFlowFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SelectEmailAppFragment extends BaseResolveFlowFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. Once the manager is set, the fast path skips the lock,
        // and the second check inside stops two racing threads from each creating one.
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
        // Before attach, this returns null as a plain fragment would. The flag only becomes true
        // inside initializeComponentContext, which sets the wrapper in the same step, so with the
        // flag true the cached wrapper is returned even after detach.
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

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads can run for one attach, and this flag lets only the first of
        // them inject.
        if (!this.injected) {
            this.injected = true;
            ((SelectEmailAppFragment_GeneratedInjector) generatedComponent()).injectSelectEmailAppFragment((SelectEmailAppFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper context lets views inflated here reach the same
        // component.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // This throws if the wrapper belongs to another activity. For example, the fragment is
        // first attached to A and then reattached to B: findActivity gives A, not B, and the check
        // fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SelectEmailAppFragment_GeneratedInjector) generatedComponent()).injectSelectEmailAppFragment((SelectEmailAppFragment) this);
        }
    }
}
