/*
 * Sets up Hilt injection for a dialog fragment: on attach it wraps the host context, builds the
 * fragment component once and injects the concrete AddCollectionDialogFragment a single time. The
 * component comes from generatedComponent and the wrapped context from initializeComponentContext,
 * and both are reused on later calls. getContext and the layout inflater hand out the wrapped
 * context, and the view model factory goes through Hilt's default factories.
 */
package com.soltezo.app.ui.discover.collections;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AddCollectionDialogFragment extends DialogFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;
    /**
     * Volatile so a thread that sees it non-null also sees a fully built manager, which the
     * double-checked lock in generatedComponent relies on.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the inject call so a second attach, or the other onAttach overload, skips
     * injection.
     */
    public boolean injected = false;

    public Hilt_AddCollectionDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public Hilt_AddCollectionDialogFragment() {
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedActivity = componentContext;
        // Throws IllegalStateException if an earlier attach wrapped a different activity; the
        // first attach passes since componentContext is still null.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast below fails with ClassCastException unless the runtime class is
        // AddCollectionDialogFragment or a subclass of it.
        if (!injected) {
            injected = true;
            ((AddCollectionDialogFragment_GeneratedInjector) this.generatedComponent())
                    .injectAddCollectionDialogFragment((AddCollectionDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((AddCollectionDialogFragment_GeneratedInjector) this.generatedComponent())
                    .injectAddCollectionDialogFragment((AddCollectionDialogFragment) this);
        }
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, from the context of the first attach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null, and unless the fix is disabled this returns null
        // instead of the wrapper kept from the earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt context wrapper rather than the plain
        // host context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
