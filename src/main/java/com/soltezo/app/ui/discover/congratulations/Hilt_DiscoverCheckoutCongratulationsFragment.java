/*
 * Connects a route fragment to Hilt injection. On first attach it wraps the host context, creates
 * the fragment's component lazily, casts the component to the injector interface and injects the
 * concrete subclass. getContext, the layout inflater and the ViewModel factory all work through
 * that same component. The wrapper is built only once, so later calls reuse the context from the
 * first attach.
 */
package com.soltezo.app.ui.discover.congratulations;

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

public abstract class Hilt_DiscoverCheckoutCongratulationsFragment extends BaseRouteFragment
    implements GeneratedComponentManager {
  /**
   * Null until the first attach, or until getContext runs while a host exists.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stops a second injection when both onAttach overloads run for one attach, and on any later
   * reattach.
   */
  public boolean injected = false;

  public Hilt_DiscoverCheckoutCongratulationsFragment() {
    super();
  }

  public Hilt_DiscoverCheckoutCongratulationsFragment(
      Integer layoutId) {
    super(layoutId);
  }

  /**
   * Double-checked locking: only the first caller creates the manager, and later callers skip the
   * lock.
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
   * Example: after detach, super.getContext() is null, so this returns null while
   * disableGetContextFix is false and returns the kept wrapper when it is true.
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
      ((DiscoverCheckoutCongratulationsFragment_GeneratedInjector) generatedComponent()).injectDiscoverCheckoutCongratulationsFragment((DiscoverCheckoutCongratulationsFragment) this);
    }
  }

  /**
   * Throws if a wrapper already exists for a different activity, as happens when a retained
   * instance is attached to a new host.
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
      ((DiscoverCheckoutCongratulationsFragment_GeneratedInjector) generatedComponent()).injectDiscoverCheckoutCongratulationsFragment((DiscoverCheckoutCongratulationsFragment) this);
    }
  }

  /**
   * Views inflated through the cloned inflater get a context that can reach this fragment's
   * component.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(cloned, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
