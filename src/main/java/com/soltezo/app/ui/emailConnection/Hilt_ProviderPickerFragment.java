/*
 * Wires Hilt field injection into ProviderPickerFragment, which must be the concrete subclass
 * because the instance is cast to it. On attach, initializeComponentContext wraps the host
 * context, and the injected flag lets the lazily built fragment component inject the fragment at
 * most once. getContext, the layout inflater and the default ViewModel factory all go through that
 * component's context wrapper, so objects made from them can reach the fragment's bindings. A
 * fragment may attach to only one activity over its lifetime.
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

public abstract class Hilt_ProviderPickerFragment extends BaseRouteFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initializeComponentContext and returned by getContext; nothing in this class
     * sets it back to null.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so the two onAttach overloads, which may both run for one attach,
     * inject only once.
     */
    public boolean injected = false;

    public Hilt_ProviderPickerFragment() {
        super();
    }

    /**
     * Passes the layout resource unchanged to the base route fragment.
     */
    public Hilt_ProviderPickerFragment(@LayoutRes Integer contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Double-checked locking: two threads that both see null take the lock in turn, and only the
     * first creates the manager.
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
     * Wraps the base factory so ViewModels requested here can be built by Hilt, with the base
     * factory used for the rest.
     */
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * While detached this returns null, unless the host flag disables that check; otherwise it
     * returns the wrapper, building it on first use.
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
     * Stays false until the first wrapper is built, then holds the flag read from the host
     * context.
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
            // The cast succeeds only for a ProviderPickerFragment, and the component fills that
            // fragment's injected fields.
            injected = true;
            ((ProviderPickerFragment_GeneratedInjector) generatedComponent()).injectProviderPickerFragment((ProviderPickerFragment) this);
        }
    }

    /**
     * Clones the inflater with a fragment-aware wrapper so that views inflated here can reach this
     * fragment's component.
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
        // A wrapper left from an earlier attach must belong to this activity, so a reattach to a
        // different activity fails the check rather than reusing old bindings.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ProviderPickerFragment_GeneratedInjector) generatedComponent()).injectProviderPickerFragment((ProviderPickerFragment) this);
        }
    }
}
