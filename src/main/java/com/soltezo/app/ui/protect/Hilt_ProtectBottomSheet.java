/*
 * Sets up Hilt for the protect bottom sheet on top of ComposeBaseBottomSheetDialog. On the first
 * attach it wraps the base context in a fragment context wrapper and builds the component manager
 * on demand; injection only casts the component to an injector type that declares no methods, so
 * no fields are set. The wrapper is also returned from getContext and used to clone the layout
 * inflater, and ViewModels come from Hilt's fragment factory. The injected flag keeps this
 * first-attach work from repeating.
 */
package com.soltezo.app.ui.protect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.ComposeBaseBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The casts in onAttach require this instance to be a ProtectBottomSheet, and the component to
 * implement ProtectBottomSheet_GeneratedInjector.
 */
public abstract class Hilt_ProtectBottomSheet extends ComposeBaseBottomSheetDialog
        implements GeneratedComponentManager {
    /**
     * Set once, then compared against the activity on later onAttach(Activity) calls.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * False until the first wrapper is made, which makes getContext return null when no base
     * context is present.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_ProtectBottomSheet() {}

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so two threads that both see null cannot each install a
        // manager.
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
        // With the flag false and no base context, returns null; with the flag true, the stored
        // wrapper is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Idempotent: only the first call builds the wrapper and reads the flag.
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default ViewModel factory in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment that already has a context wrapper must be attached to the same activity again.
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // A wrapper bound to a different activity makes this throw IllegalStateException; a first
        // attach, with no wrapper yet, always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initializeComponentContext();
        // AndroidX's onAttach(Context) can call onAttach(Activity), so this flag lets only the
        // first of the two perform the casts.
        if (!injected) {
            injected = true;
            // The injector has no members to inject; the casts only check the component and fragment types.
            ProtectBottomSheet_GeneratedInjector generatedInjector =
                    ((ProtectBottomSheet_GeneratedInjector) this.generatedComponent());
            ProtectBottomSheet injectedFragment = (ProtectBottomSheet) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Creates the wrapper if onAttach(Activity) has not already done so during super.onAttach.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members to inject; the casts only check the component and fragment types.
            ProtectBottomSheet_GeneratedInjector generatedInjector =
                    ((ProtectBottomSheet_GeneratedInjector) this.generatedComponent());
            ProtectBottomSheet injectedFragment = (ProtectBottomSheet) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of itself, so views inflated for this sheet get
        // a context tied to its component.
        return inflater
                .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
