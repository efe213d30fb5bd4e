/*
 * Prepares ImportOrderFragment, a bottom sheet dialog, for Hilt by lazily creating a fragment
 * component manager and wrapping the host context and layout inflater so lookups reach that
 * component. generatedComponent, getContext, onAttach and onGetLayoutInflater share
 * componentManager and componentContext. Both onAttach overloads build the context wrapper before
 * touching the component and set the injected flag only once. View model creation goes through a
 * Hilt-aware factory that falls back to the bottom sheet's own factory.
 */
package com.soltezo.app.ui.orderHistory;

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

public abstract class Hilt_ImportOrderFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from the host context when the wrapper is first built; when true, getContext returns
     * the existing wrapper even after the fragment's own context is null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach and never cleared, so the attach work below runs once per instance.
     */
    public boolean injected = false;

    public Hilt_ImportOrderFragment() {
    }

    /**
     * Passes the content layout id straight to the bottom sheet base class.
     */
    public Hilt_ImportOrderFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Checked without the lock first and again while holding it, so two threads racing on the
        // first call still share one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment answers null rather than handing out a wrapper
        // tied to an old host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Created only when absent, so later calls and a second attach reuse the same wrapper.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The androidx base call can call onAttach(Activity) on this object, which is why the
        // injected flag is checked again below.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; the casts only verify the component and fragment types.
            ImportOrderFragment_GeneratedInjector injector = (ImportOrderFragment_GeneratedInjector) generatedComponent();
            ImportOrderFragment fragment = (ImportOrderFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflation call gets a fresh wrapper around the base inflater, so inflated views can
        // reach the fragment's component.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A wrapper from an earlier attach must resolve to the same activity; attaching to a
        // different one fails here instead of reusing a wrapper bound to the old activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; the casts only verify the component and fragment types.
            ImportOrderFragment_GeneratedInjector injector = (ImportOrderFragment_GeneratedInjector) generatedComponent();
            ImportOrderFragment fragment = (ImportOrderFragment) this;
        }
    }
}
