/*
 * Wires HelpIsOnTheWayFragment into Hilt's fragment component. The first attach wraps the host
 * context in a fragment-bound wrapper, then injects the fragment through the lazily built
 * component. getContext and the layout inflater hand out that wrapper, and the default ViewModel
 * factory is wrapped for Hilt.
 */
package com.soltezo.app.ui.resolve.claimBlocking.helpIsOnTheWay;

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

public abstract class Hilt_HelpIsOnTheWayFragment extends BaseComposeResolveFlowFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Created at most once under componentManagerLock; volatile so the first, unlocked null check in
   * generatedComponent sees a fully built instance.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting so a reattach, or the second onAttach overload, never repeats injection.
   */
  public boolean injected = false;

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
   * Returns null while detached unless the host's flag disables that check; otherwise returns the
   * wrapper, building it on first use.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * The cloned inflater gives inflated views the fragment-bound wrapper as their context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((HelpIsOnTheWayFragment_GeneratedInjector) generatedComponent()).injectHelpIsOnTheWayFragment((HelpIsOnTheWayFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Runs before initializeComponentContext: an existing wrapper tied to a different Activity
    // means the fragment was retained across hosts, so checkState fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((HelpIsOnTheWayFragment_GeneratedInjector) generatedComponent()).injectHelpIsOnTheWayFragment((HelpIsOnTheWayFragment) this);
    }
  }

  /**
   * Hands the superclass factory over as the delegate for view models that Hilt does not build.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
