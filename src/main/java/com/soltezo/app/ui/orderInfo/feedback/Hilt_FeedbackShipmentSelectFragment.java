/*
 * Connects FeedbackShipmentSelectFragment to Hilt dependency injection. It uses a lazily built
 * component manager, a wrapped host context, and a one-time injection step that runs during
 * attach. Each onAttach overload calls initializeComponentContext, which wraps the superclass
 * context and records the get-context flag. It then obtains the component through
 * generatedComponent and casts it to the fragment's injector. Later, getContext and
 * onGetLayoutInflater return contexts wrapped around that component, so the fields set at attach
 * must exist before either is useful.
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

public abstract class Hilt_FeedbackShipmentSelectFragment extends BaseRouteFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Read without locking on the fast path; volatile makes a manager published inside the
   * synchronized block visible to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection when both attach callbacks run for the same attach.
   */
  public boolean injected = false;

  public Hilt_FeedbackShipmentSelectFragment() {}

  public Hilt_FeedbackShipmentSelectFragment(Integer layoutId) {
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
    // With no host yet, this returns null as a plain fragment would. Only a set
    // disableGetContextFix flag lets it return the wrapper saved earlier.
    if (super.getContext() == null && !disableGetContextFix) {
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
      // Wraps the context the framework attached, so the wrapper and the flag below reflect the
      // current host.
      this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // Fails fast if a retained fragment is attached to a new activity, since the wrapper would
    // still point at the old one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((FeedbackShipmentSelectFragment_GeneratedInjector) generatedComponent()).injectFeedbackShipmentSelectFragment((FeedbackShipmentSelectFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((FeedbackShipmentSelectFragment_GeneratedInjector) generatedComponent()).injectFeedbackShipmentSelectFragment((FeedbackShipmentSelectFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The new inflater carries a context wrapper tied to this fragment, so inflated views can
    // reach its component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
