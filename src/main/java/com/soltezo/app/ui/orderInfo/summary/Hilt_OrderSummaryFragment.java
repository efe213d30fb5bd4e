/*
 * Gives the order summary fragment dependency injection through a per-fragment component.
 * generatedComponent lazily builds the FragmentComponentManager, and initializeComponentContext
 * lazily wraps the host context that getContext returns. Both onAttach overloads share the
 * injected flag, so injection runs once. Inflation and the default ViewModel factory go through
 * the same component, so the fragment must be attached first.
 */
package com.soltezo.app.ui.orderInfo.summary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrderSummaryFragment extends BaseRouteFragment
    implements GeneratedComponentManager {

  /** Returns the generated injected component. */
  @NonNull
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read skips the lock once a manager exists, and the
    // second check stops two threads from each building one.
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
   * Volatile so that a read outside the lock sees a manager assigned by another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * When true, getContext keeps returning the wrapper after super.getContext() becomes null.
   */
  public boolean disableGetContextFix;
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both overloads reach this block; only the first injects. The cast requires this instance to
    // be an OrderSummaryFragment.
    if (!injected) {
      injected = true;
      ((OrderSummaryFragment_GeneratedInjector) generatedComponent()).injectOrderSummaryFragment(((OrderSummaryFragment) this));
    }
  }


  
  @Nullable
  @Override
  public final Context getContext() {
    // When detached and the fix is enabled (flag false), this returns null, matching the platform.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = componentContext;
    // Throws when a wrapper from an earlier attach belongs to another activity, as when one
    // instance is re-attached elsewhere.
    Preconditions.checkState(
        wrappedActivity == null
                || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((OrderSummaryFragment_GeneratedInjector) generatedComponent()).injectOrderSummaryFragment(((OrderSummaryFragment) this));
    }
  }

  public boolean injected = false;

  public Hilt_OrderSummaryFragment(@LayoutRes Integer contentLayoutId){
    super(contentLayoutId);
  }
  public Hilt_OrderSummaryFragment(){
    super();
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper context so that inflated views can reach this fragment's
    // component.
    return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment = */ this));
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the inherited factory to the component's factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
