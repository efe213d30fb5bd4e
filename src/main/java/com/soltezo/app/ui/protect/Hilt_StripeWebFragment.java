/*
 * Adds Hilt injection to a web fragment on top of BaseRouteFragment. Whichever onAttach overload
 * runs first builds a fragment context wrapper from the base context, then casts the component,
 * created by a lazily built manager, to the web fragment's injector and injects once. That wrapper
 * then backs getContext and the layout inflater, and ViewModels use Hilt's factory. Two
 * constructors let the subclass choose whether to pass a layout id to the base route fragment.
 */
package com.soltezo.app.ui.protect;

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

/**
 * Only a StripeWebFragment instance passes the casts in onAttach; any other instance throws
 * ClassCastException.
 */
public abstract class Hilt_StripeWebFragment extends BaseRouteFragment
        implements GeneratedComponentManager {
    /**
     * Null until the first attach, then reused for the life of the instance.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so that threads reading it outside the lock see it only once it is fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Used when the subclass passes no layout id.
     */
    public Hilt_StripeWebFragment() {
        super();
    }

    /**
     * Passes layoutId unchanged to BaseRouteFragment's constructor.
     */
    public Hilt_StripeWebFragment(Integer layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: locks only while no manager exists, and rechecks inside the lock
        // so only one manager is ever stored.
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
        // While the flag is false, a fragment with no base context gets null; once it is true, the
        // earlier wrapper comes back instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call does work, so the wrapper from the first attach survives later ones.
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built from the superclass default and becomes the fragment's
        // default ViewModel factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment that already has a context wrapper must be attached to the same activity again.
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Throws IllegalStateException if the fragment, already wrapped, is attached to a
        // different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initializeComponentContext();
        // Set before injecting so the other onAttach overload, if it also runs, skips injection.
        if (!injected) {
            injected = true;
            ((StripeWebFragment_GeneratedInjector) this.generatedComponent()).
                injectStripeWebFragment((StripeWebFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Returns at once if super.onAttach already created the wrapper through
        // onAttach(Activity).
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((StripeWebFragment_GeneratedInjector) this.generatedComponent()).
                injectStripeWebFragment((StripeWebFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get the wrapped context and so the fragment's
        // component.
        return inflater
                .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
