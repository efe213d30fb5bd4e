/*
 * Gives a bottom sheet dialog fragment dependency injection through a FragmentComponentManager
 * that is built on first use. On attach, the host context is wrapped once, and then the component
 * is fetched and asked to inject the concrete CollectionDetailsBottomSheetDialog, at most once per
 * instance. getContext and onGetLayoutInflater hand out wrapped contexts, and the ViewModel
 * factory is routed through DefaultViewModelFactories.
 */
package com.soltezo.app.ui.discover.collections;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CollectionDetailsBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built lazily in generatedComponent; volatile so other threads see the finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean disableGetContextFix;
    /**
     * Shared by both onAttach overloads, so injection happens at most once even if both run.
     */
    public boolean injected;

    /**
     * Only the first call made while componentContext is null builds the wrapper and reads the
     * flag; later calls change nothing.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null, and null is returned then unless
        // disableGetContextFix is true.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public Hilt_CollectionDetailsBottomSheetDialog(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public Hilt_CollectionDetailsBottomSheetDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids locking once the manager exists, and the
        // inner test keeps two racing threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        Object componentManager =
                this.componentManager.generatedComponent();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so super.getContext() is set when the wrapper is built from it.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CollectionDetailsBottomSheetDialog_GeneratedInjector) generatedComponent()).injectCollectionDetailsBottomSheetDialog((CollectionDetailsBottomSheetDialog) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails if a wrapper already exists for a different activity, meaning this same instance
        // was attached to a new host.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CollectionDetailsBottomSheetDialog_GeneratedInjector) generatedComponent()).injectCollectionDetailsBottomSheetDialog((CollectionDetailsBottomSheetDialog) this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's factory and this fragment to DefaultViewModelFactories and
        // returns the factory it builds.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
