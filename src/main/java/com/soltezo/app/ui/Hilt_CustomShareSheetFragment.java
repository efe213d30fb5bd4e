/*
 * Base for CustomShareSheetFragment that ties Hilt injection into the fragment lifecycle. On
 * attach it wraps the host context in a component context, lazily creates the
 * FragmentComponentManager and injects the fragment through
 * CustomShareSheetFragment_GeneratedInjector, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups and inflated views go through the
 * fragment's Hilt component. The default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package com.soltezo.app.ui;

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

public abstract class Hilt_CustomShareSheetFragment extends BaseRouteFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * volatile together with componentManagerLock gives double-checked creation, so concurrent
   * callers of generatedComponent share one manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CustomShareSheetFragment() {
    super();
  }

  public Hilt_CustomShareSheetFragment(Integer contentLayoutId) {
    super(contentLayoutId);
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
    // Before attach the framework context is null and null is returned, unless
    // disableGetContextFix was set on an earlier attach, in which case it goes on to the wrapper
    // instead.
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
    // The wrapper is created once per instance; later attaches reuse it along with the flag read
    // at that time.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads can run during one attach, so the flag limits injection to a single
    // call.
    if (!injected) {
      injected = true;
      ((CustomShareSheetFragment_GeneratedInjector) generatedComponent()).injectCustomShareSheetFragment((CustomShareSheetFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // Once a wrapper exists, its activity must be the one passed now; a different activity fails
    // this check with an IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
    + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((CustomShareSheetFragment_GeneratedInjector) generatedComponent()).injectCustomShareSheetFragment((CustomShareSheetFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated by this fragment reach its
    // Hilt component.
    return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
