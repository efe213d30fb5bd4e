/*
 * Gives OrderTrackingBottomSheet, a BottomSheetDialogFragment, a Hilt fragment component and
 * injects its members once on attach. initializeComponentContext creates the wrapped context and
 * reads the context-fix flag on the first attach only, and both onAttach overloads then inject
 * through OrderTrackingBottomSheet_GeneratedInjector while the injected flag is false. The
 * component itself comes from a FragmentComponentManager created lazily under a lock in
 * generatedComponent. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory route
 * contexts and ViewModel creation through that component.
 */
package com.soltezo.app.ui.map.ordertracker.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrderTrackingBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile for the unlocked first read in generatedComponent's double-checked creation.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set ahead of injection, so attaching the sheet again never repeats it.
   */
  public boolean injected = false;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Null is returned only when the sheet is detached and the fix flag is not disabled; otherwise
    // the wrapper from the first attach is returned.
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Stops the sheet from being reattached to a different activity while it still holds a wrapper
    // built on the first one.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((OrderTrackingBottomSheet_GeneratedInjector) generatedComponent()).injectOrderTrackingBottomSheet((OrderTrackingBottomSheet) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((OrderTrackingBottomSheet_GeneratedInjector) generatedComponent()).injectOrderTrackingBottomSheet((OrderTrackingBottomSheet) this);
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured once, next to the wrapper, and used by getContext from then on.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The inner null check keeps a race between threads from creating a second manager.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
