/*
 * Gives VerifyEmailFragment Hilt field injection, so the instance must really be a
 * VerifyEmailFragment for the injector cast to succeed. Attaching wraps the host context through
 * initializeComponentContext, then asks generatedComponent for the fragment component, which is
 * built once behind a lock and injects the fragment once. getContext, the layout inflater and the
 * default ViewModel factory use the same wrapper, so their users can reach fragment-scoped
 * bindings. Reattaching to a different activity fails the check in onAttach(Activity).
 */
package com.soltezo.app.ui.emailConnection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_VerifyEmailFragment extends BaseRouteFragment implements GeneratedComponentManager<Object> {
    /**
     * Holds the context wrapper made on first attach or on the first getContext call, and this
     * class never clears it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile, which makes publishing the manager across threads work with the lock-free first
     * check.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injection so that it runs once even when both attach callbacks fire for the same
     * attach.
     */
    public boolean injected = false;

    public Hilt_VerifyEmailFragment() {
        super();
    }

    /**
     * Forwards the layout resource to the base route fragment as given.
     */
    public Hilt_VerifyEmailFragment(@LayoutRes Integer contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Only the thread that finds the field still null while holding the lock creates the manager;
     * later calls skip the lock entirely.
     */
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

    /**
     * Puts Hilt's ViewModel factory in front of the base factory, which still handles ViewModels
     * that Hilt does not build.
     */
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null before attach or after detach, unless the host flag disables that; otherwise it
     * returns the wrapper, created if absent.
     */
    @Nullable
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Copied from the host context the first time the wrapper is made, so it reads false until
     * then.
     */
    public boolean disableGetContextFix;

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        initializeComponentContext();
        if (!injected) {
            // The injector method populates the injected members of this VerifyEmailFragment
            // through the fragment component.
            injected = true;
            ((VerifyEmailFragment_GeneratedInjector) generatedComponent()).injectVerifyEmailFragment((VerifyEmailFragment) this);
        }
    }

    /**
     * Cloning with a wrapped context makes views inflated by this fragment resolve to its
     * component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
        // If an earlier attach already built a wrapper, the activity it wraps must be the one
        // attaching now; otherwise the state check fails.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((VerifyEmailFragment_GeneratedInjector) generatedComponent()).injectVerifyEmailFragment((VerifyEmailFragment) this);
        }
    }
}
