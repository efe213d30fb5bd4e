/*
 * Prepares a resolve-flow fragment for Hilt injection during attach. The host context is first set
 * by super.onAttach and is then wrapped once by initializeComponentContext. generatedComponent
 * lazily creates the FragmentComponentManager, whose component injects the
 * DidYourPackageArriveFragment a single time, guarded by injected. Afterwards, getContext and the
 * layout inflater expose the wrapper rather than the host context, and
 * getDefaultViewModelProviderFactory delegates to Hilt's fragment factory around the inherited
 * one.
 */
package com.soltezo.app.ui.resolve.claimBlocking.didYourPackageArrive;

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

public abstract class Hilt_DidYourPackageArriveFragment
    extends BaseComposeResolveFlowFragment implements GeneratedComponentManager {
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // If an earlier attach already made a wrapper, its activity must be the one passed here;
    // otherwise checkState throws rather than reuse the retained fragment.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The flag makes member injection happen at most once, even when attach repeats or both
    // overloads are invoked.
    if (!injected) {
      injected = true;
      DidYourPackageArriveFragment_GeneratedInjector injector =
          (DidYourPackageArriveFragment_GeneratedInjector) generatedComponent();
      injector.injectDidYourPackageArriveFragment((DidYourPackageArriveFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      DidYourPackageArriveFragment_GeneratedInjector injector =
          (DidYourPackageArriveFragment_GeneratedInjector) generatedComponent();
      injector.injectDidYourPackageArriveFragment((DidYourPackageArriveFragment) this);
    }
  }

  public final void initializeComponentContext() {
    // A null check makes this idempotent: the first successful call fixes both the wrapper and the
    // disable flag.
    if (componentContext == null) {
      componentContext =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a fragment wrapper, so views inflated here resolve against the
    // fragment's component context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // With the fix active, a fragment without a host context reports null; only when the fix is
    // disabled does it reach the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The manager is created lazily under a lock, with a recheck inside it; volatile publishes the
    // finished object to threads that read it without locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
