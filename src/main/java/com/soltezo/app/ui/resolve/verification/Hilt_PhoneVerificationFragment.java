/*
 * Gives PhoneVerificationFragment, a BaseComposeResolveFlowFragment subclass, its Dagger Hilt
 * wiring: attaching builds a context wrapper and triggers a single member injection through the
 * component held by a lazily created FragmentComponentManager. The wrapper, the cloned layout
 * inflater and the ViewModel factory all expose that component to code running inside the
 * fragment. Attach order matters, because the wrapper is built from the superclass context.
 */
package com.soltezo.app.ui.resolve.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.resolve.BaseComposeResolveFlowFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PhoneVerificationFragment extends BaseComposeResolveFlowFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
   * another thread.
   */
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
    // Every call after the first reuses the manager built above.
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    // Reached only when the raw context exists or the fix flag is true; the null check in
    // initializeComponentContext keeps this from rebuilding the wrapper on every call.
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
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
    super.onAttach(context);
    // The injected guard below keeps injection to one call even when this overload and
    // onAttach(Activity) both run for the same attach.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((PhoneVerificationFragment_GeneratedInjector) generatedComponent())
          .injectPhoneVerificationFragment(((PhoneVerificationFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper currentContext = this.componentContext;
    Preconditions.checkState(currentContext == null
            || FragmentComponentManager.findActivity(currentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((PhoneVerificationFragment_GeneratedInjector) generatedComponent())
          .injectPhoneVerificationFragment(((PhoneVerificationFragment) this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed in as the delegate for ViewModels the Hilt factory does not
    // build.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
