/*
 * Adds Hilt dependency injection to the support fragment on top of ComposeBaseFragment. On the
 * first attach, through either onAttach overload, it wraps the host context in a fragment context
 * wrapper, gets the component from a lazily built component manager and injects the fragment once,
 * guarded by the injected flag. getContext and onGetLayoutInflater hand out that wrapper instead
 * of the plain context, and the default ViewModel factory is routed through Hilt. The component
 * manager is created under a lock; the context fields are not.
 */
package com.soltezo.app.ui.profile.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.ComposeBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The casts in onAttach throw ClassCastException if this instance is not a SupportFragment.
 */
public abstract class Hilt_SupportFragment extends ComposeBaseFragment
        implements GeneratedComponentManager {
    /**
     * Null until the first attach, or the first getContext call that gets past the null check;
     * after that the same wrapper is reused.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread only once it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stays false until initializeComponentContext reads it from the base context, so before that
     * getContext returns null whenever there is no base context.
     */
    public boolean disableGetContextFix;
    /**
     * Set before injecting so a second onAttach call on the same instance skips injection.
     */
    public boolean injected = false;

    public Hilt_SupportFragment() {}

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once a manager exists, and the
        // inner one stops two threads that both saw null from each creating one.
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
        // If the flag is set, a fragment whose base context is gone falls through and returns the
        // wrapper it made earlier instead of null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Runs its body only once per instance, so later attaches keep the first wrapper, which
        // the same-activity check in onAttach(Activity) compares against.
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives Hilt's fragment factory the superclass default factory, and uses the result
        // whenever a ViewModel is requested without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment that already has a context wrapper must be attached to the same activity again.
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Attaching again to the same activity passes; attaching to a different activity after a
        // wrapper exists throws IllegalStateException with this message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initializeComponentContext();
        // AndroidX's onAttach(Context) can call this overload, so whichever runs first injects and
        // the other finds the flag already set.
        if (!injected) {
            injected = true;
            ((SupportFragment_GeneratedInjector) generatedComponent())
                    .injectSupportFragment((SupportFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If super.onAttach already ran onAttach(Activity), the wrapper exists and injected is
        // true, so both steps here do nothing.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SupportFragment_GeneratedInjector) generatedComponent())
                    .injectSupportFragment((SupportFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper of it, so views inflated for this fragment get a
        // context tied to the fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
