/*
 * Adds Hilt injection to the merchant order history route fragment. The first attach wraps the
 * host context, creates the component on demand and injects MerchantOrderHistoryFragment once. The
 * wrapper, the inflater clone and the ViewModel factory all rely on that one component. Both
 * onAttach overloads share the same steps, so whichever runs first does the injection.
 */
package com.soltezo.app.ui.discover.merchant;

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

public abstract class Hilt_MerchantOrderHistoryFragment extends BaseRouteFragment
    implements GeneratedComponentManager {
  /**
   * Null until first initialized, then fixed to the first host's context.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so that the null check outside the lock sees a complete manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Prevents a repeat injection when both overloads run or the fragment attaches again.
   */
  public boolean injected = false;

  public Hilt_MerchantOrderHistoryFragment() {
    super();
  }

  /**
   * Forwards the layout id to BaseRouteFragment.
   */
  public Hilt_MerchantOrderHistoryFragment(Integer layoutId) {
    super(layoutId);
  }

  /**
   * Double-checked locking, so only the first call pays for synchronization.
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

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * If no host is attached and the fix flag is not disabled, this gives null; otherwise it gives
   * the lazily built wrapper.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((MerchantOrderHistoryFragment_GeneratedInjector) generatedComponent()).injectMerchantOrderHistoryFragment((MerchantOrderHistoryFragment) this);
    }
  }

  /**
   * Throws when an existing wrapper points at a different activity, which catches retained
   * instances reused across hosts.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((MerchantOrderHistoryFragment_GeneratedInjector) generatedComponent()).injectMerchantOrderHistoryFragment((MerchantOrderHistoryFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(cloned, this));
  }

  /**
   * Wraps the base factory so that component-provided view models are created, with other view
   * models falling back to the base.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
