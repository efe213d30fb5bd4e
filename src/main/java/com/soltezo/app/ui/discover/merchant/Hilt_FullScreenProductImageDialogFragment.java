/*
 * Gives a DialogFragment the Hilt component plumbing: a lazily built component, a context wrapper
 * and a component-aware inflater and ViewModel factory. The matching injector interface declares
 * no methods. Attaching therefore only casts the component and touches it, and does not inject any
 * fields. The injected flag still ensures this runs once across both onAttach overloads.
 */
package com.soltezo.app.ui.discover.merchant;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FullScreenProductImageDialogFragment extends DialogFragment implements GeneratedComponentManager {
  /**
   * Created from the host context on first use, then reused.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked read in generatedComponent is safe to publish.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Default constructor for the dialog.
   */
  public Hilt_FullScreenProductImageDialogFragment() {
    super();
  }

  /**
   * Passes the content layout to DialogFragment.
   */
  public Hilt_FullScreenProductImageDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Lazy creation under componentManagerLock, with the lock skipped once the manager exists.
   */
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

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Example: when the dialog is detached and the fix flag is off, this returns null instead of a
   * stale wrapper.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members, so there is nothing to inject.
      FullScreenProductImageDialogFragment_GeneratedInjector injector = (FullScreenProductImageDialogFragment_GeneratedInjector) generatedComponent();
      // The cast above fails if the component does not implement the interface, and this call
      // fails if the cast result is null.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails fast if a retained dialog is attached to a different activity than the one its wrapper
    // holds.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members, so there is nothing to inject.
      FullScreenProductImageDialogFragment_GeneratedInjector injector = (FullScreenProductImageDialogFragment_GeneratedInjector) generatedComponent();
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the inflater into a wrapper so that inflated views can reach this dialog's component.
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(cloned, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
