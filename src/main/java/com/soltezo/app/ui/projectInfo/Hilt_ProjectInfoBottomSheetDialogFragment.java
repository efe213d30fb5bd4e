/*
 * Adds Hilt injection to the project info bottom sheet on top of BaseRouteBottomSheetDialog.
 * Whichever onAttach overload runs first wraps the base context in a fragment context wrapper,
 * then casts the component from a lazily created manager to the project info injector and injects
 * the sheet once. getContext and the layout inflater then use that wrapper, so lookups through
 * them reach the fragment's component, and ViewModels come from Hilt's factory. Only the manager's
 * creation is locked.
 */
package com.soltezo.app.ui.projectInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Only a ProjectInfoBottomSheetDialogFragment instance passes the casts in onAttach; any other
 * subclass instance throws ClassCastException there.
 */
public abstract class Hilt_ProjectInfoBottomSheetDialogFragment extends BaseRouteBottomSheetDialog
        implements GeneratedComponentManager {
    /**
     * Created on the first attach and kept for the life of the instance; onAttach(Activity) checks
     * later attaches against it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Written inside the lock and read without it, so it must be volatile for the fast-path read
     * to be reliable.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Defaults to false, meaning getContext returns null while the sheet has no base context.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_ProjectInfoBottomSheetDialogFragment() {}

    @Override
    public final Object generatedComponent() {
        // The first check skips locking on every later call; the second, under the lock, stops a
        // racing thread from replacing a manager another thread just set.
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
        // Example: a detached sheet with the flag false returns null; with the flag true it
        // returns the wrapper built during an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Guarded so a second attach keeps the original wrapper instead of replacing it.
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context the wrapper was built from.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is built from the superclass's default factory, and it becomes the
        // default for ViewModels this sheet requests.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment that already has a context wrapper must be attached to the same activity again.
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when a wrapper exists and its activity differs from the one
        // being attached.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initializeComponentContext();
        // The flag stops a repeat injection when both onAttach overloads run during one attach.
        if (!injected) {
            injected = true;
            ((ProjectInfoBottomSheetDialogFragment_GeneratedInjector) this.generatedComponent()).
                injectProjectInfoBottomSheetDialogFragment((ProjectInfoBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Does nothing if the wrapper already exists, as it does when super.onAttach has gone
        // through onAttach(Activity).
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ProjectInfoBottomSheetDialogFragment_GeneratedInjector) this.generatedComponent()).
                injectProjectInfoBottomSheetDialogFragment((ProjectInfoBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper of the original, so inflated views see the sheet's
        // component.
        return inflater
                .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
