/*
 * Wires ResolveCenterFragment, a BaseRouteFragment, into Hilt. Control enters through onAttach:
 * initializeComponentContext records a fragment-bound wrapper of the host context plus the
 * getContext-fix flag, and generatedComponent supplies the component that injects the subclass
 * through ResolveCenterFragment_GeneratedInjector at most once per instance. The state these steps
 * share, componentContext, componentManager and injected, is set once and never cleared, so later
 * getContext, inflater and view-model calls reuse it.
 */
package com.soltezo.app.ui.resolve;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ResolveCenterFragment extends BaseRouteFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  public boolean injected = false;

  /**
   * Hands the layout id to BaseRouteFragment.
   */
  public Hilt_ResolveCenterFragment(Integer layoutId) {
    super(layoutId);
  }

  public Hilt_ResolveCenterFragment() {
  }

  @Deprecated
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext, so it is null on the first attach and the check
    // passes.
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
      wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ResolveCenterFragment_GeneratedInjector) generatedComponent()).injectResolveCenterFragment((ResolveCenterFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      // Reached only when neither overload has injected yet; the flag is flipped first, so an
      // attach that follows skips injection.
      injected = true;
      ((ResolveCenterFragment_GeneratedInjector) generatedComponent()).injectResolveCenterFragment((ResolveCenterFragment) this);
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Reads super.getContext() directly, since this class's getContext calls back into this
      // method and would recurse while the wrapper is still null.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so that views inflated for this fragment get a context wrapper bound to it, leaving
    // the host's inflater as it is.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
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
    // Only the manager is created here; getting the component itself is left to
    // FragmentComponentManager.
    return componentManager.generatedComponent();
  }
}
