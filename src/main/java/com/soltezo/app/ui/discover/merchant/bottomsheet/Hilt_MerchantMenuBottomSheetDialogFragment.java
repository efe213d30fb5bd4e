/*
 * Adds Hilt dependency injection to a bottom-sheet dialog fragment. On the first onAttach it wraps
 * the host context in a FragmentContextWrapper tied to this fragment. It then casts the lazily
 * built fragment component to MerchantMenuBottomSheetDialogFragment_GeneratedInjector and injects
 * the subclass once. getContext, onGetLayoutInflater and the ViewModel factory pass that wrapper
 * or component on, so collaborators resolve dependencies through it. The instance must be a
 * MerchantMenuBottomSheetDialogFragment, or the injection cast fails.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet;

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

public abstract class Hilt_MerchantMenuBottomSheetDialogFragment extends BottomSheetDialogFragment implements
        GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null test in generatedComponent sees a manager that another
   * thread has fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Set before injecting, so whichever onAttach overload runs first does the injection and every
   * later call, including a reattach, skips it.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test keeps the usual path free of the lock, and the inner
    // test stops two threads from each creating a manager.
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
    // With no host attached and the flag unset, this answers null like a plain fragment; only when
    // the flag is set does a detached fragment keep returning the wrapper it built earlier.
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
      // Built only once, and the flag is read from the same host context at the same moment, so
      // both reflect the host of the first attach.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // Super runs first so that the host is set before the wrapper reads super.getContext().
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((MerchantMenuBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectMerchantMenuBottomSheetDialogFragment((MerchantMenuBottomSheetDialogFragment) Hilt_MerchantMenuBottomSheetDialogFragment.this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper around itself makes views inflated for this fragment see
    // the fragment through their context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public Hilt_MerchantMenuBottomSheetDialogFragment() {
    super();
  }

  public Hilt_MerchantMenuBottomSheetDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // A fragment already wrapped for one activity may not attach to a different one, because the
    // wrapper and injected fields stay bound to the first; otherwise the check fails with this
    // message.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((MerchantMenuBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectMerchantMenuBottomSheetDialogFragment((MerchantMenuBottomSheetDialogFragment) Hilt_MerchantMenuBottomSheetDialogFragment.this);
    }
  }

}
