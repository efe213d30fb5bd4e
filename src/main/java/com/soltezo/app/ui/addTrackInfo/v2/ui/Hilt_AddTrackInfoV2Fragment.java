/*
 * Adds Hilt injection to AddTrackInfoV2Fragment. Attaching wraps the host context and injects the
 * fragment a single time through a component manager created on first use. getContext and the
 * cloned layout inflater both hand out that wrapper, so inflated views can reach the fragment's
 * component. The default view model factory is replaced by Hilt's, built around the superclass
 * one.
 */
package com.soltezo.app.ui.addTrackInfo.v2.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.ComposeBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AddTrackInfoV2Fragment extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach builds it from the host context; it is not reset afterwards.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * When true, getContext still returns the wrapper after the fragment's own context becomes null.
   */
  public boolean disableGetContextFix;

  /**
   * The lazily created component manager for this fragment.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * The lock for lazily initializing the component.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips locking once built; the locked recheck ensures only one
    // FragmentComponentManager is ever created.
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
    // A detached fragment has no base context, so null is returned unless the fix flag is set, in
    // which case the wrapper built earlier is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Runs its body once; repeat attaches reuse the wrapper and flag from the first.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Stops a second injection when onAttach(Activity) runs as well for the same attach.
    if (!injected) {
      injected = true;
      ((AddTrackInfoV2Fragment_GeneratedInjector) generatedComponent()).injectAddTrackInfoV2Fragment((AddTrackInfoV2Fragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = componentContext;
    // The wrapper is bound to the activity that built it, so attaching to another activity throws
    // IllegalStateException here.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AddTrackInfoV2Fragment_GeneratedInjector) generatedComponent()).injectAddTrackInfoV2Fragment((AddTrackInfoV2Fragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get the wrapped context and can resolve the fragment's
    // component.
    return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is wrapped by Hilt's, not replaced outright.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
