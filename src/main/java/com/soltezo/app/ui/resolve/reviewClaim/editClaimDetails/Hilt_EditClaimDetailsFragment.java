/*
 * Supplies EditClaimDetailsFragment with injection and a wrapped context on top of the
 * resolve-flow base fragment. The first attach builds the context wrapper, creates the fragment
 * component manager on demand, and injects the fragment once via
 * EditClaimDetailsFragment_GeneratedInjector. getContext returns the wrapper, onGetLayoutInflater
 * clones the inflater around a new wrapper, and the view-model factory is routed through the
 * component. The shared injected flag and the once-only wrapper make the two onAttach overloads
 * safe to run in either order.
 */
package com.soltezo.app.ui.resolve.reviewClaim.editClaimDetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.resolve.BaseComposeResolveFlowFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EditClaimDetailsFragment extends BaseComposeResolveFlowFragment implements GeneratedComponentManager {
    /**
     * Created on first need and kept for the fragment's life; getContext returns it in place of
     * the host context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * False until the wrapper is first built, which makes getContext return null whenever the host
     * context is null before then.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so a manager published inside the lock is seen by threads that skip the lock on the
     * fast path.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards injection so it runs on the first attach only, even when both onAttach overloads
     * fire.
     */
    public boolean injected = false;
    public Hilt_EditClaimDetailsFragment() {
    }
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
    public final Context getContext() {
        // Mirrors the plain fragment by returning null when detached; with the fix disabled, the
        // wrapper cached from the first attach is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the component supply view models for this fragment, falling back on the factory
        // from the base class.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once alongside the wrapper; a later change of host context does not refresh
            // either value.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is flipped before the call, so a failing injection is not retried on a later
        // attach.
        if (!injected) {
            injected = true;
            ((EditClaimDetailsFragment_GeneratedInjector)generatedComponent()).injectEditClaimDetailsFragment(((EditClaimDetailsFragment) this));
        }
    }
    @NonNull
    @CallSuper
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew, so inflated views get a context tied to this fragment
        // rather than the bare activity.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Fails the state check when an earlier wrapper points at a different activity than the
        // one now attaching, which is what retaining the fragment across activities would cause.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both overloads inject through the same path; the cast requires the concrete class to be
        // EditClaimDetailsFragment.
        if (!injected) {
            injected = true;
            ((EditClaimDetailsFragment_GeneratedInjector)generatedComponent()).injectEditClaimDetailsFragment(((EditClaimDetailsFragment) this));
        }
    }
}
