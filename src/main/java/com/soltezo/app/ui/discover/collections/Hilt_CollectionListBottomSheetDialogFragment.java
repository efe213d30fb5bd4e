/*
 * Wires dependency injection into a bottom sheet dialog fragment. Attaching wraps the base context
 * in a fragment-bound FragmentContextWrapper. Then, guarded by the injected flag, it fetches the
 * lazily created component and passes this instance, cast to
 * CollectionListBottomSheetDialogFragment, to its injector. Later getContext calls return that
 * wrapper, inflaters are cloned onto a new wrapper, and ViewModel creation goes through
 * DefaultViewModelFactories.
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

public abstract class Hilt_CollectionListBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    /**
     * Final per-instance monitor that only the creation of componentManager locks on.
     */
    public final Object componentManagerLock;
    /**
     * Taken from the base context when the wrapper is first built; when true, getContext skips its
     * null-context check.
     */
    public boolean disableGetContextFix;
    public boolean injected;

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
        // Example: after detach the base context is null, so with the flag false the caller gets
        // null rather than the kept wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * Forwards the layout id to BottomSheetDialogFragment; both constructors set up the lock and
     * clear injected.
     */
    public Hilt_CollectionListBottomSheetDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public Hilt_CollectionListBottomSheetDialogFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read is the fast path; the locked re-check stops a second manager from
        // replacing one another thread just set.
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
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // injected is set before calling the injector, and the cast fails if the concrete class is
        // not CollectionListBottomSheetDialogFragment.
        this.injected = true;
        ((CollectionListBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectCollectionListBottomSheetDialogFragment((CollectionListBottomSheetDialogFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the base inflater in a new fragment-bound context wrapper, so views
        // inflated by this fragment see that wrapper.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // The existing wrapper's activity must be the one now passed in; a null wrapper means a
        // first attach and passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CollectionListBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectCollectionListBottomSheetDialogFragment((CollectionListBottomSheetDialogFragment) this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
