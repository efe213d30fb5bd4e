/*
 * Injects WelcomeFragment through Hilt when it first attaches, on top of ComposeBaseFragment. The
 * first attach creates a context wrapper, builds the component manager on demand and casts its
 * component to WelcomeFragment_GeneratedInjector to inject the fragment once. getContext,
 * onGetLayoutInflater and the default view-model factory then all go through the fragment
 * component. The casts of this require the instance to be a WelcomeFragment.
 */
package com.soltezo.app.ui.onboarding;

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

public abstract class Hilt_WelcomeFragment extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Marked volatile so the lock-free read in generatedComponent sees a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Checked twice, outside and inside the lock, so only one manager is ever created even
        // when threads race.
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
        // Returns null while the base context is null, unless the fix was found disabled at first
        // attach, in which case the stored wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Only the first call with a null wrapper does work; the wrapper and the fix flag come
            // from the context current at that call.
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // The superclass attaches first, making super.getContext() available for the wrapper.
        super.onAttach(context);
        initializeComponentContext();
        // Injection runs once per instance, even though both attach overloads test this flag.
        if (!injected) {
            injected = true;
            ((WelcomeFragment_GeneratedInjector) generatedComponent()).injectWelcomeFragment((WelcomeFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapped for this fragment, letting inflated views resolve
        // against its component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = componentContext;
        // Rejects a second attach to a different activity when a wrapper already exists, since
        // that wrapper is bound to the first host.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((WelcomeFragment_GeneratedInjector) generatedComponent()).injectWelcomeFragment((WelcomeFragment) this);
        }
    }
}
