/*
 * Injects DataPrivacyFragment through Hilt at first attach and makes its context, inflater and
 * view-model factory go through the fragment component. Attaching builds a context wrapper over
 * the host, creates a FragmentComponentManager lazily and casts its component to
 * DataPrivacyFragment_GeneratedInjector for a single injection. The injected flag, wrapper and
 * manager persist across reattachment. Casting this requires a DataPrivacyFragment instance.
 */
package com.soltezo.app.ui.onboarding.dataPrivacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.ComposeBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DataPrivacyFragment extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile makes a manager written inside the lock visible, fully built, to readers that skip
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first null test avoids locking on later calls; the second, under the lock, prevents
        // a duplicate manager if two threads passed the first test.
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
    @Nullable
    public final Context getContext() {
        // With no base context, null is returned unless the fix flag was set at first attach; with
        // the flag set, the earlier wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply view models through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Skipped whenever a wrapper exists, so the wrapper and flag reflect the context at
            // the first call only.
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // Calling super first ensures super.getContext() is set before the wrapper is created.
        super.onAttach(context);
        initializeComponentContext();
        // Set before injecting, so whichever attach overload runs second skips injection.
        if (!injected) {
            injected = true;
            ((DataPrivacyFragment_GeneratedInjector) generatedComponent()).injectDataPrivacyFragment((DataPrivacyFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = componentContext;
        // Throws when an existing wrapper resolves to an activity other than the one now
        // attaching, as the wrapper is not rebuilt.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((DataPrivacyFragment_GeneratedInjector) generatedComponent()).injectDataPrivacyFragment((DataPrivacyFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // A copy of the inflater is bound to a wrapped context so views inflated from it can use
        // this fragment's component.
        return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }
}
