/*
 * Adds Hilt field injection to ProviderWalkthroughFragment, the concrete subclass this instance is
 * cast to when injecting. When the fragment attaches, initializeComponentContext wraps the host
 * context, and the fragment component, created lazily under a lock, injects the fragment once,
 * guarded by the injected flag. getContext, the layout inflater and the default ViewModel factory
 * all use that component's wrapper, so objects created through them can reach fragment bindings.
 * The check in onAttach(Activity) ties the fragment to a single activity.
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

public abstract class Hilt_ProviderWalkthroughFragment extends BaseRouteFragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by initializeComponentContext; once set, this class keeps the same wrapper
     * for the fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Declared volatile so that the first, unlocked null check in generatedComponent never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped before the injector runs, so whichever onAttach overload runs first injects and the
     * other skips.
     */
    public boolean injected = false;

    public Hilt_ProviderWalkthroughFragment() {
        super();
    }

    /**
     * Hands the layout resource straight to the base route fragment.
     */
    public Hilt_ProviderWalkthroughFragment(@LayoutRes Integer contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from replacing
     * a manager that another thread just created.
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
     * Lets Hilt build ViewModels requested from this fragment and hands any other request to the
     * base factory.
     */
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * With no host context this returns null, unless the host flag turned that check off; once
     * attached it returns the lazily built wrapper.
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
     * Read from the host context when the wrapper is first created; it stays false before that.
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
            // Casting the component to this screen's injector interface lets it fill the fields of
            // ProviderWalkthroughFragment.
            injected = true;
            ((ProviderWalkthroughFragment_GeneratedInjector) generatedComponent()).injectProviderWalkthroughFragment((ProviderWalkthroughFragment) this);
        }
    }

    /**
     * The cloned inflater carries a fragment-aware context, so views it inflates can look up this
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
        // The check passes on the first attach, when there is no wrapper yet, or when the existing
        // wrapper's activity equals the new activity, so a retained fragment moved to a new
        // activity fails here.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ProviderWalkthroughFragment_GeneratedInjector) generatedComponent()).injectProviderWalkthroughFragment((ProviderWalkthroughFragment) this);
        }
    }
}
