/*
 * Supplies dependency injection to the order tracking fragment through a per-fragment component.
 * generatedComponent creates the FragmentComponentManager on first use, and
 * initializeComponentContext wraps the host context once for getContext to return. The two
 * onAttach overloads share the injected flag, so members are injected a single time. Layout
 * inflation and the default ViewModel factory also go through this component and rely on the
 * fragment being attached.
 */
package com.soltezo.app.ui.orderInfo.tracking;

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

public abstract class Hilt_OrderTrackingFragment extends BaseRouteFragment
    implements GeneratedComponentManager {

  /** Returns the generated injected component. */
  @NonNull
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the first check avoids locking once the manager is built, and the
    // check inside the lock keeps concurrent callers from creating two.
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
   * Volatile so that a thread reading it without the lock sees the manager another thread stored.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * If set, getContext returns the existing wrapper even after super.getContext() turns null.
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
    // Both overloads run this block; the flag lets only the first one inject. The cast requires
    // this instance to be an OrderTrackingFragment.
    if (!injected) {
      injected = true;
      ((OrderTrackingFragment_GeneratedInjector) generatedComponent()).injectOrderTrackingFragment(((OrderTrackingFragment) this));
    }
  }


  
  @Nullable
  @Override
  public final Context getContext() {
    // With no host context and the fix active (flag false), this returns null, as the platform
    // does.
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
    // Fails if a wrapper kept from an earlier attach points at a different activity, as when one
    // instance is attached again elsewhere.
    Preconditions.checkState(
        wrappedActivity == null
                || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((OrderTrackingFragment_GeneratedInjector) generatedComponent()).injectOrderTrackingFragment(((OrderTrackingFragment) this));
    }
  }

  public boolean injected = false;

  public Hilt_OrderTrackingFragment(@LayoutRes Integer contentLayoutId){
    super(contentLayoutId);
  }
  public Hilt_OrderTrackingFragment(){
    super();
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper context so that views it inflates can reach this
    // fragment's component.
    return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment = */ this));
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the inherited factory to the component's factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
