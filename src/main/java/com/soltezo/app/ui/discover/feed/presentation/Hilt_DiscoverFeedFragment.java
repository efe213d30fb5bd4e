/*
 * Adds Hilt injection on top of BaseDiscoverFragment for the feed screen. Attaching builds a
 * context wrapper and a lazily created component, then calls the injector exactly once through the
 * injected flag. getContext and onGetLayoutInflater return contexts bound to that component, and
 * getDefaultViewModelProviderFactory wraps the base factory with the same component.
 */
package com.soltezo.app.ui.discover.feed.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.discover.BaseDiscoverFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DiscoverFeedFragment extends BaseDiscoverFragment implements GeneratedComponentManager {
  /**
   * Built once from the host context and reused for the fragment's lifetime.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Published through a volatile write so that other threads never see a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before calling the injector so that the overload running second skips injection.
   */
  public boolean injected = false;

  public Hilt_DiscoverFeedFragment() {
  }

  /**
   * Only one manager is ever created, even when several threads race here.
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
   * Returns null once detached unless the get-context fix flag is disabled, in which case it hands
   * back the wrapper kept from the earlier attach.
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
      ((DiscoverFeedFragment_GeneratedInjector) generatedComponent()).injectDiscoverFeedFragment((DiscoverFeedFragment) this);
    }
  }

  /**
   * Rejects reattachment to an activity other than the one the existing wrapper was built from.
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
      ((DiscoverFeedFragment_GeneratedInjector) generatedComponent()).injectDiscoverFeedFragment((DiscoverFeedFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(cloned, this));
  }

  /**
   * The base factory is passed in as a fallback for view models the component does not provide.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
