/*
 * Adds Hilt injection to the thumbs-down dialog, which extends BaseRouteDialog. Attaching wraps
 * the host context and triggers a one-time injection through a fragment component that is created
 * lazily under a lock. Afterwards, getContext hands out the wrapper, the inflater is cloned around
 * a wrapper, and ViewModels come from a Hilt factory.
 */
package com.soltezo.app.ui.orderInfo.thumbsDown;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ThumbsDownDialog extends BaseRouteDialog implements
    GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Written inside the lock and read outside it, which is why it is volatile.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Dedicated lock object for the one-time creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ThumbsDownDialog() {
  }

  /**
   * The first caller creates the manager; every later caller reuses it without locking.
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
   * Once a wrapper exists it is always the value returned, except when detached with the flag
   * false, which yields null.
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

  /**
   * A second call does nothing, so the wrapper and the flag stay tied to the first host context.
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
    initializeComponentContext();
    // Checked and set here and in the Activity overload, so whichever overload runs first performs
    // the single injection.
    if (!injected) {
      injected = true;
      ((ThumbsDownDialog_GeneratedInjector) generatedComponent()).injectThumbsDownDialog((ThumbsDownDialog) this);
    }
  }

  @Override
  @CallSuper
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    // The inherited inflater is kept as the base and only its context is replaced with the
    // wrapper.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = componentContext;
    // A repeated attach is allowed only when it reaches the same activity that the stored wrapper
    // resolves to.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ThumbsDownDialog_GeneratedInjector) generatedComponent()).injectThumbsDownDialog((ThumbsDownDialog) this);
    }
  }
}
