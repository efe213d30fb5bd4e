/*
 * Gives ArmorPiercerFragment its Hilt dependency injection, a wrapped context and inflater, and
 * Hilt's ViewModel factory. generatedComponent creates a FragmentComponentManager on first use and
 * reuses it afterwards. onAttach builds the context wrapper, then casts the component to
 * ArmorPiercerFragment_GeneratedInjector and injects the fragment. The injected flag keeps that to
 * a single call per instance. getContext and onGetLayoutInflater hand out the wrapper, so lookups
 * and inflated views go through the fragment's component.
 */
package com.soltezo.app.ui.armorPiercer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ArmorPiercerFragment extends BaseRouteFragment implements GeneratedComponentManager {
  public FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_ArmorPiercerFragment() {
  }

  public Hilt_ArmorPiercerFragment(Integer contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // This is double-checked locking. The volatile field lets later calls skip the lock, and the
    // second null check stops two threads from each building a manager.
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
    // Before attach the real context is null, and this returns null like a plain Fragment. If the
    // flag read during initialization disables the fix, it falls through to the cached wrapper
    // instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is captured once, together with the wrapper, so later null handling in getContext
      // stays the same for this instance.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrappedActivityContext = componentContext;
    // A retained fragment re-attached to another activity would keep a wrapper for the old one, so
    // the check throws in that case.
    Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both onAttach overloads can run for one attach, and the flag stops a second injection.
    if (!injected) {
      injected = true;
      ((ArmorPiercerFragment_GeneratedInjector) generatedComponent()).injectArmorPiercerFragment((ArmorPiercerFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ArmorPiercerFragment_GeneratedInjector) generatedComponent()).injectArmorPiercerFragment((ArmorPiercerFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a Hilt wrapper, so views inflated for this fragment can reach its
    // component.
    return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels for this fragment are created through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
