/*
 * Gives PoweredByRouteDialog, a plain dialog fragment, its Hilt wiring. Attaching creates a
 * wrapper around the host context once, creates the component manager on first use, and performs
 * injection a single time. The overridden getContext, inflater and view model factory all route
 * through that wrapper, so views and view models built for the dialog can reach its component.
 */
package com.soltezo.app.ui.poweredbyroute.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PoweredByRouteDialog extends DialogFragment implements GeneratedComponentManager {
  /**
   * Cached context wrapper; stays null until the first attach or getContext call and is never
   * rebuilt afterwards.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so a manager published inside the lock is seen by threads that read it without
   * locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Constructor for subclasses to call.
   */
  public Hilt_PoweredByRouteDialog() {
  }

  /**
   * Constructor for subclasses to call.
   */
  public Hilt_PoweredByRouteDialog(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Returns null while detached unless the flag turned the fix off, in which case the cached
    // wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @Nullable
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper around the inflater's context, so views inflated for the dialog find its
    // component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when nothing is cached, or when the cached wrapper belongs to
    // this same activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory serves view models it knows and delegates the rest to the default factory
    // passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // First check avoids locking after creation; the second, inside the lock, stops a racing
    // thread from creating another manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken once, when the wrapper is first built.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private void inject() {
    if (!injected) {
      // Flipped first so repeated onAttach calls skip injection.
      injected = true;
      // The injector declares no members; the casts still check the component and the dialog type.
      PoweredByRouteDialog_GeneratedInjector injector = (PoweredByRouteDialog_GeneratedInjector) this.generatedComponent();
      PoweredByRouteDialog dialog = (PoweredByRouteDialog) this;
      injector.getClass();
    }
  }
}
