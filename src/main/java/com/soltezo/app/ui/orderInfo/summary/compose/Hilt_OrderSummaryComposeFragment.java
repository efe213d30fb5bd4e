/*
 * Gives the order-summary Compose fragment Hilt injection on top of ComposeBaseFragment. The first
 * attach builds a context wrapper from the host context. A fragment component, created lazily and
 * thread-safely, then injects the subclass once through its injector interface. getContext, layout
 * inflation and ViewModel creation are redirected to the wrapper and the component, so injected
 * collaborators reach the subclass before it uses them.
 */
package com.soltezo.app.ui.orderInfo.summary.compose;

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

public abstract class Hilt_OrderSummaryComposeFragment extends ComposeBaseFragment implements
    GeneratedComponentManager {
  /**
   * Assigned only when null, so the first host context it wraps is kept across later calls.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so that only the first attach performs injection.
   */
  public boolean injected = false;

  public Hilt_OrderSummaryComposeFragment() {
  }

  /**
   * Creates the manager at most once, using the lock plus a second null check, then delegates to
   * it for the component.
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
   * Returns null when the base fragment has no context, unless the host disabled that check; in
   * that case the wrapper already exists and is returned.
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
   * Hands the inherited factory to Hilt as the delegate for this fragment's ViewModels.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Both fields are set together here, so the flag always matches the host context the wrapper was
   * made from.
   */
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
    // Initialized before injection so that the component is built from an attached fragment.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((OrderSummaryComposeFragment_GeneratedInjector) generatedComponent()).injectOrderSummaryComposeFragment((OrderSummaryComposeFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = componentContext;
    // Rejects a reattach to another activity than the one the existing wrapper was made for; a
    // first attach passes because the wrapper is still null.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((OrderSummaryComposeFragment_GeneratedInjector) generatedComponent()).injectOrderSummaryComposeFragment((OrderSummaryComposeFragment) this);
    }
  }

  @Override
  @CallSuper
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment wrapper, which lets views inflated here reach this
    // fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
