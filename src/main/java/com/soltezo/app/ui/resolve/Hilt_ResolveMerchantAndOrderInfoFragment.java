/*
 * Provides Hilt injection for ResolveMerchantAndOrderInfoFragment on top of
 * BottomSheetDialogFragment. Attaching to a host is the entry point: the host context is wrapped
 * once, a FragmentComponentManager is made on the first generatedComponent call, and its
 * component, seen as ResolveMerchantAndOrderInfoFragment_GeneratedInjector, injects the fragment
 * on the first attach only. Afterwards getContext answers with the wrapper, inflation goes through
 * a clone of the inflater bound to this fragment, and getDefaultViewModelProviderFactory returns
 * Hilt's factory wrapping the inherited one.
 */
package com.soltezo.app.ui.resolve;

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

public abstract class Hilt_ResolveMerchantAndOrderInfoFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * False until initializeComponentContext runs; getContext reads it to decide what to return when
   * no host context is present.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_ResolveMerchantAndOrderInfoFragment() {
    super();
  }

  public Hilt_ResolveMerchantAndOrderInfoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Deprecated
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Snapshot of any wrapper from an earlier attach, taken before initializeComponentContext
    // below can create one.
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
      wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Goes through generatedComponent, which builds componentManager under componentManagerLock
      // on its first call.
      ResolveMerchantAndOrderInfoFragment_GeneratedInjector injector = (ResolveMerchantAndOrderInfoFragment_GeneratedInjector) generatedComponent();
      ResolveMerchantAndOrderInfoFragment fragment = (ResolveMerchantAndOrderInfoFragment) this;
      injector.injectResolveMerchantAndOrderInfoFragment(fragment);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Reached only if the Activity overload did not already inject during
      // super.onAttach(context).
      ResolveMerchantAndOrderInfoFragment_GeneratedInjector injector = (ResolveMerchantAndOrderInfoFragment_GeneratedInjector) generatedComponent();
      ResolveMerchantAndOrderInfoFragment fragment = (ResolveMerchantAndOrderInfoFragment) this;
      injector.injectResolveMerchantAndOrderInfoFragment(fragment);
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
    // Example: after detach with the fix on, super.getContext() is null and null comes back; with
    // the fix off, the wrapper kept from the earlier attach is returned instead.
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
