/*
 * Connects FeedbackListItemsFragment to Hilt dependency injection. It creates one component
 * manager for the fragment when first needed, wraps the host context so lookups go through that
 * component, and injects the concrete fragment once on the first attach. Either onAttach overload
 * first runs initializeComponentContext, which builds the wrapper from the superclass context. It
 * then casts the result of generatedComponent to the injector. After attach, getContext and
 * onGetLayoutInflater hand out wrapped contexts, and componentContext, disableGetContextFix and
 * injected hold the state these calls share.
 */
package com.soltezo.app.ui.orderInfo.feedback;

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

public abstract class Hilt_FeedbackListItemsFragment extends BaseRouteFragment implements GeneratedComponentManager {
  /**
   * Built once by initializeComponentContext and not replaced, so later attaches reuse the same
   * wrapper.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * volatile plus the lock below give double-checked lazy creation: the outer check skips locking
   * once set, the inner one stops two threads each building a manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Whichever onAttach overload runs first flips this and injects, so the other one skips
   * injection.
   */
  public boolean injected = false;

  public Hilt_FeedbackListItemsFragment() {}

  public Hilt_FeedbackListItemsFragment(Integer layoutId) {
    super(layoutId);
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

  @Override
  public final Context getContext() {
    // Before attach super.getContext() is null, so this returns null unless the flag read during
    // initialization is set. In that case it falls through to the wrapper kept from an earlier
    // attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels for this fragment can be supplied from the injection
    // graph.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // Rejects attaching to an activity other than the one the saved wrapper belongs to; a first
    // attach passes because componentContext is still null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((FeedbackListItemsFragment_GeneratedInjector) generatedComponent()).injectFeedbackListItemsFragment((FeedbackListItemsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((FeedbackListItemsFragment_GeneratedInjector) generatedComponent()).injectFeedbackListItemsFragment((FeedbackListItemsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapped context so views inflated for this fragment resolve
    // through its component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
