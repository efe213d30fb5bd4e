/*
 * Adds Hilt injection to CollectionsProfileFragment, which sits on BaseRouteFragment. The first
 * attach stores a wrapper around the host context, the component manager is made on demand behind
 * a lock, and the component then injects the fragment's members once. getContext, the layout
 * inflater and the view model factory are overridden to expose that wrapper or Hilt's factory, so
 * later lookups go through the fragment's component.
 */
package com.soltezo.app.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soltezo.app.core.base.BaseRouteFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CollectionsProfileFragment extends BaseRouteFragment implements GeneratedComponentManager {
  /**
   * Wrapper made once from the host context; later attaches and getContext calls return this same
   * object.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject; true from the first attach onward.
   */
  public boolean injected = false;

  /**
   * Constructor for subclasses to call.
   */
  public Hilt_CollectionsProfileFragment() {
  }

  /**
   * Constructor for subclasses to call.
   */
  public Hilt_CollectionsProfileFragment(@LayoutRes Integer contentLayoutId) {
    // Passes the boxed layout id straight to BaseRouteFragment.
    super(contentLayoutId);
  }

  @Override
  @Nullable
  public final Context getContext() {
    // With the fix on, a detached fragment reports null, not the wrapper kept from its last
    // attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @Nullable
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper context tied to this fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Rejects a reattach to another activity, since the cached wrapper was built for the first.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models resolve here and others fall through to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Locks only while the manager is still null; the repeat check inside the lock makes one
    // manager win.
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
      // Stored with the wrapper, from the same base context, on first build only.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private void inject() {
    if (!injected) {
      // Set first so a repeat attach does not inject twice; injection itself fills the subclass's
      // members from the component.
      injected = true;
      ((CollectionsProfileFragment_GeneratedInjector) this.generatedComponent()).injectCollectionsProfileFragment((CollectionsProfileFragment) this);
    }
  }
}
