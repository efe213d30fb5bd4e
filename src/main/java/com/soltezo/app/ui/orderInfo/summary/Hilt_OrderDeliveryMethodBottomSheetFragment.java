/*
 * Connects the delivery-method bottom sheet to Hilt injection. On attach, the host context is
 * wrapped in a fragment wrapper. A lazily built fragment component then injects the concrete
 * subclass once through its injector interface. The wrapper also backs getContext and the layout
 * inflater, and the component backs the default ViewModel factory, so the subclass sees Hilt-aware
 * objects throughout.
 */
package com.soltezo.app.ui.orderInfo.summary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrderDeliveryMethodBottomSheetFragment extends BottomSheetDialogFragment implements
    GeneratedComponentManager {
  /**
   * Built once by initializeComponentContext and kept for the life of the instance; it is null
   * before the first attach.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built; while it is false, getContext reports
   * null whenever the fragment itself has no context.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection, since both onAttach overloads and any repeat attach reach the
   * inject call.
   */
  public boolean injected = false;

  public Hilt_OrderDeliveryMethodBottomSheetFragment() {
  }

  public Hilt_OrderDeliveryMethodBottomSheetFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager exists, and the inner
   * check stops two threads that both saw null from creating two managers.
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

  /**
   * When detached it returns null, as the platform method does. If the flag is true, the wrapper
   * was already built, so the cached wrapper is returned instead.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag is set before injecting, so a second attach skips this block.
    if (!injected) {
      injected = true;
      ((OrderDeliveryMethodBottomSheetFragment_GeneratedInjector) generatedComponent()).injectOrderDeliveryMethodBottomSheetFragment((OrderDeliveryMethodBottomSheetFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = componentContext;
    // Fails when the stored wrapper belongs to a different activity, for example when an instance
    // survives activity recreation and is attached again.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((OrderDeliveryMethodBottomSheetFragment_GeneratedInjector) generatedComponent()).injectOrderDeliveryMethodBottomSheetFragment((OrderDeliveryMethodBottomSheetFragment) this);
    }
  }

  @Override
  @CallSuper
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
