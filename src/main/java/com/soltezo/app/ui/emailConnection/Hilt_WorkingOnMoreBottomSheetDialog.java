/*
 * Brings Hilt field injection to WorkingOnMoreBottomSheetDialog, a bottom-sheet route dialog; the
 * instance is cast to that subclass to inject it. On attach, the host context is wrapped, and the
 * dialog's component, lazily created under a lock, injects the dialog once, guarded by the
 * injected flag. getContext, the layout inflater and the default ViewModel factory all hand out
 * the component's wrapper or route through it. A dialog may attach to only one activity.
 */
package com.soltezo.app.ui.emailConnection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WorkingOnMoreBottomSheetDialog extends BaseRouteBottomSheetDialog implements GeneratedComponentManager<Object> {
    /**
     * Built by initializeComponentContext on first need and then kept for the dialog's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile so that a reader outside the lock sees either null or a finished manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set ahead of the injector call, so injection runs once across both onAttach overloads.
     */
    public boolean injected = false;

    /**
     * Lazily creates one component manager per dialog; the locked recheck avoids creating a second
     * one when threads race.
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
     * Routes ViewModel requests through Hilt first and passes any others to the base factory.
     */
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Reports null when the dialog has no host, unless the host flag says otherwise, and otherwise
     * returns the wrapper.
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
     * Takes its value from the host context when the wrapper is made, and is false before that.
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
        // Fills the injected fields of WorkingOnMoreBottomSheetDialog, using this dialog's
        // component cast to its injector.
        if (!injected) {
            injected = true;
            ((WorkingOnMoreBottomSheetDialog_GeneratedInjector) generatedComponent()).injectWorkingOnMoreBottomSheetDialog((WorkingOnMoreBottomSheetDialog) this);
        }
    }

    /**
     * The inflater is cloned with a wrapped context so that inflated views can reach the dialog's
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
        // Rejects an attach to an activity other than the one behind the existing wrapper, which
        // would mean the dialog was kept across activities.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((WorkingOnMoreBottomSheetDialog_GeneratedInjector) generatedComponent()).injectWorkingOnMoreBottomSheetDialog((WorkingOnMoreBottomSheetDialog) this);
        }
    }
}
