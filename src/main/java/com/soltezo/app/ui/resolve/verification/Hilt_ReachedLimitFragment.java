/*
 * Sets up Dagger Hilt injection for ReachedLimitFragment: the first attach wraps the host context
 * and asks the component of a lazily built FragmentComponentManager to inject the
 * ReachedLimitFragment subclass. The fields componentContext, componentManager and injected are
 * shared by all overrides and, once set, stay set for the life of the instance. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory route their results through that
 * component.
 */
package com.soltezo.app.ui.resolve.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.resolve.BaseResolveFlowFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ReachedLimitFragment extends BaseResolveFlowFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stays true after the first injection, so reattaching the same instance never injects its
   * members a second time.
   */
  public boolean injected = false;

  // Generated Component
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

  @Override
  public final Context getContext() {
    // Example: called from a constructor or after onDetach, super.getContext() is null and the
    // flag is false, so the method returns null rather than the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, from the same host context, and never updated afterwards because the null check
      // above skips this block.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context ties every view inflated by this fragment to the fragment
    // component.
    return inflater
        .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ReachedLimitFragment_GeneratedInjector) generatedComponent())
          .injectReachedLimitFragment(((ReachedLimitFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper currentContext = this.componentContext;
    Preconditions.checkState(currentContext == null
            || FragmentComponentManager.findActivity(currentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      // Flagging first means that if the injector throws, a later attach will not retry; the casts
      // need the component to implement ReachedLimitFragment_GeneratedInjector and this object to
      // be a ReachedLimitFragment.
      injected = true;
      ((ReachedLimitFragment_GeneratedInjector) generatedComponent())
          .injectReachedLimitFragment(((ReachedLimitFragment) this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
