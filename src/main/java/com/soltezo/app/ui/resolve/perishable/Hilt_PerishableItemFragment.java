/*
 * Provides dependency injection for PerishableItemFragment, the concrete subclass it casts itself
 * to. On attach it builds one context wrapper, creates the component manager on demand and injects
 * a single time, whichever onAttach overload gets there first. Afterwards getContext and
 * onGetLayoutInflater hand out wrapped contexts.
 */
package com.soltezo.app.ui.resolve.perishable;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.resolve.BaseResolveFlowFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PerishableItemFragment extends BaseResolveFlowFragment implements GeneratedComponentManager {
  /**
   * Double-checked under componentManagerLock, so only one manager is ever built; volatile means a
   * thread that sees non-null also sees a finished manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  /**
   * Guards injection, because one attach can pass through both onAttach overloads and the first
   * one sets this.
   */
  public boolean injected = false;

  /**
   * Gets the component for this fragment, creating its manager lazily.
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

  // Returns the wrapped context, or null once detached unless the fix is disabled.
  @Override
  public final Context getContext() {
    // A null base context means the fragment is detached, and the stale wrapper is withheld unless
    // the flag read during setup turns this off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public final void initializeComponentContext() {
    // Runs once per instance and needs super.onAttach to have run so the base context exists.
    if (componentContext == null) {
      Context contextSuper = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(contextSuper, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the superclass factory, wrapped so view models can be supplied by this
    // fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((PerishableItemFragment_GeneratedInjector) generatedComponent()).injectPerishableItemFragment(((PerishableItemFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a new wrapper, so views it inflates see this fragment as their context.
    return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching while a wrapper is already set is allowed only to the same activity; a different
    // activity fails this check.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((PerishableItemFragment_GeneratedInjector) generatedComponent()).injectPerishableItemFragment(((PerishableItemFragment) this));
    }
  }
}
