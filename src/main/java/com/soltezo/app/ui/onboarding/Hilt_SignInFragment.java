/*
 * Supplies SignInFragment's dependencies through Hilt. On first attach the host context is wrapped
 * once and a FragmentComponentManager is created lazily. Its component is cast to
 * SignInFragment_GeneratedInjector to inject the fragment, after which an injected flag blocks
 * repeats. getContext returns the same wrapper, the inflater is cloned around a new one, and view
 * models use Hilt's factory over the base.
 */
package com.soltezo.app.ui.onboarding;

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

public abstract class Hilt_SignInFragment extends BaseRouteFragment implements GeneratedComponentManager {
    /**
     * Set from the host context when the wrapper is made; false before that.
     */
    public boolean disableGetContextFix;

    /**
     * Created on first generatedComponent call; volatile for the unlocked read.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Once created it is kept across detach; onAttach(Activity) compares its activity with the new
     * one.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean injected = false;

    public Hilt_SignInFragment() {
        super();
    }

    @Override
    public final Context getContext() {
        // No host and flag false gives null, e.g. any call before attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Needs a host context, so both attach overloads call it only after their base attach.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix =FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is kept as a fallback for view models Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag flips before injection, so each instance is injected at most once.
        if (!injected) {
            injected = true;
            SignInFragment_GeneratedInjector injector = ((SignInFragment_GeneratedInjector) this.generatedComponent());
            injector.injectSignInFragment((SignInFragment) this);
        }
    }

    // Wraps the inflater so inflated views see the fragment's component context.
    @SuppressWarnings({"unchecked", "CheckReturnValue"})
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Layout-id variant of the constructor; injection is still deferred to attach.
     */
    public Hilt_SignInFragment(Integer layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when reattached to a different activity than the one the wrapper was built for.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SignInFragment_GeneratedInjector injector = ((SignInFragment_GeneratedInjector) this.generatedComponent());
            injector.injectSignInFragment((SignInFragment) this);
        }
    }
}
