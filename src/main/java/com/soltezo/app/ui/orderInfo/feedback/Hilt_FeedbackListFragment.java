/*
 * Adds dependency injection for FeedbackListFragment on top of BaseRouteFragment. On attach it
 * wraps the host context and injects the subclass once through
 * FeedbackListFragment_GeneratedInjector, using a component from a lazily created
 * FragmentComponentManager. The wrapper is returned from getContext and backs the cloned layout
 * inflater, and ViewModels are obtained through a Hilt factory that falls back to the base one.
 */
package com.soltezo.app.ui.orderInfo.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FeedbackListFragment
    extends BaseRouteFragment
    implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so that a thread passing the unlocked check never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set with the wrapper; when true, getContext returns the cached wrapper instead of null after
   * detach.
   */
  public boolean disableGetContextFix;

  /**
   * Once true it is never reset, so injection runs a single time per instance.
   */
  public boolean injected = false;

  public Hilt_FeedbackListFragment() {
    super();
  }

  public Hilt_FeedbackListFragment(Integer layoutId) {
    super(layoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Rechecked under the lock so that concurrent first calls still produce one manager.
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
    // While unattached the base context is null, so null is returned unless the flag switched this
    // off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Uses the base context; calling this class's getContext here would return the wrapper
      // instead of the host context.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The existing wrapper must come from this activity; a fragment carried over to another
    // activity fails here.
    Preconditions.checkState(
            wrappedContext == null
                    || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((FeedbackListFragment_GeneratedInjector) generatedComponent()).injectFeedbackListFragment(
              (FeedbackListFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((FeedbackListFragment_GeneratedInjector) generatedComponent()).injectFeedbackListFragment(
              (FeedbackListFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-registered ViewModels are created from this fragment's component; others use the base
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into a wrapper of the inflater's context lets list views inflated here be injected
    // from the fragment's component.
    return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
