/*
 * Gives EmailConnectionAnimationFragment, a BaseRouteFragment, its Hilt dependency injection. On
 * the first attach, either onAttach overload wraps the host context, gets the fragment component
 * through a lazily created FragmentComponentManager, and has that component inject the concrete
 * subclass once. After that, getContext hands out the wrapped context, the layout inflater is
 * cloned onto a similar wrapper, and view models come from a factory that layers Hilt over the
 * inherited default. The injection casts hold only when the runtime class is
 * EmailConnectionAnimationFragment and the component implements
 * EmailConnectionAnimationFragment_GeneratedInjector.
 */
package com.soltezo.app.ui.emailConnection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EmailConnectionAnimationFragment extends BaseRouteFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so that the double-checked null test in generatedComponent sees a fully built manager
   * created on another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  /**
   * Guards against injecting twice; it is set before the injector call and never reset.
   */
  public boolean injected = false;

  public Hilt_EmailConnectionAnimationFragment(Integer layoutId) {
    super(layoutId);
  }

  public Hilt_EmailConnectionAnimationFragment() {
  }

  @Deprecated
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // Once a wrapper exists, a second attach must come from the same activity, or checkState fails
    // with the message below.
    Preconditions.checkState(
      wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((EmailConnectionAnimationFragment_GeneratedInjector) generatedComponent()).injectEmailConnectionAnimationFragment((EmailConnectionAnimationFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((EmailConnectionAnimationFragment_GeneratedInjector) generatedComponent()).injectEmailConnectionAnimationFragment((EmailConnectionAnimationFragment) this);
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach, or after detach, null is returned unless the flag read at the first
    // attach turns the fix off; with the fix off, the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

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
}
