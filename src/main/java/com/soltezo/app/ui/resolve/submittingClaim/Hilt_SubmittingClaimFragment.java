/*
 * Connects a SubmittingClaimFragment to Dagger Hilt by wrapping its host context and running a
 * one-time member injection when the fragment attaches. A FragmentComponentManager is created on
 * first demand and supplies the component that both injection and the wrapper contexts rely on.
 * getContext, the layout inflater and the ViewModel factory are overridden so everything built by
 * the fragment sees that component.
 */
package com.soltezo.app.ui.resolve.submittingClaim;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.resolve.BaseResolveFlowFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SubmittingClaimFragment extends BaseResolveFlowFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; once set it is never replaced, so a later attach reuses the same
   * wrapper.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  // Generated Component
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
    // Returning null while the raw context is absent matches the usual fragment contract; if the
    // flag read at first attach is true, the cached wrapper is returned instead, even after
    // detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Both the wrapper and the flag come from super.getContext(), so callers must reach this only
    // after super.onAttach has stored the host context.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
        .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    // Runs first so the superclass holds the host context before the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((SubmittingClaimFragment_GeneratedInjector) generatedComponent())
          .injectSubmittingClaimFragment(((SubmittingClaimFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper currentContext = this.componentContext;
    // Passes on the first attach, when no wrapper exists yet, or when the activity behind the
    // wrapper is this same activity; a fragment kept alive and attached to a new activity fails
    // with the message below.
    Preconditions.checkState(currentContext == null
            || FragmentComponentManager.findActivity(currentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((SubmittingClaimFragment_GeneratedInjector) generatedComponent())
          .injectSubmittingClaimFragment(((SubmittingClaimFragment) this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
