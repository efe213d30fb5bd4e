/*
 * Dagger Hilt base for the variable onboarding bottom sheet, built on BaseRouteBottomSheetDialog.
 * It creates a component manager lazily and keeps one wrapped context per instance for lookups
 * into this dialog's component. It injects the subclass once, when it first attaches. Either
 * onAttach path builds the wrapper before injection runs. Layout inflation and the default
 * ViewModel factory also pass through Hilt, so views and view models see the same graph.
 */
package com.soltezo.app.ui.variableOnboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_VariableOnboardingV3Fragment extends BaseRouteBottomSheetDialog
    implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_VariableOnboardingV3Fragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation. The volatile write publishes the manager once, so the lock is taken
    // only on the first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Returns the wrapped Hilt context, or null while detached unless the fix is disabled.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A Hilt wrapper around the cloned inflater lets views in the sheet reach its component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Stops the sheet from being attached to a second activity, since the cached wrapper is tied
    // to the first.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    // Injection happens only on the first attach; later attaches skip it.
    if (!injected) {
      injected = true;
      ((VariableOnboardingV3Fragment_GeneratedInjector) generatedComponent()).injectVariableOnboardingV3Fragment((VariableOnboardingV3Fragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((VariableOnboardingV3Fragment_GeneratedInjector) generatedComponent()).injectVariableOnboardingV3Fragment((VariableOnboardingV3Fragment) this);
    }
  }

  /**
   * The wrapper is built just once. The fix flag is read from the same base context that
   * getContext checks later.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply view models for this sheet and passes anything else to the superclass
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
