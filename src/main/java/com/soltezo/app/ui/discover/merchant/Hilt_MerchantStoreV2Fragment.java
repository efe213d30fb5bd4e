/*
 * Adds Hilt injection to the merchant store fragment built on BaseDiscoverFragment. On attach it
 * wraps the host context, creates the component through a lazily made manager and injects
 * MerchantStoreV2Fragment once. Later calls to getContext, onGetLayoutInflater and the ViewModel
 * factory reuse that component and wrapper.
 */
package com.soltezo.app.ui.discover.merchant;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.ui.discover.BaseDiscoverFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MerchantStoreV2Fragment extends BaseDiscoverFragment implements GeneratedComponentManager {
  /**
   * Created once from the first host context.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile to make the double-checked creation in generatedComponent visible to all threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting so that the second onAttach overload does nothing.
   */
  public boolean injected = false;

  public Hilt_MerchantStoreV2Fragment() {
  }

  /**
   * The second null check inside the lock stops two racing threads from each creating a manager.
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
   * After detach this yields null, unless the fix flag is disabled, in which case the old wrapper
   * is returned.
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
      ((MerchantStoreV2Fragment_GeneratedInjector) generatedComponent()).injectMerchantStoreV2Fragment((MerchantStoreV2Fragment) this);
    }
  }

  /**
   * Ensures a reattach uses the same activity the wrapper was built for, and throws otherwise.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((MerchantStoreV2Fragment_GeneratedInjector) generatedComponent()).injectMerchantStoreV2Fragment((MerchantStoreV2Fragment) this);
    }
  }

  /**
   * The cloned inflater uses a wrapper context so that views can find this fragment's component.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(cloned, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
