/*
 * Wires the order-search Compose fragment into Hilt. The host context gets a fragment wrapper on
 * attach, and a lazily created component injects the subclass once through its injector interface.
 * The same wrapper is returned from getContext and used for inflation, and ViewModels come from a
 * Hilt factory built on the inherited one.
 */
package com.soltezo.app.ui.orderSearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.ComposeBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrderSearchFragment extends ComposeBaseFragment implements
    GeneratedComponentManager {
  /**
   * Stays null until a context is available, then holds the wrapper that getContext returns.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Defaults to false, so getContext returns null while detached unless the host turns the check
   * off.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_OrderSearchFragment() {
  }

  /**
   * The lock is taken only while the manager is still null. The second check inside it keeps
   * creation to a single instance under concurrent calls.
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

  /**
   * Before the first attach, the flag is still false, so a missing base context returns null
   * rather than building a wrapper from nothing.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Must precede injection, since the component is obtained from this attached fragment.
    initializeComponentContext();
    if (!injected) {
      // Marked before the inject call, so a later attach does not inject again.
      injected = true;
      ((OrderSearchFragment_GeneratedInjector) generatedComponent()).injectOrderSearchFragment((OrderSearchFragment) this);
    }
  }

  @Override
  @CallSuper
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = componentContext;
    // Keeps an instance from being reused with a different activity after its wrapper was made.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((OrderSearchFragment_GeneratedInjector) generatedComponent()).injectOrderSearchFragment((OrderSearchFragment) this);
    }
  }
}
