/*
 * Connects RenameDialogFragment, a DialogFragment, to Hilt dependency injection. Its shape matches
 * the other feedback fragments: a lazily built component manager, a wrapped host context, and a
 * one-time attach step. RenameDialogFragment_GeneratedInjector declares no methods, so the attach
 * step here only casts the component and calls getClass on it. initializeComponentContext still
 * has to run during attach so that getContext and onGetLayoutInflater can hand back a context tied
 * to the fragment's component.
 */
package com.soltezo.app.ui.orderInfo.rename;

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

/**
 * Extends DialogFragment directly rather than BaseRouteFragment, so the second constructor takes a
 * primitive layout id.
 */
public abstract class Hilt_RenameDialogFragment extends DialogFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Double-checked with the lock below so concurrent callers of generatedComponent share one
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps the attach-time step from repeating when both onAttach overloads run.
   */
  public boolean injected = false;

  public Hilt_RenameDialogFragment() {}

  public Hilt_RenameDialogFragment(int contentLayoutId) {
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
    // An unattached dialog reports no context unless the stored flag says to return the earlier
    // wrapper.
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
      // The wrapper is created once; its inner context is the one present at first attach.
      this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // A second attach to a different activity fails here instead of silently keeping the old
    // wrapper.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector has no members to inject; only the casts and null check remain.
      RenameDialogFragment_GeneratedInjector injector = (RenameDialogFragment_GeneratedInjector) generatedComponent();
      RenameDialogFragment fragment = (RenameDialogFragment) this;
      // Calling getClass on the cast component throws if it is null, which serves as the null
      // check with nothing to inject.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector has no members to inject; only the casts and null check remain.
      RenameDialogFragment_GeneratedInjector injector = (RenameDialogFragment_GeneratedInjector) generatedComponent();
      RenameDialogFragment fragment = (RenameDialogFragment) this;
      // This matches the Activity overload, so whichever callback runs first performs the check.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater lets views in this dialog resolve through the fragment's component
    // context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
