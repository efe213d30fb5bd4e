/*
 * Adds Hilt injection to the product carousel fragment built on ComposeBaseFragment. Attaching
 * wraps the host context, creates one fragment component on demand and injects the
 * MapEngageProductCarouselFragment subclass once. The context, inflater and default ViewModel
 * factory all expose that same wrapper or component.
 */
package com.soltezo.app.ui.mapv2.engage;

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

public abstract class Hilt_MapEngageProductCarouselFragment extends ComposeBaseFragment
    implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so a reader outside the lock never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    // Checked again inside the lock so two threads racing here still share one manager.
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
    // Null before attach or after detach, unless the context fix has been disabled by flag.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so Hilt ViewModels come from this component and the others from the
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag, and later calls keep both.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } }

  @Override
  public final void onAttach(Context context) {
    // When hosted by an activity, the base onAttach(Context) first runs onAttach(Activity), which
    // can inject before this line.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      // Flag set before injection, so either overload injects only once.
      injected = true;
      ((MapEngageProductCarouselFragment_GeneratedInjector) this.generatedComponent()).injectMapEngageProductCarouselFragment((MapEngageProductCarouselFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater hands the wrapper to inflated views so they can find this component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Null componentContext means a first attach; otherwise the wrapped activity must match, or
    // checkState throws IllegalStateException.
    boolean wrappedActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(wrappedActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((MapEngageProductCarouselFragment_GeneratedInjector) this.generatedComponent()).injectMapEngageProductCarouselFragment((MapEngageProductCarouselFragment) this);
    }
  }
}
