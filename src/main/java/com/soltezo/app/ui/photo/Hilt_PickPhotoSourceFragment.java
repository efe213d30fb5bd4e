/*
 * Hooks PickPhotoSourceFragment, a bottom-sheet dialog fragment, into Hilt. On attach it wraps the
 * host context once, builds the fragment component lazily under a lock, and injects once.
 * getContext, the layout inflater and the default view model factory hand out that wrapper or
 * Hilt-aware versions, so code reached through them sees the fragment's component.
 */
package com.soltezo.app.ui.photo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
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

public abstract class Hilt_PickPhotoSourceFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Built on first attach or getContext call and then reused, so every caller gets the same
   * wrapper instance.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Constructor for subclasses to call.
   */
  public Hilt_PickPhotoSourceFragment() {
  }

  /**
   * Constructor for subclasses to call.
   */
  public Hilt_PickPhotoSourceFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Detached with the fix enabled: report no context, as a plain fragment would, instead of the
    // cached wrapper.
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
    // The clone inflates views with a wrapper context, which lets them reach this fragment's
    // component.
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
    // A later attach to a different activity fails here, since the cached wrapper still points at
    // the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: once built, the unlocked test skips the lock; the inner test keeps
    // two threads that both saw null from each building a manager.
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
      // Read from the same base context, and only once, together with the wrapper.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private void inject() {
    if (!injected) {
      // Set before injecting, so a second onAttach through either overload does nothing.
      injected = true;
      // The injector declares no members; the casts still check the component and the fragment type.
      PickPhotoSourceFragment_GeneratedInjector injector = (PickPhotoSourceFragment_GeneratedInjector) this.generatedComponent();
      PickPhotoSourceFragment fragment = (PickPhotoSourceFragment) this;
      injector.getClass();
    }
  }
}
