/*
 * Gives AddTrackInfoAmazonEmailFragment Hilt injection. On attach it wraps the host context, then
 * injects the fragment once through a lazily built component. The same wrapper backs getContext
 * and the layout inflater, so views inflated for the fragment resolve the fragment's component.
 * View models are routed through Hilt's default factory.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.ui;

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

public abstract class Hilt_AddTrackInfoAmazonEmailFragment extends ComposeBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Built once from the host context on first attach and never cleared here; null before that.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built; when true, getContext keeps returning
   * the wrapper after the host context is gone.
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
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check under the lock stops two threads from each creating one.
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
    // After detach super.getContext() is null, so null is returned unless the fix is disabled, in
    // which case the existing wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Guarded so the wrapper and flag are computed once; a later attach keeps the first wrapper.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads can run for one attach, and the flag keeps injection to a single
    // run.
    if (!injected) {
      injected = true;
      ((AddTrackInfoAmazonEmailFragment_GeneratedInjector) generatedComponent()).injectAddTrackInfoAmazonEmailFragment((AddTrackInfoAmazonEmailFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = componentContext;
    // The existing wrapper belongs to the first activity, so attaching to a different one fails
    // here with IllegalStateException.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AddTrackInfoAmazonEmailFragment_GeneratedInjector) generatedComponent()).injectAddTrackInfoAmazonEmailFragment((AddTrackInfoAmazonEmailFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around a wrapped context lets views inflated through it reach the
    // fragment's component.
    return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass default so it has a factory to wrap.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
