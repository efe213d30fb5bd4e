/*
 * Hooks a ShippingIssueFragment into Dagger Hilt: on attach it wraps the host context, lazily
 * builds a FragmentComponentManager and has the component inject the ShippingIssueFragment
 * subclass once. getContext, onGetLayoutInflater and the default ViewModel factory then all hand
 * out objects tied to that component. The wrapper reads the superclass context, so it is only
 * built after super.onAttach has run.
 */
package com.soltezo.app.ui.resolve.shippingIssue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.resolve.BaseResolveFlowFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ShippingIssueFragment extends BaseResolveFlowFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    // Generated Component
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock keeps two threads from each creating one.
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
    public final Context getContext() {
        // Before attach or after detach the superclass context is null, so with the flag at its
        // default false this returns null, just as an unwrapped fragment would.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper context makes views inflated here carry the
        // fragment's component context instead of the bare host context.
        return inflater
                .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // Set before injecting, so injection happens at most once even if both onAttach
            // overloads run or the fragment is attached again; the casts require the component to
            // implement ShippingIssueFragment_GeneratedInjector and this object to be a
            // ShippingIssueFragment.
            injected = true;
            ((ShippingIssueFragment_GeneratedInjector) generatedComponent())
                    .injectShippingIssueFragment(((ShippingIssueFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentContext = this.componentContext;
        // Reattaching to a different activity fails here, because the cached wrapper still points
        // at the old one.
        Preconditions.checkState(currentContext == null
                        || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ShippingIssueFragment_GeneratedInjector) generatedComponent())
                    .injectShippingIssueFragment(((ShippingIssueFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
