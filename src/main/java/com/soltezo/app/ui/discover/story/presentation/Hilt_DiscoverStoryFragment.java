/*
 * Gives DiscoverStoryFragment Hilt injection on top of BaseDiscoverFragment. Attaching wraps the
 * host context once and then injects the subclass via DiscoverStoryFragment_GeneratedInjector. The
 * component behind that injection is built lazily, under a lock, by generatedComponent. The same
 * wrapper backs getContext and the inflater, and the default ViewModel factory is routed through
 * Hilt. Both onAttach overloads share the injected flag, so injection happens at most once, and
 * the instance must be a DiscoverStoryFragment.
 */
package com.soltezo.app.ui.discover.story.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.discover.BaseDiscoverFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DiscoverStoryFragment extends BaseDiscoverFragment implements
        GeneratedComponentManager<Object> {
  /**
   * Volatile so the lock-free read in generatedComponent never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // First check without the lock; only the first caller, or callers racing with it, enter the
    // synchronized block.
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
    if (super.getContext() == null && !disableGetContextFix) {
      // A detached fragment reports no context unless the fix is disabled, in which case the
      // earlier wrapper is handed back.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps the raw host context rather than this.getContext(), which would recurse back into
      // this method.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // Super runs before the wrapper is built, so super.getContext() already returns the new host.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((DiscoverStoryFragment_GeneratedInjector) generatedComponent()).injectDiscoverStoryFragment((DiscoverStoryFragment) Hilt_DiscoverStoryFragment.this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper bound to this fragment instead of the plain host
    // context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // Compares the activity found inside the existing wrapper with the new one; a mismatch means
    // the fragment outlived its host and fails here.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((DiscoverStoryFragment_GeneratedInjector) generatedComponent()).injectDiscoverStoryFragment((DiscoverStoryFragment) Hilt_DiscoverStoryFragment.this);
    }
  }
}
