/*
 * Gives the dialog fragment SessionManagerUIFragment a lazily built Hilt component, a wrapped
 * context and inflater, and Hilt's ViewModel factory. generatedComponent creates the
 * FragmentComponentManager on first call and keeps it in a volatile field. onAttach first sets up
 * the context wrapper, then resolves the component a single time, as the injected flag records.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all hand out objects tied
 * to that component.
 */
package com.soltezo.app.ui.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SessionManagerUIFragment extends DialogFragment implements GeneratedComponentManager {
  public FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_SessionManagerUIFragment() {
  }

  public Hilt_SessionManagerUIFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read lets calls after the first skip the lock. The inner null check keeps two
    // racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Each call goes through the same manager, so repeated calls reach one component.
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null while detached, matching a plain DialogFragment, unless the fix was found
    // disabled when the wrapper was built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper, a single time, so getContext's detached behaviour is fixed
      // for this instance.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrappedActivityContext = componentContext;
    // Fails fast if a kept instance is attached to a different activity than its existing wrapper
    // was built for.
    Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Guards against the two onAttach overloads each resolving the component for one attach.
    if (!injected) {
      injected = true;
      // The injector declares no members, so resolving the component is all that is done.
      SessionManagerUIFragment_GeneratedInjector injector = (SessionManagerUIFragment_GeneratedInjector) generatedComponent();
      SessionManagerUIFragment fragment = (SessionManagerUIFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this one performs no check that the activity is unchanged.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members, so resolving the component is all that is done.
      SessionManagerUIFragment_GeneratedInjector injector = (SessionManagerUIFragment_GeneratedInjector) generatedComponent();
      SessionManagerUIFragment fragment = (SessionManagerUIFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the cloned inflater lets views in the dialog resolve through the
    // fragment's component.
    return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested by this fragment are built through Hilt's wrapper around the default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
