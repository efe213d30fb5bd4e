/*
 * Connects ConfirmTrackingNumberFragment, built on BaseComposeResolveFlowFragment, to Hilt
 * dependency injection. Attaching wraps the host context once in a FragmentContextWrapper and
 * creates a FragmentComponentManager on first demand. The manager's component is cast to
 * ConfirmTrackingNumberFragment_GeneratedInjector and used to inject the subclass, guarded to run
 * once. getContext, the inflater and the default ViewModel factory then return Hilt-aware objects
 * tied to that same component.
 */
package com.soltezo.app.ui.resolve.claimBlocking.confirmTrackingNumber;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.resolve.BaseComposeResolveFlowFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ConfirmTrackingNumberFragment extends BaseComposeResolveFlowFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;
  public boolean disableGetContextFix;

  /**
   * Returns the generated component used for member injection.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentManagerLock: the volatile read skips the lock once a
    // manager exists, and the locked recheck stops two threads from both creating one.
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
    // While detached, the base context is null and so is the result. The only exception is when
    // the flag, false until initializeComponentContext runs, disables this check.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is created on the first call only. Later attaches keep it, and they keep the
      // flag value read from that first base context.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory go through Hilt's fragment factory, which
    // layers over the superclass default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Injection can be reached from both attach overloads during one attach; the flag ensures it
    // runs just once per instance.
    if (!injected) {
      injected = true;
      ((ConfirmTrackingNumberFragment_GeneratedInjector) generatedComponent()).injectConfirmTrackingNumberFragment(((ConfirmTrackingNumberFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a Hilt wrapper of its own context, so views it inflates for this
    // fragment can reach the fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The existing wrapper and component are kept for the fragment's life, so any later attach
    // must use the activity the wrapper was built on; otherwise checkState throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ConfirmTrackingNumberFragment_GeneratedInjector) generatedComponent()).injectConfirmTrackingNumberFragment(((ConfirmTrackingNumberFragment) this));
    }
  }
}
